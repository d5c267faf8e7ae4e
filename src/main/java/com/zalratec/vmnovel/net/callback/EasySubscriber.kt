/*
 * Rx subscriber base that keeps the last emitted value and, on completion, passes it to onSuccess
 * and onFinish. When that value is a BaseBean, its data field is decoded and parsed with Gson into
 * getClassType() on an IO thread. The parsed object replaces the stored value, and the callbacks
 * then run on the main thread. On error, onFail receives the message and onFinish reports failure.
 * onFinish is reached on every completion and error path, with suc true only after onSuccess
 * returned without throwing.
 */
package com.zalratec.vmnovel.net.callback

import android.text.TextUtils
import com.google.gson.Gson
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.TokenFailedEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.utils.ChapterContentUtil
import com.zalratec.vmnovel.utils.MLog
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class EasySubscriber<T>: Subscriber<T>() {
    /**
     * Holds only the most recent onNext value; it is null until then and stays null if the stream
     * completes empty.
     */
    protected var mT: T? = null

    abstract override fun onStart()

    override fun onCompleted() {
        var suc = false
        var parseError: Exception? = null
        if (mT is BaseBean) { //解析data
            Observable.just(mT as BaseBean)
                .map {
                    try {
                        val json = ChapterContentUtil.decode((it.data), "ZKYm5vSUhvcG9IbXNZTG1pb2")
                        // An empty decoded string keeps the original bean, so onSuccess then
                        // receives the undecoded BaseBean.
                        mT = if (TextUtils.isEmpty(json)) mT else Gson().fromJson(json, getClassType())
                    }catch (e:Exception){
                        // A decode or parse failure nulls mT, so onSuccess is skipped, onFail is called
                        // and onFinish gets false with a null result and the error.
                        mT = null
                        parseError = e
                        MLog.e("===========>>> ${e.message}")
                    }
                    mT
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    try {
                        // parseError is written inside map on the IO thread and read here after
                        // observeOn has switched to the main thread.
                        if (parseError != null) onFail("数据解析失败")
                        if (it != null) {
                            onSuccess(it)
                            suc = true
                        }

                        // Checked on the value after parsing and reached only if onSuccess did not
                        // throw: a code of 10009 posts a TokenFailedEvent on RxBus.
                        if (mT is BaseBean) {
                            var baseBean = mT as BaseBean
                            if (baseBean.code == 10009) {
                                RxBus.getDefault().post(TokenFailedEvent())
                            }
                        }

                    }catch (e:Exception){
                        onFail("数据解析失败")
                        MLog.e("===========>>> ${e.message}")
                    }finally {
                        onFinish(suc, mT, parseError)
                    }
                }
        } else {
            // For values that are not a BaseBean, an exception from onSuccess is logged and
            // swallowed without calling onFail, so onFinish still runs with suc false.
            try {
                mT?.let {
                    try {
                        onSuccess(it)
                        suc = true
                    }catch (e:Exception){
                        MLog.e("===========>>> ${e.message}")
                    }
                }
            } finally {
                onFinish(suc, mT, null)
            }
        }
    }

    abstract fun onFail(reason: String)

    abstract fun onSuccess(t: T)

    override fun onError(e: Throwable?) {
        MLog.e("======>>> 接口报错：${getClassType().simpleName}-->${e?.message}")
        // A throwable with a null message skips onFail but still reaches onFinish.
        e?.message?.let {
            onFail(it)
        }


        // Any exception thrown by onFinish here is discarded.
        try {
            onFinish(false, null, e)
        }catch (e:Exception){}
    }

    abstract fun onFinish(suc: Boolean, result: T?, throwable: Throwable?)


    override fun onNext(t: T) {
        mT = t
    }

    abstract fun getClassType(): Class<T>
}
