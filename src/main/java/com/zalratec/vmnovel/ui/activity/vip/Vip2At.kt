/*
 * Shows a VIP purchase page from layout at_vip2, driven by VipVM, which gets the book id from the
 * "bookId" extra. Alipay results arrive on RxBus as AliPayEvent, and their payUrl is passed to
 * viewModel.goPay along with this Activity. When a resume finds viewModel.pendingOrder set, a
 * confirm dialog appears and the order is cleared.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.databinding.AtVip2Binding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.DialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class Vip2At : BaseAt<AtVip2Binding, VipVM>() {

  companion object S {
    /**
     * Adds no "bookId" extra, so initParam reads 0; a book id arrives only through VipAt.invoke
     * with FunUtils.tmp_vip "2".
     */
    fun invoke(context: Context) {
      context.startActivity(Intent(context, Vip2At::class.java))
    }

    fun start(context: Context) = invoke(context)
  }

  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.at_vip2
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
      // Clearing here stops later resumes from showing the dialog again for the same order.
      viewModel.pendingOrder = null
    }
  }

  override fun initImmersionBar() {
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
