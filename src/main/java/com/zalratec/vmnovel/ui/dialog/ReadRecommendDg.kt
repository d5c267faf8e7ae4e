package com.zalratec.vmnovel.ui.dialog

import android.content.Context
import android.content.DialogInterface
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.read.ReadAt

/**
 * Books recommended when leaving the reader. "退出阅读" ends the reader (ReadAt.finishActivity),
 * "继续阅读" only the dialog. When the user hasn't joined the book (isJoin false) the rows offer
 * "加入书架".
 */
class ReadRecommendDg(context: Context, books: List<Books.Book>, isJoin: Boolean) :
        HomeReadCommendDg(context, books, !isJoin) {

    override val fromSource = "阅读页推荐"

    init {
        setTitle("看过这本书的人还在看")
        setButton(DialogInterface.BUTTON_POSITIVE, "退出阅读") { dialog, _ ->
            dialog.dismiss()
            (context as? ReadAt)?.finishActivity()
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, "继续阅读") { dialog, _ -> dialog.dismiss() }
    }
}
