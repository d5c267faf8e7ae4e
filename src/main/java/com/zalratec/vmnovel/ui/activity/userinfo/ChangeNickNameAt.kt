/*
 * Edits one text value passed in by the caller and returns it as the activity result. The int
 * extra picks the title and a character limit of 11 or 50. A TextWatcher redraws a remaining-count
 * label and trims input past the limit. The right title action rejects blank input, hides the
 * keyboard and sends the text back. The left action hides the keyboard and closes without a
 * result.
 */
package com.zalratec.vmnovel.ui.activity.userinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import kotlinx.android.synthetic.main.at_change_nickname.*

class ChangeNickNameAt : BaseActivity() {
    override fun finish() {
        super.finish()
    }

    override fun configViews() {
        if (FunUtils.isDarkTheme()) {
            layout.setBackgroundResource(R.color._21272E)
            vw_title.apply {
                leftSrc = R.drawable.ic_login_back
                setBackgroundColor(getResColor(R.color._2A313A))
                val lpTitle = this.layoutParams as ConstraintLayout.LayoutParams
                lpTitle.topMargin=BarUtils.getStatusBarHeight()
            }
        }
        // The type sets the title and the limit, and it is sent back as the result code; S.invoke
        // also uses it as the request code.
        type = intent.getIntExtra("tpl_id", 0)
        updateContentEt.setText(intent.getStringExtra("content"))
        updateContentEt.setSelection(updateContentEt.text.length)
        // Type 11 keeps the default limit of 11, and any other type raises it to 50. For example,
        // 3 characters of starting content show 8/11 or 47/50.
        if (type == 11) {
            contentLengthNum.setText("${charMaxNum - updateContentEt.text.length}/$charMaxNum")
            vw_title.contentView.text = "修改昵称"
        } else {
            vw_title.contentView.text = "修改签名"
            charMaxNum = 50
            contentLengthNum.setText("${charMaxNum - updateContentEt.text.length}/$charMaxNum")
        }
        vw_title.setOnClickLeftListener {
            clearKey()
            finish()
        }
        vw_title.setOnClickRightListener {
            // Blank or whitespace-only input is rejected, but the untrimmed text is what gets
            // returned.
            val data = updateContentEt.text.toString().trim()
            if (data == "") {
                ToastUtils.showSingleToast("输入内容为空")
                return@setOnClickRightListener
            }
            clearKey()
            val intent = Intent()
            intent.putExtra("content", updateContentEt.text.toString())
            setResult(type, intent)
            finish()
        }


        updateContentEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edt: Editable) {
                // Once the limit is exceeded, the character just before the cursor is deleted and
                // the text is set again with the cursor put back. The length check reads the
                // reference saved in beforeTextChanged, so that callback must run first.
                cursorStart = updateContentEt.selectionStart
                cursorEnd = updateContentEt.selectionEnd
                if (charSequence!!.length > charMaxNum) {
                    ToastUtils.showSingleToast("你输入的字数已经超过了限制！")
                    edt.delete(cursorStart - 1, cursorEnd)
                    val tempSelection = cursorStart
                    updateContentEt.setText(edt)
                    updateContentEt.setSelection(tempSelection)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                charSequence = s;
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val num = charMaxNum - s.length
                val contentNum = "$num/$charMaxNum"
                val contentNumStyle = SpannableString(contentNum)
                // The span covers all but the last three characters, which are the slash and the
                // two-digit limit. With 4 characters against 11 the label is 7/11 and only 7 is
                // colored; at 13 characters it reads -2/11 and -2 is colored.
                contentNumStyle.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fd5858")),
                    0,
                    contentNumStyle.length - 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentLengthNum.text = contentNumStyle
            }
        })
    }

    override fun initStatusBar() {
        if (FunUtils.isDarkTheme())
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        else
            ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
    }

    // Removes focus from the field and hides the keyboard through the decor view's window token.
    // This step is skipped if the decor view does not exist yet.
    private fun clearKey() {
        updateContentEt.clearFocus()
        val view = window.peekDecorView()
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private var cursorStart = 0
    private var cursorEnd = 0
    private var charSequence: CharSequence? = null
    private var type = 0
    // Starts at 11 and is changed to 50 in configViews for any type other than 11.
    private var charMaxNum = 11

    override fun getLayoutId(): Int = R.layout.at_change_nickname
    override fun getPageName(): String {
        return "修改个人信息页"
    }

    override fun initDatas() {}

    companion object S {
        /**
         * Does nothing for a null activity. Otherwise it starts this screen for a result with type
         * as the request code, so the caller can match the reply by that same value.
         */
        fun invoke(context: Activity?, type: Int, content:String) {
            if (context == null) return
            val intent = Intent(context,ChangeNickNameAt::class.java)
            intent.putExtra("tpl_id",type)
            intent.putExtra("content",content)
            context.startActivityForResult(intent, type)
        }
    }
}
