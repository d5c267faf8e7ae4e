/*
 * Loads the book city channel list and publishes it through channelBeanList. loadData first tries
 * the text or audio channels from the app's init bean. A stored "is_channel" value that fails the
 * check against the manifest channel swaps in a fixed list. Only when no local list exists does it
 * call the channel API, which caches a successful response and falls back to that cache on
 * failure. Found lists are also kept in companion fields shared by all instances, which onDestroy
 * resets, and isFirstLoad lets a hidden fragment retry when shown.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.AnalyticsKeys
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.greenrobot.eventbus.EventBus

open class BookCityBaseFg : Fragment() {
    companion object {
        /**
         * Shared by every instance; any instance's onDestroy clears it.
         */
        var sMap: HashMap<Int, List<BookCityResult>> = HashMap()
        /**
         * Last text channel list found by loadData; reset to an empty list when any instance is
         * destroyed.
         */
        var channelList: List<ChannelBean> = mutableListOf()
        var audioChannelList: List<ChannelBean> = mutableListOf()
    }

    /**
     * Receives null when the request fails and no cached list exists.
     */
    var channelBeanList = MutableLiveData<List<ChannelBean>>()

    /**
     * Cleared once a channel list is obtained, so onHiddenChanged keeps calling loadData while it
     * stays true.
     */
    public var isFirstLoad = true
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        channelList = ArrayList()
        sMap.clear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isFirstLoad) loadData()
    }

    /**
     * Reads MTA_CHANNEL from the application's manifest meta-data; "guan" is returned only when
     * the package lookup throws NameNotFoundException.
     */
    fun getChannel(): String? {
        try {
            val appInfo = XsApp.getInstance().packageManager
                .getApplicationInfo(XsApp.getInstance().packageName, PackageManager.GET_META_DATA)
            return appInfo.metaData.getString("MTA_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            return "guan"
        }
    }

    /**
     * Pairs each id with the name at the same index to build three fixed channels, used when the
     * is_channel check rejects the init-bean list.
     */
    fun getListChannels(): List<ChannelBean>? {
        val list = mutableListOf<ChannelBean>()
        val channelIds = intArrayOf(288, 287, 286)
        val channelNames = arrayOf("言情乐园", "玄幻家园", "都市人间")
        for (index in 0..2) {
            list.add(ChannelBean().apply {
                channel_id = channelIds[index]
                channel_name = channelNames[index]
            })
        }
        return list
    }

    /**
     * Needs the fragment to be attached, since context!! throws otherwise.
     */
    open fun getResourceColor(resourceId: Int): Int {
        return ContextCompat.getColor(context!!, resourceId)
    }

    /**
     * Resolution order is the init-bean list, then the network, then the cached response. Example:
     * with isAudioChannel false and a non-empty is_channel that NetworkUtils.isChannel rejects,
     * the fixed list replaces my_channel and no request is made.
     */
    fun loadData(isAudioChannel: Boolean = false) {
        var channels: List<ChannelBean>?
        if (isAudioChannel) {
            channels = XsApp.getInstance().sysInitBean?.nav_info?.audio_channel
            if (channels != null) {
                audioChannelList = channels
                channelBeanList.setValue(channels)
                isFirstLoad = false
                return
            }
        } else {
            channels = XsApp.getInstance().sysInitBean?.nav_info?.my_channel
            var isChannelStr = SPUtils.getInstance().getString("is_channel")
            // An empty or missing is_channel skips the check and keeps the init-bean channels.
            if (!TextUtils.isEmpty(isChannelStr)) {
                val mtaChannel = getChannel()
                if (!NetworkUtils.isChannel(isChannelStr, mtaChannel, context!!)) {
                    channels = getListChannels()
                }
            }
            if (channels != null) {
                channelList = channels
                channelBeanList.setValue(channels)
                isFirstLoad = false
                return
            }
        }

        // Reached only when no local list was found for the requested kind.
        if (activity is HomeAt) {
            (activity as HomeAt).showLoading()
        }
        BookApi.getInstance().channel.subscribe(object : SimpleEasySubscriber<MyChannelResp>() {
            override fun getClassType(): Class<MyChannelResp> {
                return MyChannelResp::class.java
            }

            override fun onFinish(suc: Boolean, resp: MyChannelResp?, throwable: Throwable?) {
                super.onFinish(suc, resp, throwable)
                if (activity is HomeAt) {
                    (activity as HomeAt).dismissLoading()
                }
                // If the cache also has no list, null is posted and isFirstLoad stays true.
                if (!suc) {
                    // Fall back to the cached channel titles
                    var myChannel: List<ChannelBean>? = null
                    if (isAudioChannel) {
                        myChannel = PrefsManager.getBookCityTitleCache()?.result?.audio_channel
                        if (myChannel != null) {
                            audioChannelList = myChannel
                            isFirstLoad = false
                        }
                        channelBeanList.setValue(myChannel)
                    } else {
                        myChannel = PrefsManager.getBookCityTitleCache()?.result?.my_channel
                        if (myChannel != null) {
                            channelList = myChannel
                            isFirstLoad = false
                        }
                        channelBeanList.setValue(myChannel)
                    }
                    // Uses the error message as the label, or a fixed placeholder when there is no
                    // throwable or message.
                    XsApp.getInstance().trackEventWithLabel(
                        AnalyticsKeys.CHANNEL_LOAD,
                        "" + (throwable?.message ?: "未知错误")
                    )
                } else {
                    // The label adds the size of my_channel, or 0 when the response, its result or
                    // my_channel is null.
                    XsApp.getInstance().trackEventWithLabel(
                        AnalyticsKeys.CHANNEL_LOAD,
                        "正常 展示数" + (if (resp != null && resp.result != null && resp.result!!.my_channel != null) resp.result!!.my_channel!!.size else 0)
                    )
                }
            }

            override fun onSuccess(response: MyChannelResp) {
                super.onSuccess(response)
                // Stores the whole response, text and audio lists together, so a later failure of
                // either kind can fall back to it.
                PrefsManager.setBookCityTitleCache(response)

                val myChannel: List<ChannelBean>?
                if (isAudioChannel) {
                    myChannel = response.result?.audio_channel
                    if (myChannel != null) {
                        audioChannelList = myChannel
                    }
                    channelBeanList.setValue(response.result?.audio_channel)
                } else {
                    myChannel = response.result?.my_channel
                    if (myChannel != null) {
                        channelList = myChannel
                    }
                    channelBeanList.setValue(response.result?.my_channel)
                }
                // Cleared even when the chosen list is null, unlike the failure branch, which
                // clears it only for a non-null cached list.
                isFirstLoad = false
            }
        })
    }
}
