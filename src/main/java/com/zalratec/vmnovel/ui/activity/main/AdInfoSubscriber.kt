/*
 * Handles the ad-config response: on a success code it replaces the app-wide ad configs with the
 * new result and posts an AdBeanRefreshEvent so listeners reload ads.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBeanRefreshEvent
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils
import org.greenrobot.eventbus.EventBus

class AdInfoSubscriber constructor() : SimpleEasySubscriber<AdInfoResp>() {
    override fun getClassType(): Class<AdInfoResp> {
        return AdInfoResp::class.java
    }

    override fun onSuccess(basebean: AdInfoResp) {

        if (FunUtils.isSuccess(basebean.code)) {
            // The MD5 comparison runs only when configs were already loaded and the new result is
            // non-null, so the first load skips it.
            if (XsApp.getInstance().adConfigs.size > 0 && basebean.result != null) {
                FunUtils.adConfigMd5Compare(XsApp.getInstance().adConfigs, basebean.result)
            }
            XsApp.getInstance().adConfigs = basebean.result
            EventBus.getDefault().post(AdBeanRefreshEvent())

        }

    }


}
