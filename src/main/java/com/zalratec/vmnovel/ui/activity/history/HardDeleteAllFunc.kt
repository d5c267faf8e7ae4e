/*
 * Wraps the HistoryManager.hardDeleteAll call in an RxJava Func1 so an Observable map step can run
 * it, through one shared instance.
 */
package com.zalratec.vmnovel.ui.activity.history

import com.zalratec.vmnovel.utils.manager.HistoryManager
import rx.functions.Func1

internal class HardDeleteAllFunc private constructor() : Func1<Void?, Unit> {

    override fun call(aVoid: Void?) {
        HistoryManager.hardDeleteAll()
    }

    companion object {

        val instance = HardDeleteAllFunc()
    }
}
