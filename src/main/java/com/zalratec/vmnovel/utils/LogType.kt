package com.zalratec.vmnovel.utils

/**
 * Kind of a reported user action (LogUpUtils); the name is what is sent.
 */
enum class LogType {
    EXPOSURE, CLICK, GET
}
