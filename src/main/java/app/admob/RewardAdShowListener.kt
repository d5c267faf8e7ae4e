package app.admob

/**
 * What happens to a reward ad shown through AdmobManager.showRewardAd.
 */
interface RewardAdShowListener {
    fun onAdShown()

    fun onAdShowFailed(code: Int)

    fun onAdClosed()

    fun onRewarded()
}
