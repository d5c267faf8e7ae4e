/*
 * Turns the download events of an app advertised in a reward video into short toasts for
 * RewardVideoActivity. The activity's mHasShowDownloadActive flag is the shared state: onIdle
 * clears it and the first onDownloadActive sets it. Progress callbacks can repeat, so this toasts
 * only once until the next idle.
 */
package com.zalratec.vmnovel.ui.activity.videoad

import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Download state of an app advertised in a CSJ reward video; "下载中" is told once per download.
 */
class RewardDownloadCallback(private val activity: RewardVideoActivity) : TTAppDownloadListener {
    override fun onIdle() {
        activity.mHasShowDownloadActive = false
    }

    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        // Pausing or failing does not reset the flag, so resuming the same download shows no
        // second progress toast.
        if (!activity.mHasShowDownloadActive) {
            activity.mHasShowDownloadActive = true
            ToastUtils.showShort("下载中，点击下载区域暂停")
        }
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        ToastUtils.showShort("下载暂停，点击下载区域继续")
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        ToastUtils.showShort("下载失败，点击下载区域重新下载")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        ToastUtils.showShort("下载完成，点击下载区域重新下载")
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        ToastUtils.showShort("安装完成，点击下载区域打开")
    }
}
