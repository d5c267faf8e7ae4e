/*
 * Wraps one feed ad as a list item view model for data binding. The constructor puts the ad and
 * its logo into observable fields. When the binding delivers the item's root view through
 * currentView, registerAd makes that view group the ad's click area. The listener it attaches
 * posts an exposure log and a click log at most once each, but calls AdManager.apiAdBack on every
 * show and every click.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManager

class ManisItemVM(viewModel: BaseViewModel<*>, ttFeedAd: TTFeedAd, adPosition: String)  : MultiItemViewModel<BaseViewModel<*>>(viewModel) {
    var ttFeedAd : ObservableField<TTFeedAd> = ObservableField()
    var adLogo : ObservableField<Bitmap> = ObservableField()
    var adPosition : String

    init {
        this.ttFeedAd.set(ttFeedAd)
        adLogo.set(ttFeedAd.adLogo)
        this.adPosition = adPosition
    }

    /**
     * Views that are not a ViewGroup are ignored. Each time the binding fires with a ViewGroup,
     * registerAd runs again and creates a new listener with its own exposed and clicked flags.
     */
    var currentView = BindingCommand<View>(BindingConsumer { view ->
        if(view is ViewGroup){
            registerAd(view)
        }

    })
    fun registerAd(viewGroup: ViewGroup){
        val clickViews: MutableList<View> = ArrayList()
        clickViews.add(viewGroup)
        val creativeViews: MutableList<View> = ArrayList()
        // The whole view group is the only click view and no creative views are passed. The `!!`
        // relies on the field still holding the ad set in init.
        ttFeedAd.get()!!.registerViewForInteraction(viewGroup, clickViews, creativeViews,object : TTNativeAd.AdInteractionListener{



            override fun onAdCreativeClick(view: View, ad: TTNativeAd?) {
                if (ad != null) {
                    MLog.e("广告 onAdCreativeClick"+ad.title+"被点击")
                }
            }

            // Exposure and click are each reported only once per ad
            private var exposed = false
            private var clicked = false

            override fun onAdShow(ad: TTNativeAd?) {
                if(ad != null && !exposed){
                    exposed = true
                    LogUpUtils.postAdInfoLog(LogType.EXPOSURE, adPosition, LogAdSource.CSJ, LogAdType.INFO)
                }
                // This call sits outside the exposed guard, so it runs on every show. The click
                // path makes the same call with 1 instead of 0 as its second argument.
                AdManager.apiAdBack("12",0,0,"2")
            }

            override fun onAdClicked(view: View, ad: TTNativeAd?) {
                if (ad != null && !clicked) {
                    clicked = true
                    MLog.e("广告 onAdClicked"+ad.title+"被点击")
                    LogUpUtils.postAdInfoLog(LogType.CLICK, adPosition, LogAdSource.CSJ, LogAdType.INFO)
                }
                AdManager.apiAdBack("12",1,0,"2")
            }

        })
    }
}
