/*
 * Keeps one reward-ad repository and one native-ad repository per ad unit id, and sends load,
 * readiness, listener, show and fetch calls to the repository for that id. Each of these methods
 * first rejects an empty id (most also reject a null context). It then looks the id up in the
 * matching map and creates and stores a repository if none exists, so even readiness checks and
 * listener removal register the id. init passes the context to MobileAds.initialize. release
 * empties both maps, and the next call for an id builds a new repository.
 */
package app.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd

object AdmobManager {
    const val TAG = "AdmobManager"

    /**
     * Keyed by ad unit id. Entries are added lazily by the methods below and are removed only all
     * at once by release. The field is a var, so the whole map can also be replaced from outside.
     */
    var rewardedAdRepoMap: MutableMap<String, RewardAdRepository> = HashMap()
    var nativeAdRepoMap: MutableMap<String, NativeAdRepository> = HashMap()

    fun init(context: Context) {
        MobileAds.initialize(context)
    }

    /**
     * setPreloadCount is called before load on every call, so load always runs with this call's
     * preloadCount already handed to the repository (default 1).
     */
    fun loadRewardAd(context: Context?, id: String, preloadCount: Int = 1) {
        if (context == null || id.isEmpty()) {
            return
        }

        var repo = rewardedAdRepoMap[id]
        if (repo == null) {
            repo = RewardAdRepository(id)
            rewardedAdRepoMap[id] = repo
        }

        repo.setPreloadCount(preloadCount)
        repo.load(context)
    }

    fun loadNativeAd(context: Context?, id: String, preloadCount: Int = 1) {
        if (context == null || id.isEmpty()) {
            return
        }

        var repo = nativeAdRepoMap[id]
        if (repo == null) {
            repo = NativeAdRepository(id)
            nativeAdRepoMap[id] = repo
        }

        repo.setPreloadCount(preloadCount)
        repo.load(context)
    }

    /**
     * Returns false without touching the map when the context is null or the id is empty.
     * Otherwise, a first query for an unknown id creates and stores a new repository and then asks
     * it.
     */
    fun isRewardAdReady(context: Context?, id: String): Boolean {
        if (context == null || id.isEmpty()) {
            return false
        }

        var repo = rewardedAdRepoMap[id]
        if (repo == null) {
            repo = RewardAdRepository(id)
            rewardedAdRepoMap[id] = repo
        }

        return repo.isAdReady(context)
    }

    fun isNativeAdReady(context: Context?, id: String): Boolean {
        if (context == null || id.isEmpty()) {
            return false
        }

        var repo = nativeAdRepoMap[id]
        if (repo == null) {
            repo = NativeAdRepository(id)
            nativeAdRepoMap[id] = repo
        }

        return repo.isAdReady(context)
    }

    /**
     * A null listener is treated like a missing context, and the call does nothing.
     */
    fun addRewardAdLoadListener(context: Context?, id: String, listener: RewardAdLoadListener?) {
        if (context == null || id.isEmpty() || listener == null) {
            return
        }

        var repo = rewardedAdRepoMap[id]
        if (repo == null) {
            repo = RewardAdRepository(id)
            rewardedAdRepoMap[id] = repo
        }

        repo.addLoadListener(listener)
    }

    fun addNativeAdLoadListener(context: Context?, id: String, listener: NativeAdLoadListener?) {
        if (context == null || id.isEmpty() || listener == null) {
            return
        }

        var repo = nativeAdRepoMap[id]
        if (repo == null) {
            repo = NativeAdRepository(id)
            nativeAdRepoMap[id] = repo
        }

        repo.addLoadListener(listener)
    }

    /**
     * Removing a listener for an id never seen before still creates and stores a repository for
     * that id.
     */
    fun removeRewardAdLoadListener(context: Context?, id: String, listener: RewardAdLoadListener?) {
        if (context == null || id.isEmpty() || listener == null) {
            return
        }

        var repo = rewardedAdRepoMap[id]
        if (repo == null) {
            repo = RewardAdRepository(id)
            rewardedAdRepoMap[id] = repo
        }

        repo.removeLoadListener(listener)
    }

    fun removeNativeAdLoadListener(context: Context?, id: String, listener: NativeAdLoadListener?) {
        if (context == null || id.isEmpty() || listener == null) {
            return
        }

        var repo = nativeAdRepoMap[id]
        if (repo == null) {
            repo = NativeAdRepository(id)
            nativeAdRepoMap[id] = repo
        }

        repo.removeLoadListener(listener)
    }

    /**
     * The activity parameter is non-null, so only an empty id returns early here. Returns true
     * only when the repository reported ready and show was called. The listener is passed on as
     * given, which may be null.
     */
    fun showRewardAd(activity: Activity, id: String, listener: RewardAdShowListener?): Boolean {
        if (id.isEmpty()) {
            return false
        }

        var repo = rewardedAdRepoMap[id]
        if (repo == null) {
            repo = RewardAdRepository(id)
            rewardedAdRepoMap[id] = repo
        }

        if (repo.isAdReady(activity)) {
            repo.show(activity, listener)
            return true
        } else {
            Log.e(TAG, "$id reward ad is not ready")
        }
        return false
    }

    /**
     * Returns null when the context is null or the id is empty. Otherwise it returns whatever the
     * repository's getAd yields for that context.
     */
    fun getNativeAd(context: Context?, id: String): UnifiedNativeAd? {
        if (context == null || id.isEmpty()) {
            return null
        }

        var repo = nativeAdRepoMap[id]
        if (repo == null) {
            repo = NativeAdRepository(id)
            nativeAdRepoMap[id] = repo
        }

        return repo.getAd(context)
    }

    /**
     * Only the maps are cleared. Any repository instance still referenced elsewhere is not touched
     * here.
     */
    fun release() {
        rewardedAdRepoMap.clear()
        nativeAdRepoMap.clear()
    }

}
