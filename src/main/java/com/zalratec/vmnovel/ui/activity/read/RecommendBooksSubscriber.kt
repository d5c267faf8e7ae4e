/*
 * Adds up to three recommended books from a successful MultiBooksResp to readAt.recommendbooks; a
 * failed, null or empty response leaves the list unchanged.
 */
package com.zalratec.vmnovel.ui.activity.read

import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber

internal class RecommendBooksSubscriber(private val readAt: ReadAt) : SimpleEasySubscriber<MultiBooksResp>() {
    override fun onFinish(suc: Boolean, resp: MultiBooksResp?, throwable: Throwable?) {
        super.onFinish(suc, resp, throwable)
        if (suc) {
            val result = resp?.result
            if (!result.isNullOrEmpty()) {
                // A result of 5 books adds only the first 3; subList returns a view backed by
                // result.
                val list = if (result.size > 3) result.subList(0, 3) else result
                readAt.recommendbooks.addAll(list)
            }
        }
    }

    override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java
}
