/*
 * A combined login and registration screen that switches between the two modes in place on one
 * layout. The theme decides the status bar style, and initData wires the click listeners and
 * builds the tappable agreement sentence. On submit, onClick has the view model check the inputs,
 * then sends an account/password map to apiLogin or apiRegister, but only once the agreement
 * checkbox is ticked. The view model can ask the screen to empty its fields through its clearInput
 * observable.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConstant
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtLogin2Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.UserManager
import kotlinx.android.synthetic.main.at_login_2.*

class Login2At : BaseAt<AtLogin2Binding, LoginViewModel>(), View.OnClickListener {

    // Flipped only by tvRegister clicks. The submit path reads mLoginBtn's text instead, and the
    // toggle keeps the two in step.
    var isLoginStatus = true //true--登录 false--注册

    // Dark theme gets light icons on a dark bar. Light theme gets dark icons on a white bar, with
    // fitsSystemWindows so content starts below the bar.
    override fun initParam() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A).init()
        } else {
            ImmersionBar.with(this).reset()
                    .navigationBarEnable(false)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true).init()
        }

    }



    // Called after each mode toggle and whenever the view model emits clearInput.
    fun clearInput() {
        mTelEt.setText(Editable.Factory.getInstance().newEditable(""))
        mCodeEt.setText(Editable.Factory.getInstance().newEditable(""))
        if (mLoginBtn.text == "注册") {
            mTelEt.hint = "请输入账号或手机号码"
            mCodeEt.hint = "请输入密码"
        } else {
            mTelEt.hint = "请输入账号或手机号码"
            mCodeEt.hint = "请输入密码"
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The activity is the lifecycle owner passed to this observer.
        viewModel.clearInput.observe(this) {
            clearInput()
        }
    }

    override fun initData() {
        super.initData()
        if (FunUtils.isDarkTheme()) {
            mLoginBack.setImageResource(R.drawable.ic_login_back)
            llContainer.setBackgroundResource(R.color._21272E)
        }
        // The cast needs mLoginBack's parent to be a LinearLayout. The margin is the status bar
        // height plus 5dp, for example 24px + 15px at density 3 = 39px.
        val layoutParams = mLoginBack.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin=(BarUtils.getStatusBarHeight()+ConvertUtils.dp2px(5f))
        mLoginBtn.setOnClickListener(this)
        mLoginBack.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        // FunUtils.syncShuJia runs with null only when a user session already exists.
        if (UserManager.isLogin())
            FunUtils.syncShuJia(null)
        showPrivacyTip()
    }

    override fun onClick(v: View?) {
        if (v == mLoginBtn) {
            // The map is built only when checkValid accepts both fields.
            if (viewModel.checkValid(mTelEt, mCodeEt)) {
                val map = HashMap<String, String>()
                map["account"] = mTelEt.text.toString()
                map["password"] = mCodeEt.text.toString()
                // The mode is taken from the button label, so any label other than "登录" goes down
                // the registration path.
                if (mLoginBtn.text.toString() == "登录") {
                    if (checkbox.isChecked) {
                        viewModel.apiLogin(map)
                    } else{
                        ToastUtils.showShort("请勾选同意用户协议与隐私协议")
                    }
                } else {
                    // On registration the password must match the confirmation field. The method
                    // returns before the checkbox is checked.
                    if (mCodeEt.text.toString() != etSurePsd.text.toString()) {
                        ToastUtils.showShort("两次输入的密码不一致")
                        return
                    }
                    if (checkbox.isChecked) {
                        viewModel.apiRegister(map)
                    } else{
                        ToastUtils.showShort("请勾选同意用户协议与隐私协议")
                    }
                }
            }
        } else if (v == mLoginBack) {
            // The keyboard is hidden before finishing so it does not linger over the previous
            // screen.
            KeyboardUtils.hideSoftInput(this)
            finish()
        } else if (v == tvRegister) {
            // Swaps the title, button and link labels and shows or hides the confirmation row,
            // then empties the inputs.
            if (isLoginStatus) {
                isLoginStatus = false
                tvTitle.text = "注册"
                mLoginBtn.text = "注册"
                tvRegister.text = "登录账号"
                llSureAgain.visibility = View.VISIBLE
            } else {
                isLoginStatus = true
                tvTitle.text = "登录"
                mLoginBtn.text = "登录"
                tvRegister.text = "注册账号"
                llSureAgain.visibility = View.GONE
            }
            clearInput()
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_login_2
    }

    override fun getPageName(): String {
        return "登录页面"
    }

    // pos1 and pos2 come from indexOf on the same literal, so they are never -1. "我同意小说的" is 6
    // characters, so the first span covers 6 to 12, and after "及" the second covers 13 to 19.
    private fun showPrivacyTip() {
        val text = "我同意小说的《用户协议》及《隐私政策》"
        val spannableString = SpannableString(text)
        //协议链接点击事件
        val agreementSpan = MyClickableSpan(AppConstant.protocolUser, "用户协议")
        val privateSpan = MyClickableSpan(AppConstant.protocolPrivate, "隐私权协议")

        val color1 = ForegroundColorSpan(getResColor(R.color.colorPrimary))
        val color2 = ForegroundColorSpan(getResColor(R.color.colorPrimary))

        val pos1 = text.indexOf("《用户协议》")
        val pos2 = text.indexOf("《隐私政策》")
        spannableString.setSpan(color1, pos1, pos1 + "《用户协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(color2, pos2, pos2 + "《隐私政策》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(agreementSpan, pos1, pos1 + "《用户协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privateSpan, pos2, pos2 + "《隐私政策》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would not receive taps. highlightColor
        // tints the pressed link.
        binding.forgotText.movementMethod = LinkMovementMethod.getInstance()
        binding.forgotText.highlightColor = getResColor(R.color.colorPrimary)
        binding.forgotText.text = spannableString
    }

    // Opens WebsiteAt with the given url and title. updateDrawState does not call super, so the
    // text keeps the ForegroundColorSpan colour instead of the link colour and has no underline.
    inner class MyClickableSpan(private val url: String, private val title: String) : ClickableSpan() {

        override fun onClick(widget: View) {
            WebsiteAt.start(widget.context, url, title)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }


    // invoke returns without doing anything when the context is null, and otherwise starts this
    // activity.
    companion object S {

        fun invoke(context: Context?) {
            if (context == null) {
                return
            }
            val starter = Intent(context, Login2At::class.java)
            context.startActivity(starter)
        }
    }
}
