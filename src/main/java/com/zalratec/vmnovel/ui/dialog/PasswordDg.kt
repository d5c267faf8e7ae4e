/*
 * Dialog that shows one book's cover and details with join-shelf and read buttons. onCreate styles
 * the window, sets the layout and then calls init. init fills the synthetic views, logs a display
 * event and wires the buttons. Read opens the given chapter, or the start when chapterId is "0",
 * and then dismisses.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.dg_password.*

class PasswordDg(mContext: Context, mBook: Books.Book,var chapterId: String) : Dialog(mContext) {
    // joinShuJia casts this to Activity?, so a context that is neither an Activity nor null throws
    // ClassCastException when join is tapped.
    var mContext : Context =mContext
    var mBook : Books.Book =mBook


    // The synthetic view properties resolve only after setContentView, which onCreate calls before
    // this method.
    fun init() {

        tv_book_title.text = mBook.book_name

        tv_book_info.text = mBook.book_brief

        tv_book_author.text = mBook.author_name
        tv_book_catename.text = mBook.category_name

        FunUtils.setBookType(tv_book_status,mBook.book_is_action)

        ImgLoader.loadBookCover(iv_book_icon, mBook.book_cover)

        val bookName = mBook.book_name
        XsApp.getInstance().trackEventWithLabel(AppConstants.PASSWORD_DIALOG_EVENT, "${bookName}-${mBook.book_id}-弹窗")
        // A join listener is attached only when the shelf does not already contain the book. If it
        // does, tv_join gets no handler here.
        if (!XsApp.getInstance().bookshelf.contains(mBook)) {
            tv_join.setOnClickListener {
                //加入书架
                FunUtils.joinShuJia(mContext as Activity?,mBook,"",object : FunUtils.SJCallBack{
                    override fun callBack(success: Int) {
                        // After a result of 1 the label changes and the listener is removed, so
                        // later taps do nothing.
                        if (success == 1) {
                            tv_join.text = "已加入书架"
                            tv_join.setOnClickListener(null)
                        }
                    }

                })
            }
        }

        tvRead.setOnClickListener {
            val bookName = mBook.book_name
            XsApp.getInstance().trackEventWithLabel(AppConstants.PASSWORD_DIALOG_EVENT, "${bookName}-${mBook.book_id}-阅读")
            //阅读
            if (chapterId != "0"){
                ReadAt.openAtChapter(mContext, mBook, LogUpUtils.LOG_DOWNLOAD_PAGE, chapterId)
            }else{
                ReadAt.openFromStart(mContext, mBook, LogUpUtils.LOG_DOWNLOAD_PAGE)
            }

            dismiss()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_password)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes.apply {
                dimAmount = 0.6f
            }
            it.attributes = lp
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setCanceledOnTouchOutside(true)
        init()
    }

    override fun show() {
        super.show()
    }
}
