package com.zalratec.vmnovel.module.coroutine

/**
 * Whether background coroutine work may start; XsApp turns it off at start-up.
 */
object CoroutineFactory {
    @JvmStatic
    @Volatile
    var isEnabled: Boolean = true
}
