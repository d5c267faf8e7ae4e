/*
 * Serves as the entry point for the VIP page: its companion picks one of four Activities by
 * FunUtils.tmp_vip and passes the book id along. The Activity itself shows layout at_vip with
 * VipVM and a list of pay ways. Alipay results come through RxBus as AliPayEvent, handled on the
 * main thread, and their payUrl goes to viewModel.goPay. A pendingOrder found on resume brings up
 * the confirm dialog once.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.databinding.AtVipBinding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.at_vip.*
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters

class VipAt : BaseAt<AtVipBinding, VipVM>() {

  companion object S {
    // Opens the VIP page variant selected by FunUtils.tmp_vip
    fun invoke(context: Context, bookId: Int = 0) {
      // This default is always replaced by the when below. "1" and the else branch both open
      // VipAt, so null or any value other than "2" to "4" lands here. Example: tmp_vip "3" with
      // bookId 12 starts Vip3At carrying bookId 12.
      var className = Intent(context, VipAt::class.java)
      when (FunUtils.tmp_vip) {
        "1" -> {
          className = Intent(context, VipAt::class.java)
        }
        "2" -> {
          className = Intent(context, Vip2At::class.java)
        }
        "3" -> {
          className = Intent(context, Vip3At::class.java)
        }
        "4" -> {
          className = Intent(context, Vip4At::class.java)
        }
        else -> {
          className = Intent(context, VipAt::class.java)
        }
      }
      className.putExtra("bookId", bookId)
      context.startActivity(className)
    }

    fun start(context: Context, bookId: Int = 0) = invoke(context, bookId)

    // Callers also reach start as VipAt.launcher.start
    val launcher: S get() = this
  }

  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.at_vip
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
    ImmersionBar.with(this).reset().statusBarDarkFont(false).init()
  }

  override fun initViewObservable() {
    // The server's pay ways, to choose from: VipVM takes the first until another is tapped.
    rvPayWay.layoutManager = LinearLayoutManager(this)
    // Binds payList to rvPayWay through payItemBinding; the null arguments leave the adapter, item
    // ids, view-holder factory and diff config to the library defaults.
    BindingRecyclerViewAdapters.setAdapter(rvPayWay, viewModel.payItemBinding, viewModel.payList, null, null, null, null)
  }

  private fun subscribeEvent() {
    val disposable = RxBus.getDefault().toObservable(AliPayEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { onPaySuccess(it) }
    viewModel.addSubscribe(disposable)
  }

  private fun onPaySuccess(aliPayEvent: AliPayEvent) {
    viewModel.goPay(aliPayEvent.payUrl, this)
  }

  override fun getPageName(): String {
    return "vip页面"
  }

}
