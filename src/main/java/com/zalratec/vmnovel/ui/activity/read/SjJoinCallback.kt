/*
 * Once the join call reports back, whatever its code, refreshes the reader and finishes it when
 * finishAfter is true.
 */
package com.zalratec.vmnovel.ui.activity.read

import com.zalratec.vmnovel.utils.FunUtils

internal class SjJoinCallback(
    private val readAt: ReadAt,
    private val finishAfter: Boolean,
) : FunUtils.SJCallBack {
    override fun callBack(code: Int) {
        readAt.refreshAfterJoin()
        if (finishAfter) {
            readAt.finishActivity()
        }
    }
}
