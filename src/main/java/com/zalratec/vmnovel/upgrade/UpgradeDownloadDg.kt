package com.zalratec.vmnovel.upgrade

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.service.UpgradeService

/**
 * The upgrade download: starts UpgradeService on url and shows its progress. At 100 the
 * installer opens and this closes; a failure closes it with a toast. A forced upgrade (isForce 1)
 * can't be cancelled.
 */
class UpgradeDownloadDg(context: Context, private val url: String?, private val isForce: Int) : Dialog(context) {

    private val observer = Observer<Int> { progress ->
        when {
            progress < 0 -> {
                ToastUtils.showShort("下载失败，请稍后再试")
                dismiss()
            }
            progress >= 100 -> dismiss()
            else -> {
                findViewById<ProgressBar>(R.id.progressBar).progress = progress
                findViewById<TextView>(R.id.tvProgress).text = "$progress%"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_upgrade_download)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setCancelable(isForce != 1)
        findViewById<ProgressBar>(R.id.progressBar).max = 100
    }

    override fun show() {
        super.show()
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("下载地址有误")
            dismiss()
            return
        }
        UpgradeService.start(context, url)
        UpgradeService.progress.observeForever(observer)
    }

    override fun dismiss() {
        UpgradeService.progress.removeObserver(observer)
        super.dismiss()
    }
}
