package com.zalratec.vmnovel.data.network

import com.zalratec.vmnovel.mvvmhabit.base.BaseModel

class BaseRepository : BaseModel() {

    private lateinit var instance: BaseRepository

    fun getInstance(): BaseRepository {
        if (!::instance.isInitialized) {
            synchronized(BaseRepository::class.java) {
                // Checked again under the lock so two threads racing past the first check create
                // only one repository.
                if (!::instance.isInitialized) {
                    instance = BaseRepository()
                }
            }
        }
        return instance
    }

}
