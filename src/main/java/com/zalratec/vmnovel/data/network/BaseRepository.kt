/*
 * Lazily creates one shared BaseRepository with double-checked locking; the @Volatile field makes
 * the instance set inside the lock visible to other threads.
 */
package com.zalratec.vmnovel.data.network

import com.zalratec.vmnovel.mvvmhabit.base.BaseModel

class BaseRepository : BaseModel() {

    companion object {
        @Volatile
        private var instance: BaseRepository? = null
    }

    fun getInstance(): BaseRepository {
        if (instance == null) {
            synchronized(BaseRepository::class.java) {
                if (instance == null) {
                    instance = BaseRepository()
                }
            }
        }
        return instance!!
    }

}
