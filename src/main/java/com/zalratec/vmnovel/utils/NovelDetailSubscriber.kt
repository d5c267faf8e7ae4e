package com.zalratec.vmnovel.utils

import android.content.Context
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber

/**
 * Book of a copied "hotbook" pass-code (FunUtils.openPassCode): keyWord[2] is the book,
 * keyWord[3] the chapter (not "0" on this path) that the password dialog opens at.
 */
class NovelDetailSubscriber(private val context: Context, private val keyWord: List<String>) : SimpleEasySubscriber<BookResp>() {
    override fun getClassType(): Class<BookResp> = BookResp::class.java

    override fun onSuccess(t: BookResp) {
        t.result?.let {
            DialogUtils.showPasswordDialog(context, it, keyWord[3])
        }
    }
}
