/*
 * load() tops up a first-in-first-out list of loaded ads. loading counts the requests still in
 * flight, so repeated calls never ask for more than preloadCount in total, and each load callback,
 * success or failure, gives its count back. isAdReady() first drops ads that no longer report
 * isLoaded. show() relies on that check before it takes the oldest ad, shows it and calls load()
 * so the slot is refilled. Show outcomes reach only the listener passed to that call; load
 * listeners hear only of finished loads.
 */
package app.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * AdMob reward ads of one ad unit: keeps up to preloadCount loaded ads, tells the load listeners
 * of each one loaded, and shows the oldest, loading a new one in its place. A failed load is only
 * logged; the unit is then not ready.
 */
class RewardAdRepository(private val adUnitId: String) {
    private var preloadCount = 1
    private var loading = 0
    private val ads = mutableListOf<RewardedAd>()
    private val loadListeners = mutableListOf<RewardAdLoadListener>()

    fun setPreloadCount(count: Int) {
        preloadCount = count
    }

    fun load(context: Context) {
        // Example: with preloadCount 2, one ad held and none loading, one request goes out, after
        // which 1 + 1 reaches 2 and the loop stops.
        while (ads.size + loading < preloadCount) {
            loading++
            val ad = RewardedAd(context, adUnitId)
            ad.loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                override fun onRewardedAdLoaded() {
                    loading--
                    ads.add(ad)
                    loadListeners.toList().forEach { it.onLoaded() }
                }

                override fun onRewardedAdFailedToLoad(errorCode: Int) {
                    loading--
                    Log.w(AdmobManager.TAG, "$adUnitId reward ad load failed, errorCode = $errorCode")
                }
            })
        }
    }

    fun isAdReady(context: Context): Boolean {
        ads.removeAll { !it.isLoaded }
        return ads.isNotEmpty()
    }

    fun addLoadListener(listener: RewardAdLoadListener) {
        if (listener !in loadListeners) loadListeners.add(listener)
    }

    fun removeLoadListener(listener: RewardAdLoadListener) {
        loadListeners.remove(listener)
    }

    fun show(activity: Activity, listener: RewardAdShowListener?) {
        if (!isAdReady(activity)) {
            listener?.onAdShowFailed(RewardedAdCallback.ERROR_CODE_NOT_READY)
            return
        }
        // The ad leaves the list before show is called, so it can't be handed out a second time.
        ads.removeAt(0).show(activity, object : RewardedAdCallback() {
            override fun onRewardedAdOpened() {
                listener?.onAdShown()
            }

            override fun onRewardedAdClosed() {
                listener?.onAdClosed()
            }

            override fun onRewardedAdFailedToShow(errorCode: Int) {
                listener?.onAdShowFailed(errorCode)
            }

            override fun onUserEarnedReward(item: RewardItem) {
                listener?.onRewarded()
            }
        })
        load(activity)
    }
}
