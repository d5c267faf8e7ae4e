/*
 * Shows the user's invite screen, filled from the data that HomePushViewModel loads. When the view
 * is set up it starts a fetch and observes inviteData; each result it receives fills in the code,
 * a QR image decoded from base64, the invite count and the VIP days, and rebinds the copy and
 * share buttons to that result's url. The fetch runs again each time the fragment is shown after
 * being hidden, so switching back to it refreshes the values.
 */
package com.zalratec.vmnovel.ui.activity.main.push

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgMineBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

@SuppressLint("ValidFragment")
class HomePushFg : BaseFg<FgMineBinding, HomePushViewModel>() {

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int
            = R.layout.at_invite_code_2

    override fun initVariableId(): Int 
            = 2

    override fun initViewObservable() {
        super.initViewObservable()
        // The fetch starts before the observer is attached. The result comes back through
        // postValue, which delivers later on the main thread, so the observer below still receives
        // it.
        viewModel.getInviteCode()
        viewModel.inviteData.observe(viewLifecycleOwner) {bean->
          bean?.let {
              requireView().findViewById<TextView>(R.id.ivMineCode).text = bean.code
              // The image is replaced only when base64 data is present and decodes to a bitmap.
              // Otherwise the previously shown image stays.
              bean.img_base64?.let {
                  val bitmap = ImgLoader.stringToBitmap(it)
                  bitmap?.let {
                      requireView().findViewById<ImageView>(R.id.ivCode).setImageBitmap(it)
                  }

              }
              requireView().findViewById<TextView>(R.id.tvInvite).text = "${bean.invite_num}人"
              // A value of -1 is shown as the permanent label. Any other value is shown as its
              // number, so 30 becomes "30天".
              val vip_day = if(bean.get_vip_day==-1) "永久" else bean.get_vip_day
              requireView().findViewById<TextView>(R.id.tvVipDay).text = "${vip_day}天"
              // Both click listeners are set again on every emission, so they use the url of the
              // latest result. A tap does nothing while that url is null.
              requireView().findViewById<TextView>(R.id.tvCopy).setOnClickListener {
                  bean.url?.let {
                      ClipboardUtils.copyText(it)
                      ToastUtils.showShort( "已复制到剪贴板")
                  }
              }
              requireView().findViewById<TextView>(R.id.tvShareUrl).setOnClickListener {
                  bean.url?.let {
                      val shareIntent = Intent(Intent.ACTION_SEND)
                      shareIntent.type = "text/plain"
                      shareIntent.putExtra(Intent.EXTRA_TEXT, it)
                      startActivity(Intent.createChooser(shareIntent, "分享"))
                  }

              }
          }
        }
        requireView().findViewById<TitleView>(R.id.titleView).setOnClickRightListener {
            // context!! throws if the fragment is not attached when the title button is tapped.
            DialogUtils.showInviteCode(context!!)
        }
    }

    /**
     * Runs when a host toggles this fragment with show/hide; a fresh fetch is made each time it
     * becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            viewModel.getInviteCode()
        }
    }
}
