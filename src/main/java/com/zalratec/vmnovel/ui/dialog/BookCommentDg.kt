/*
 * Dialog for writing a comment on bookId with a star rating, which starts out as score. Typing
 * updates a counter of characters left out of 250. The keyboard is raised 300 ms after creation
 * and hidden whenever the dialog is dismissed. Commit trims the text and rejects empty input with
 * a toast. It then disables the button, shows a GifLoadingDg and calls BookApi. On success it
 * builds a CommentBean from the current user's info, posts it as a CommentEvent on RxBus and
 * dismisses; onFinish restores the button and hides the loader.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.PrefKey
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.CommentBean
import com.zalratec.vmnovel.data.entity.CommentEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.widget.GifLoadingDg
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.SimpleTextWatcher
import com.zalratec.vmnovel.utils.manager.UserManager

class BookCommentDg(
    var mContext: Context,
    var bookId: Int,
    var score: Int = 10
) : Dialog(mContext) {

    /**
     * Loading dialog, created by showDialog on the first commit and reused after that.
     */
    protected var dialog: GifLoadingDg? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_book_comment)

        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            layoutParams.dimAmount = 0.4f
            it.attributes = layoutParams
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }


        // Touches outside the dialog do not dismiss it; the close icon and a successful commit do.
        setCanceledOnTouchOutside(false)
        findViewById<ImageView>(R.id.iv_closeBtn).setOnClickListener { onCloseClick(it) }

        findViewById<EditText>(R.id.etContent).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                val content = editable?.toString()
                // Counter is 250 minus the current length, so 12 typed characters give 238.
                findViewById<TextView>(R.id.tvLength).text = "剩余" + (250 - content!!.length) + '字'
            }
        })

        findViewById<TextView>(R.id.tvCommit).setOnClickListener { onCommitClick(it) }

        findViewById<RatingBar>(R.id.ratingBar).rating = score.toFloat()

        // Deferred by 300 ms so that the keyboard request runs after the dialog has been shown.
        findViewById<EditText>(R.id.etContent).postDelayed({ requestEditFocus() }, 300)

        setOnDismissListener { onDismissHideKeyboard() }
    }

    override fun show() {
        super.show()
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }


    private fun apiCommentAdd() {
        var content = findViewById<EditText>(R.id.etContent).text.toString()
        // Trimming makes whitespace-only input count as empty and keeps edge spaces out of the
        // posted text.
        content = content.trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论")
            return
        }
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etContent))
        // Blocks repeat taps while the request is in flight; onFinish makes the button clickable
        // again.
        findViewById<TextView>(R.id.tvCommit).isClickable = false
        // Score is twice the star rating, so 4 stars give 8. The request below computes the same
        // value again.
        val stars = findViewById<RatingBar>(R.id.ratingBar).rating.toInt() * 2
        val c = content
        showDialog()
        BookApi.getInstance().apiCommentAdd(bookId, findViewById<RatingBar>(R.id.ratingBar).rating.toInt() * 2, c)
            .subscribe(object : SimpleEasySubscriber<BaseBean>() {
                override fun onSuccess(t: BaseBean) {
                    super.onSuccess(t)
                    val bean = UserManager.getUserInfo()
                    val commentBean = CommentBean()
                    commentBean.book_id = bookId
                    commentBean.user_id = bean.user_id.toInt()
                    commentBean.content = c
                    commentBean.score = stars
                    commentBean.nickname = bean.nickname
                    commentBean.pic = bean.pic
                    // The comment is built locally: the date comes from PrefKey.today and the user
                    // fields come from UserManager, not from the response t.
                    commentBean.create_time = PrefKey.today
                    RxBus.getInstance().post(CommentEvent(commentBean))
                    ToastUtils.showShort("评论成功")
                    dismiss()
                }

                override fun onFinish(success: Boolean, bean: BaseBean?, error: Throwable?) {
                    super.onFinish(success, bean, error)
                    findViewById<TextView>(R.id.tvCommit).isClickable = true
                    dismissDialog()
                }

                override fun getClassType(): Class<BaseBean> {
                    return BaseBean::class.java
                }
            })
    }

    fun dismissDialog() {
        // Dismisses only a loader that exists and is showing, so it is a no-op before the first
        // commit.
        if (dialog != null && dialog!!.isShowing)
            dialog?.dismiss()
    }

    fun showDialog() {
        // Reuses the existing loader and shows it only if it is hidden; otherwise it creates one
        // with GifLoadingDg.instance.
        if (dialog != null) {
            if (!dialog!!.isShowing)
                dialog?.show()
        } else {
            dialog = GifLoadingDg.instance(context)
            dialog?.show()
        }
    }

    private fun onCommitClick(view: View) {
        apiCommentAdd()
    }

    private fun requestEditFocus() {
        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.etContent))
    }

    /**
     * Used as the dismiss listener, so the keyboard is hidden however the dialog closes.
     */
    private fun onDismissHideKeyboard() {
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etContent))
    }
}
