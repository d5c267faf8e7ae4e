/*
 * Gives each view model the Application through reflection, and falls back to NewInstanceFactory's
 * no-argument creation for classes without that constructor. One shared instance serves the
 * process.
 */
package com.zalratec.vmnovel.data.network

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates view models through their (Application) constructor, or the no-arg one when they have
 * none (DetailViewModel).
 */
class AppViewModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return try {
            // getConstructor matches only a public constructor whose single parameter is exactly
            // Application.
            modelClass.getConstructor(Application::class.java).newInstance(application)
        } catch (e: NoSuchMethodException) {
            super.create(modelClass)
        }
    }

    companion object {
        @Volatile
        private var instance: AppViewModelFactory? = null

        fun getInstance(application: Application): AppViewModelFactory =
            instance ?: synchronized(AppViewModelFactory::class.java) {
                instance ?: AppViewModelFactory(application).also { instance = it }
            }
    }
}
