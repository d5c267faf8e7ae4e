package com.zalratec.vmnovel.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.main.AdInfoSubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * Started by HomeAt while ad refreshing is on: fetches the ad configuration once (AdInfoSubscriber
 * hands it to XsApp and posts AdBeanRefreshEvent), keeps it for the next start, then stops.
 */
class InitializeService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        BookApi.getInstance().adInfo.subscribe(object : SimpleEasySubscriber<AdInfoResp>() {
            override fun getClassType(): Class<AdInfoResp> = AdInfoResp::class.java

            override fun onSuccess(t: AdInfoResp) {
                AdInfoSubscriber().onSuccess(t)
                if (FunUtils.isSuccess(t.code) && t.result != null) PrefsManager.setAdConfig(t)
            }

            override fun onFinish(suc: Boolean, result: AdInfoResp?, throwable: Throwable?) {
                super.onFinish(suc, result, throwable)
                stopSelf(startId)
            }
        })
        return START_NOT_STICKY
    }

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, InitializeService::class.java))
        }
    }
}
