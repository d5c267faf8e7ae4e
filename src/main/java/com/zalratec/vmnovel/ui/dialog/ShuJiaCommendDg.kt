/*
 * Shows a dialog recommending one book, with its brief and cover. Tapping read requests the novel
 * detail for bookId through BookApi. On success with a non-null result, it records an analytics
 * event labelled with the book name followed by its id, then opens the reader through
 * ReadAt.openBook with 1 and LogUpUtils.LOG_AD. The close button only dismisses the dialog.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.zalratec.vmnovel.AnalyticsKeys
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

import kotlinx.android.synthetic.main.dg_shujia_commend.*

class ShuJiaCommendDg(var mContext: Activity, private val bookId: Int, private val bookBrief: String, private val bookCover: String) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_shujia_commend)

        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val win = it.attributes
            win.dimAmount = 0.4f
            it.attributes = win
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        setCanceledOnTouchOutside(false)

        // Two ideographic spaces (U+3000) indent the first line by two full-width characters.
        tvBookName.text = "\u3000\u3000"+bookBrief

        ImgLoader.loadBookCover(img_book_cover,  bookCover)

        mReadBtn.setOnClickListener { onReadClick(it) }
        iv_closeBtn.setOnClickListener { onCloseClick(it) }
    }

    override fun show() {
        super.show()
    }

    private fun onReadClick(v: View) {
        BookApi.getInstanceStatic().getNovelDetail(bookId).subscribe(object : SimpleEasySubscriber<BookResp>() {
            override fun onSuccess(t: BookResp) {
                super.onSuccess(t)
                // A null result opens nothing and shows no message.
                t.result?.let {
                    // The label joins the name and id directly, for example a book_name "A" with
                    // book_id 7 gives "A7".
                    XsApp.getInstance().trackEventWithLabel(AnalyticsKeys.SHUJIA_COMMEND_READ, it.book_name+it.book_id)
                    ReadAt.openBook(mContext, it, 1, LogUpUtils.LOG_AD)
                }
            }

            // This hands the BookResp class token to SimpleEasySubscriber.
            override fun getClassType(): Class<BookResp> = BookResp::class.java
        })
        // dismiss runs right after subscribing, before the response arrives. The callback
        // therefore opens the book with mContext and never uses the dialog.
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

}
