package com.zalratec.vmnovel.ui.activity.videoad

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManager

/**
 * The shown CSJ reward video of RewardVideoActivity: its show and bar click are reported back,
 * a verified reward counts (addTimes), closing it closes the page, a video error retries or
 * closes (handleError).
 */
class RewardInteractionCallback(private val activity: RewardVideoActivity) : TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        activity.loadTimeOut = false
        activity.adBean?.let { AdManager.apiBack(it) }
    }

    override fun onAdVideoBarClick() {
        activity.adBean?.let { AdManager.apiBack(it, 1) }
    }

    override fun onAdClose() {
        activity.finish()
    }

    override fun onVideoComplete() {
        MLog.e("rewardVideoAd complete")
    }

    override fun onVideoError() {
        MLog.e("rewardVideoAd error")
        activity.handleError()
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
        if (rewardVerify) activity.addTimes()
    }

    override fun onSkippedVideo() {
        MLog.e("rewardVideoAd skipped")
    }
}
