package app.admob

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd

/**
 * AdMob native ads of one ad unit: keeps up to preloadCount loaded ads, tells the load listeners
 * of each one loaded, and hands each ad out once, loading a new one in its place. A failed load
 * is only logged; the unit then has no ad.
 */
class NativeAdRepository(private val adUnitId: String) {
    private var preloadCount = 1
    private var loading = 0
    private val ads = mutableListOf<UnifiedNativeAd>()
    private val loadListeners = mutableListOf<NativeAdLoadListener>()

    fun setPreloadCount(count: Int) {
        preloadCount = count
    }

    fun load(context: Context) {
        while (ads.size + loading < preloadCount) {
            loading++
            AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd { ad ->
                    loading--
                    ads.add(ad)
                    loadListeners.toList().forEach { it.onLoaded() }
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(errorCode: Int) {
                        loading--
                        Log.w(AdmobManager.TAG, "$adUnitId native ad load failed, errorCode = $errorCode")
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    fun isAdReady(context: Context): Boolean = ads.isNotEmpty()

    fun addLoadListener(listener: NativeAdLoadListener) {
        if (listener !in loadListeners) loadListeners.add(listener)
    }

    fun removeLoadListener(listener: NativeAdLoadListener) {
        loadListeners.remove(listener)
    }

    fun getAd(context: Context): UnifiedNativeAd? {
        if (ads.isEmpty()) return null
        val ad = ads.removeAt(0)
        load(context)
        return ad
    }
}
