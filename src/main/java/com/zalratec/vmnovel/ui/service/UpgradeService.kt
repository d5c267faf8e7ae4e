package com.zalratec.vmnovel.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.utils.MLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

/**
 * Downloads an APK (the upgrade, or a banner's download link) into the cache dir's upgrade/ and
 * opens the installer on it. progress tells UpgradeDownloadDg how far it is (0–100); a failure
 * posts UpgradeFailEvent (which closes UpgradeDg) and sets progress to -1. One download at a time.
 */
class UpgradeService : Service() {
    private var running = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(URL)
        if (url.isNullOrEmpty() || running) return START_NOT_STICKY
        running = true
        val apk = File(File(cacheDir, "upgrade"), "upgrade.apk")
        Observable.create<Int> { emitter ->
            apk.parentFile?.mkdirs()
            val tmp = File(apk.path + ".tmp")
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { resp ->
                if (!resp.isSuccessful) throw IOException("HTTP " + resp.code())
                val body = resp.body()!!
                val total = body.contentLength()
                var done = 0L
                var last = -1
                body.byteStream().use { input ->
                    tmp.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            out.write(buf, 0, n)
                            done += n
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != last) {
                                last = percent
                                emitter.onNext(percent)
                            }
                        }
                    }
                }
            }
            if (!tmp.renameTo(apk)) throw IOException("rename failed")
            emitter.onNext(100)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ progress.value = it }, {
                    MLog.e("==========>>> 下载失败 " + it.message)
                    running = false
                    progress.value = -1
                    EventBus.getDefault().post(UpgradeFailEvent())
                    stopSelf(startId)
                }, {
                    running = false
                    install(apk)
                    stopSelf(startId)
                })
        return START_NOT_STICKY
    }

    private fun install(apk: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(this, "$packageName.fileprovider", apk)
        } else android.net.Uri.fromFile(apk)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    companion object {
        private const val URL = "url"

        /**
         * The running download's percent, -1 after a failure.
         */
        val progress = MutableLiveData<Int>()

        fun start(context: Context, url: String) {
            progress.value = 0
            val intent = Intent(context, UpgradeService::class.java)
            intent.putExtra(URL, url)
            context.startService(intent)
        }
    }
}
