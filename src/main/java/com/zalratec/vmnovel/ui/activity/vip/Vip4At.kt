/*
 * Hosts the VIP purchase page on layout at_vip4 with VipVM, adding its own title bar and a
 * coloured status bar. initParam pushes the title view below the status bar and wires its left
 * button to finish. It then subscribes to AliPayEvent on RxBus so that each payUrl goes to
 * viewModel.goPay, stores the "bookId" extra (0 if absent) and opens
 * DialogUtils.showShuJiaCommendDialog. On resume, a set viewModel.pendingOrder triggers the
 * confirm dialog and is then cleared.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.databinding.AtVip4Binding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.DialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class Vip4At : BaseAt<AtVip4Binding, VipVM>() {

  companion object S {
    fun invoke(context: Context) {
      context.startActivity(Intent(context, Vip4At::class.java))
    }

    fun start(context: Context) = invoke(context)
  }

  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.at_vip4
  }

  override fun initVariableId(): Int {
    return BR.viewModel
  }

  override fun initParam() {
    super.initParam()
    // The cast requires titleView's layout params to be LinearLayout.LayoutParams, or a
    // ClassCastException follows; the top margin equals the status-bar height in pixels.
    binding.titleView.layoutParams.apply {
      (this as LinearLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
    }
    binding.titleView.setOnClickLeftListener { closeActivity() }
    subscribeEvent()
    viewModel.bookId = intent.getIntExtra("bookId", 0)
    DialogUtils.showShuJiaCommendDialog(this)
  }

  override fun onResume() {
    super.onResume()
    if (viewModel.pendingOrder != null) {
      DialogUtils.showVipOpenSureDialog(this)
      viewModel.pendingOrder = null
    }
  }

  override fun initImmersionBar() {
    // Besides the light icons, also fills the status bar with a fixed colour resource.
    ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
  }

  private fun subscribeEvent() {
    val disposable = RxBus.getDefault().toObservable(AliPayEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { onPaySuccess(it) }
    viewModel.addSubscribe(disposable)
  }

  private fun onPaySuccess(aliPayEvent: AliPayEvent) {
    viewModel.goPay(aliPayEvent.payUrl, this)
  }

  private fun closeActivity(){
    finish()
  }

  override fun initViewObservable() {
  }

  override fun getPageName(): String {
    return "vip页面"
  }

}
