/*
 * Callback for native ad loads, registered per ad unit id through AdmobManager.
 */
package app.admob

interface NativeAdLoadListener {
    fun onLoaded()
}
