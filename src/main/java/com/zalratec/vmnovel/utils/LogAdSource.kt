package com.zalratec.vmnovel.utils

/**
 * Ad network in an ad report.
 */
enum class LogAdSource {
    CSJ
}
