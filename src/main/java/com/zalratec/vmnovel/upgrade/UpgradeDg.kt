/*
 * Offers an app update. The companion check reads the upgrade info from the app's init data and
 * shows this dialog only when that version code is higher than the installed one; otherwise it can
 * show a toast saying the app is current. The update button opens UpgradeDownloadDg with the URL
 * and force flag. When is_force is 1, back press, touching outside and the later button are all
 * disabled. The dialog registers with EventBus in onCreate and unregisters in dismiss.
 */
package com.zalratec.vmnovel.upgrade

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.UpgradeBean
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpgradeDg(context: Context, data: UpgradeBean) : Dialog(context), View.OnClickListener {

    companion object Upgrade {
        fun check(context: Context, showToast: Boolean){
            try{
                XsApp.getInstance().getSysInitBean()?.let {
                    it.upgrade_info?.let {
                        // For example, a server code of 12 against an installed 11 shows the
                        // dialog, while 11 against 11 takes the toast branch.
                        if(it.version_code > AppUtils.getAppVersionCode()){
                            UpgradeDg(context, it).show()
                            MLog.e("========>>> 包升级更新：${it.url}")
                        }else{
                            if(showToast) ToastUtils.showToast("已经是最新版本")
                        }
                    }
                }
            }catch (e: Exception){

            }
        }
    }

    var mData = data

    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    override fun onBackPressed() {
        // Back press is ignored only when is_force is exactly 1; any other value lets the dialog
        // close.
        if(mData.is_force != 1)
            super.onBackPressed()
    }

    override fun onClick(v: View?) {
        if(v == findViewById<TextView>(R.id.tv_think)){
            dismiss()
        }
        else if(v == findViewById<TextView>(R.id.tv_update)){
            UpgradeDownloadDg(context, mData.url, mData.is_force).show()
            // Only is_force 0 closes this dialog; with 1 it stays open beneath the download
            // dialog.
            if(mData.is_force == 0)
                dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This pairs with the unregister in dismiss, so the fail subscriber below only receives
        // events after the dialog has been created.
        EventBus.getDefault().register(this)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_promptview)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            params.dimAmount = 0.4f
            it.attributes = params
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

       findViewById<TextView>(R.id.tv_update).setOnClickListener(this)
       findViewById<TextView>(R.id.tv_think).setOnClickListener {
           dismiss()
       }

        if(mData.is_force == 1){
            setCancelable(false)
            findViewById<TextView>(R.id.tv_think).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv_think).visibility = View.VISIBLE
            setCancelable(true)
        }
        // A null or empty intro keeps the layout's default description.
        if(!TextUtils.isEmpty(mData.intro)){
            findViewById<TextView>(R.id.tv_des).text = mData.intro
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveProgress(event: UpgradeFailEvent){
      // A failed download closes the dialog even when the update is forced, because dismiss does
      // not depend on the cancelable flag.
      dismiss()
    }

}
