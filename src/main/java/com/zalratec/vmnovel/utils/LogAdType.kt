package com.zalratec.vmnovel.utils

/**
 * Kind of ad in an ad report.
 */
enum class LogAdType {
    INFO, VIDEO, SPLASH
}
