/*
 * Callback for reward ad loads, registered per ad unit id through AdmobManager.
 */
package app.admob

interface RewardAdLoadListener {
    fun onLoaded()
}
