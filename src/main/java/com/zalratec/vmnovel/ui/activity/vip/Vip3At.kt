/*
 * Runs the VIP purchase page on layout at_vip3 with VipVM, taking the book id from the "bookId"
 * extra, or 0 if it is absent. An RxBus subscription, handled on the main thread and registered
 * with viewModel.addSubscribe, turns each AliPayEvent into viewModel.goPay(payUrl, this). Every
 * onResume checks viewModel.pendingOrder: if it is set, the VIP open confirmation dialog is shown
 * once and the field is reset to null.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.databinding.AtVip3Binding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.DialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class Vip3At : BaseAt<AtVip3Binding, VipVM>() {

  companion object S {
    /**
     * An Intent started this way lacks "bookId", so viewModel.bookId becomes 0.
     */
    fun invoke(context: Context) {
      context.startActivity(Intent(context, Vip3At::class.java))
    }

    fun start(context: Context) = invoke(context)
  }

  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.at_vip3
  }

  override fun initVariableId(): Int {
    return BR.viewModel
  }

  override fun initParam() {
    super.initParam()
    subscribeEvent()
    viewModel.bookId = intent.getIntExtra("bookId", 0)
  }

  override fun onResume() {
    super.onResume()
    if (viewModel.pendingOrder != null) {
      DialogUtils.showVipOpenSureDialog(this)
      viewModel.pendingOrder = null
    }
  }

  override fun initImmersionBar() {
    // reset() drops earlier ImmersionBar settings, and a false dark font gives light status-bar
    // icons.
    ImmersionBar.with(this).reset().statusBarDarkFont(false).init()
  }

  private fun subscribeEvent() {
    val disposable = RxBus.getDefault().toObservable(AliPayEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { onPaySuccess(it) }
    viewModel.addSubscribe(disposable)
  }

  private fun onPaySuccess(aliPayEvent: AliPayEvent) {
    viewModel.goPay(aliPayEvent.payUrl, this)
  }

  override fun initViewObservable() {
  }

  override fun getPageName(): String {
    return "vip页面"
  }

}
