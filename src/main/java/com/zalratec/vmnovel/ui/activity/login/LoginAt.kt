/*
 * Presents a phone-number and password form with two tabs, a bind mode and a login mode, whose
 * current state lives only in the text of mLoginBtn. Tapping a tab enlarges it to 22 and colors it
 * white, shrinks the other to 20, sets the button text and resets the fields through clearInput.
 * At startup bind mode is selected, then login mode if the stored login type equals 1. The submit
 * button validates both fields and hands an account/password map to the view model, choosing login
 * or register from the button text.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtLoginBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.UserManager
import kotlinx.android.synthetic.main.at_login.*
import java.util.HashMap

class LoginAt : BaseAt<AtLoginBinding, LoginViewModel>(), View.OnClickListener {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.at_login

    override fun initVariableId() = BR.viewModel

    companion object S {
        fun invoke(context: Context?) {
            context?.startActivity(Intent(context, LoginAt::class.java))
        }
    }

    /**
     * Hints follow the button text read here, so this must run after a tab has set it; only the
     * exact text 绑定 selects the bind hints.
     */
    fun clearInput() {
        mTelEt.text = Editable.Factory.getInstance().newEditable("")
        mCodeEt.text = Editable.Factory.getInstance().newEditable("")

        if (mLoginBtn.text == "绑定") {
            mTelEt.hint = "请输入绑定的手机号"
            mCodeEt.hint = "请输入绑定的密码"
        } else {
            mTelEt.hint = "请输入登录的手机号"
            mCodeEt.hint = "请输入登录的密码"
        }
    }

    override fun initParam() {
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init()
    }

    override fun initData() {
        super.initData()

        // The view model's clearInput live data is another way to reset the form.
        viewModel.clearInput.observe(this, Observer {
            clearInput()
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mLoginBtn.setOnClickListener(this)
        mLoginBack.setOnClickListener(this)
        tvLogin.setOnClickListener(this)
        tvRegister.setOnClickListener(this)

        // The click is dispatched to onClick only because listeners were attached first, making
        // bind mode the starting state.
        tvRegister.performClick()
        if (UserManager.isLogin()) FunUtils.syncShuJia(null)
        // A stored login type of 1 overrides that default, switching to login mode.
        if (PrefsManager.getLoginInfo().getLogin_type() == 1) {
            onClick(tvLogin)
        }
    }

    override fun onClick(v: View?) {

        when (v) {
            mLoginBtn -> {
                var map: HashMap<String, String>
                // If checkValid rejects either field, no request is made.
                if (viewModel.checkValid(mTelEt, mCodeEt)) {
                    map = HashMap()
                    map["account"] = mTelEt.text.toString()
                    map["password"] = mCodeEt.text.toString()

                    // Text other than 登录 routes the map to apiRegister.
                    if (mLoginBtn.text.toString() == "登录") {
                        viewModel.apiLogin(map)
                    } else {
                        viewModel.apiRegister(map)
                    }
                }
            }
            mLoginBack -> {
                KeyboardUtils.hideSoftInput(this)
                finish()
            }

            tvLogin -> {
                tvLogin.textSize = 22f
                tvLogin.setTextColor(getResColor(R.color.white))

                tvRegister.textSize = 20f
                tvRegister.setTextColor(getResColor(R.color.common_h0))

                mLoginBtn.text = "登录"
                clearInput()
            }
            tvRegister -> {
                tvRegister.textSize = 22f
                tvRegister.setTextColor(getResColor(R.color.white))

                tvLogin.textSize = 20f
                tvLogin.setTextColor(getResColor(R.color.common_h0))

                mLoginBtn.text = "绑定"
                clearInput()
            }
        }
    }

    override fun getPageName(): String {
        return "登录页面"
    }


}
