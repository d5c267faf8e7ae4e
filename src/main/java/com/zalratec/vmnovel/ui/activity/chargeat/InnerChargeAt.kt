/*
 * Shows a full-screen promotional image whose tap places a payment order, then sends the server's
 * reply down one of three payment paths. configViews splits the pipe-separated payParams extra and
 * wires it to the tap area, and initDatas loads the imgUrl extra into the image. A tap runs
 * submitOrder, which shows a loading dialog and subscribes ApiPaySubscriber to the order request.
 * The subscriber then closes the dialog and chooses the path by pay channel and request method.
 */
package com.zalratec.vmnovel.ui.activity.chargeat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.data.entity.VipOrderResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.OkHttpUtil
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import okhttp3.Headers
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InnerChargeAt : BaseActivity() {
    companion object {
        /**
         * Declared as operator so callers can write InnerChargeAt(context, url, params); with a
         * null context the intent is built but nothing is started.
         */
        operator fun invoke(context: Context?, imgUrl: String, payParams: String) {
            val intent = Intent(context, InnerChargeAt::class.java)
                    .putExtra("imgUrl", imgUrl)
                    .putExtra("payParams", payParams)
            context?.startActivity(intent)
        }

        fun start(context: Context?, imgUrl: String, payParams: String) = invoke(context, imgUrl, payParams)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.at_vip_charge
    }

    override fun configViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this::onBackClicked)
        // The tap area gets a listener only when the payParams extra exists; "3|12" splits into
        // ["3", "12"], later read as flag 3 and payway 12.
        intent.getStringExtra("payParams")?.split("|")?.let { payParams ->
            findViewById<View>(R.id.viewClick).setOnClickListener { v ->
                onPayClicked(payParams, v)
            }
        }
    }

    override fun initDatas() {
        val imgUrl = intent.getStringExtra("imgUrl")
        ImgLoader.loadActiveImg(findViewById(R.id.ivImg), imgUrl)
    }

    private fun onPayClicked(payParams: List<String>, v: View) {
        // Needs at least two integer fields; with fewer fields, or non-numeric text, the index or
        // toInt call throws inside the click handler.
        submitOrder(payParams[0].toInt(), payParams[1].toInt())
    }

    private fun onBackClicked(v: View) {
        finish()
    }


    private fun submitOrder(flag: Int, payway: Int) {
        val dialog = CustomDg.instance(this)
        dialog.show()
        BookApi.getInstance()
                .postOrder(flag, payway, 0)
                .subscribe(ApiPaySubscriber(dialog))
    }

    override fun getPageName(): String = "内部充值活动页"

    /**
     * Holds the loading dialog opened by submitOrder so that onFinish can close it.
     */
    private class ApiPaySubscriber(val dialog: CustomDg) : SimpleEasySubscriber<VipOrderResp>() {
        override fun onFinish(suc: Boolean, result: VipOrderResp?, throwable: Throwable?) {
            super.onFinish(suc, result, throwable)
            if (dialog.isShowing)
                dialog.dismiss()
        }

        override fun onFail(reason: String) {
            super.onFail(reason)
            ToastUtils.showLong("下单失败，请稍后再试...")
        }

        override fun onSuccess(t: VipOrderResp) {
            super.onSuccess(t)
            MLog.e("==========>>> 去支付：" + GsonUtils.toJson(t))
            // With a result, channel 12 is checked before the method: its url is posted on RxBus
            // as an AliPayEvent for a subscriber elsewhere, not opened here.
            t.result?.let {
                if (it.pay_channel == 12) {     //支付宝
                    RxBus.getDefault().post(AliPayEvent(it.url!!))
                } else if (it.method == "POST") {
                    // The blocking POST must stay off the main thread, so the seed value only
                    // starts a chain whose map step runs on the io scheduler and whose response
                    // comes back on the main thread.
                    Observable.just("")
                            .map { s -> postOrderForm(it, s) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { openPayPage(it) }
                } else {
                    // Any other method opens the url in an external viewer, started from the
                    // application context, which needs a new task.
                    val uri = Uri.parse(it.url)
                    (Intent(Intent.ACTION_VIEW, uri)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        XsApp.getInstance().startActivity(this)
                    }
                }
            }
            // A reply without a result shows the server's message instead; when both are null,
            // only the dialog closing is visible.
            if (t.result == null && t.message != null) {
                ToastUtils.showLong(t.message)
            }
        }

        /**
         * Sends the order body to its url with its header map and returns the response text, or
         * null when the method is not POST.
         */
        private fun postOrderForm(it: VipOrderResp.OrderBean, cookie: String): String? {
            var result: String? = null
            if (it.method == "POST") {
                result = OkHttpUtil.post(it.url!!, it.body!!, Headers.of(it.headers!!.toMutableMap()))
            }
            MLog.e("==========>>> $result")
            return result
        }

        /**
         * A null response opens nothing; otherwise the text goes to PayWebsiteAt, started from the
         * application context because the subscriber holds no activity.
         */
        private fun openPayPage(it: String?) {
            it?.let { PayWebsiteAt.start(XsApp.getInstance(), it) }
        }

        override fun getClassType(): Class<VipOrderResp> {
            return VipOrderResp::class.java
        }
    }
}
