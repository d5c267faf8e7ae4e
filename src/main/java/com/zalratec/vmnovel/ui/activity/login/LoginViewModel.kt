/*
 * Drives the login and binding screens. checkValid screens the typed username and password, and
 * apiLogin or apiRegister sends the form map. On a success code, both hand the login info to
 * UserManager and continue into apiVideoFreeAd, which refreshes paid chapters, broadcasts a login
 * event, loads the free-ad expiry and then calls finish(). A server-side rejection instead posts
 * true to clearInput.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.app.Application
import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.RegexUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.FreeTimeResp
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.data.entity.RegisterResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.UserManager
import java.util.HashMap

class LoginViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Posted true whenever the server answers login or register with a non-success code, so an
     * observer can empty the fields; nothing here resets it to false.
     */
    var clearInput = MutableLiveData<Boolean>()

    /**
     * The loading dialog shown here is hidden in onFinish, which takes a success flag and
     * dismisses it either way; a request failure only shows a toast and leaves clearInput
     * untouched.
     */
    fun apiLogin(map: HashMap<String, String>) {
        showDialog()
        BookApi.getInstance().login(map).subscribe(object : SimpleEasySubscriber<RegisterResp>() {
            override fun onFinish(success: Boolean, resp: RegisterResp?, error: Throwable?) {
                dismissDialog()
            }

            override fun getClassType(): Class<RegisterResp> {
                return RegisterResp::class.java
            }

            override fun onSuccess(resp: RegisterResp) {

                // Only a code accepted by FunUtils.isSuccess logs the user in; any other code
                // leaves the user logged out and shows the server's message.
                if (FunUtils.isSuccess(resp.code)) {
                    UserManager.userLogin(resp.result?.login_info)
                    apiVideoFreeAd()
                    ToastUtils.showToast("登录成功")
                } else {
                    clearInput.postValue(true)
                    ToastUtils.showSingleToast(resp.message)
                }
            }

            override fun onFail(reason: String) {
                ToastUtils.showSingleToast("登录失败")
            }
        })
    }

    /**
     * Same flow as apiLogin against the register endpoint, with binding toasts.
     */
    fun apiRegister(map: HashMap<String, String>) {
        showDialog()
        BookApi.getInstance().register(map).subscribe(object : SimpleEasySubscriber<RegisterResp>() {
            override fun onFinish(success: Boolean, resp: RegisterResp?, error: Throwable?) {
                dismissDialog()
            }

            override fun getClassType(): Class<RegisterResp> {
                return RegisterResp::class.java
            }

            override fun onSuccess(resp: RegisterResp) {
                if (FunUtils.isSuccess(resp.code)) {
                    UserManager.userLogin(resp.result?.login_info)
                    apiVideoFreeAd()
                    ToastUtils.showToast("绑定成功")
                } else {
                    clearInput.postValue(true)
                    ToastUtils.showSingleToast(resp.message)
                }
            }

            override fun onFail(reason: String) {
                ToastUtils.showSingleToast("绑定失败")
            }
        })
    }


    /**
     * Called here after each successful login or register. The login event is posted before the
     * free-time request starts, and finish() runs in onFinish, so the screen closes even when that
     * request fails.
     */
    fun apiVideoFreeAd() {


        FunUtils.apiGetCostChapters()

        RxBus.getDefault().post(LoginInOrOutEvent(true))

        showDialog()

        BookApi.getInstance().freeTime.subscribe(object : SimpleEasySubscriber<FreeTimeResp>() {

            override fun onFinish(success: Boolean, resp: FreeTimeResp?, error: Throwable?) {
                super.onFinish(success, resp, error)
                dismissDialog()
                finish()
            }

            override fun onSuccess(resp: FreeTimeResp) {
                super.onSuccess(resp)

                if (FunUtils.isSuccess(resp.code))
                    // The expiry is stored only on a success code; otherwise the app keeps its
                    // previous value.
                    XsApp.getInstance().setFreeAdvertTime(resp.result!!.free_expire)
            }

            override fun getClassType(): Class<FreeTimeResp> {
                return FreeTimeResp::class.java
            }
        })


    }


    /**
     * The first failing check shows its toast and returns false, in order: username length,
     * password length, connectivity, Chinese characters. Bounds are inclusive, so a 5-character
     * username fails before the password is read, while 6 or 20 characters pass.
     */
    fun checkValid(mTelEt: EditText, mCodeEt: EditText): Boolean {

        val username = mTelEt.text.toString()
        if (TextUtils.isEmpty(username) || username.length > 20 || username.length < 6) {
            ToastUtils.showSingleToast("用户名位数为6~20以内")
            return false
        }

        val pwd = mCodeEt.text.toString()
        if (TextUtils.isEmpty(pwd) || pwd.length > 20 || pwd.length < 6) {
            ToastUtils.showSingleToast("密码位数为6~20以内")
            return false
        }


        // The connectivity check comes before the RegexUtils.isZh check, so an offline user sees the network
        // toast first.
        if (!NetworkUtils.isConnected(XsApp.getInstance())) {
            ToastUtils.showSingleToast("请检查您的网络")
            return false
        }

        if (RegexUtils.isZh(username) || RegexUtils.isZh(pwd)) {
            ToastUtils.showSingleToast("请不要输入中文字符")
            return false
        }

        return true
    }


}
