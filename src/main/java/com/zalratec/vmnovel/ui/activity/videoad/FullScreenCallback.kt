package com.zalratec.vmnovel.ui.activity.videoad

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManager

/**
 * The CSJ full-screen video that RewardVideoActivity shows in place of a reward video: its show
 * and bar click are reported back, watching it to the end counts (addTimes), closing it closes
 * the page, a video error retries or closes (handleError).
 */
class FullScreenCallback(private val activity: RewardVideoActivity) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        activity.loadTimeOut = false
        activity.adBean?.let { AdManager.apiBack(it) }
        MLog.e("=========>>> FullVideoAd show")
    }

    override fun onAdVideoBarClick() {
        activity.adBean?.let { AdManager.apiBack(it, 1) }
    }

    override fun onAdClose() {
        activity.finish()
    }

    override fun onVideoComplete() {
        activity.addTimes()
    }

    override fun onSkippedVideo() {
        MLog.e("=========>>> FullVideoAd skipped")
    }

    override fun onVideoError() {
        activity.handleError()
    }
}
