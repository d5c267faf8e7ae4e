/*
 * Loads or wipes reading history off the main thread and reports the outcome to a HistoryAt
 * screen. Each method shows the dialog and runs its HistoryManager call in a map step on the io
 * scheduler. It then moves to the main thread to dismiss the dialog and update the activity. The
 * map step returns Unit, so the loaded list reaches the subscriber only through the mHistoryData
 * field.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.app.Application
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.manager.HistoryManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class HistoryViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Written on the io thread and read on the main thread; reading it before a load has run
     * throws.
     */
    lateinit var mHistoryData: List<History>
    lateinit var dialog: CustomDg
    fun loadLocalData(activity: HistoryAt) {
        showDialog()
        Observable
                .just(null)
                .map(object : Func1<Void?, Unit> {
                    override fun call(t: Void?) {
                        mHistoryData = HistoryManager.getAll()
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismissDialog()
                    if (mHistoryData.size > 0) {
                        activity.historyAdapter?.setData(mHistoryData!!)
                    } else {

                        activity.noHistoryData()
                    }
                }
    }

    fun deleteAllBooks(activity: HistoryAt) {
        showDialog()
        Observable
                .just(null)
                .map(HardDeleteAllFunc.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { 
                    dismissDialog()
                    // No reload follows the delete; the screen goes straight to its empty state.
                    activity.noHistoryData()
                }
    }
}
