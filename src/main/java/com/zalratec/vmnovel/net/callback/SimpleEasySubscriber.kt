package com.zalratec.vmnovel.net.callback

/**
 * EasySubscriber with empty callbacks, so a caller overrides only what it needs. getClassType
 * stays abstract: the decoded data is parsed into it.
 */
abstract class SimpleEasySubscriber<T> : EasySubscriber<T>() {
    override fun onStart() {}

    override fun onFail(reason: String) {}

    override fun onSuccess(t: T) {}

    override fun onFinish(suc: Boolean, result: T?, throwable: Throwable?) {}
}
