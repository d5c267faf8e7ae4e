package com.zalratec.vmnovel.ui.activity.videoad

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.zalratec.vmnovel.data.entity.RewardVideoCacheEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManager

/**
 * The shown AdMob reward video of RewardVideoActivity: once open, the page's timeout no longer
 * closes it; closing the video closes the page; a video that can't be shown is handled like one
 * that failed to load.
 */
class AdmobShowCallback(private val activity: RewardVideoActivity) : RewardedAdCallback() {
    override fun onRewardedAdOpened() {
        activity.loadTimeOut = false
        activity.dismissLoading()
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        MLog.e("==========>>> onUserEarnedReward")
    }

    override fun onRewardedAdClosed() {
        activity.finish()
    }

    override fun onRewardedAdFailedToShow(errorCode: Int) {
        MLog.e("==========>>> onRewardedAdFailedToShow $errorCode")
        RxBus.get().post(RewardVideoCacheEvent(AdManager.adPosFlag))
        activity.dismissLoading()
        activity.finish()
    }
}
