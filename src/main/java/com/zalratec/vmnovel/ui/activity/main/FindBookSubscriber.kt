/*
 * Receives a book-detail response, logs each finish with the success flag and the result as JSON,
 * and on success opens the password dialog for the returned book in the given context.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.MLog

class FindBookSubscriber constructor(private val context: Context) : SimpleEasySubscriber<BookResp>() {
    override fun getClassType(): Class<BookResp> {
        return BookResp::class.java
    }

    override fun onFinish(suc: Boolean, result: BookResp?, tr: Throwable?) {
        super.onFinish(suc, result, tr)
        // On failure result is null, so string concatenation logs the JSON part as "null".
        MLog.e("========>>> " + suc + " -> " + result?.let { GsonUtils.toJson(it) })
    }

    override fun onSuccess(resp: BookResp) {
        super.onSuccess(resp)
        resp.result?.let {
            DialogUtils.showPasswordDialog(context, it,"0")
        }
    }
}
