package com.zalratec.vmnovel.data.entity

/**
 * A page-turn mode (1–5) and its label.
 */
class FIlpModeBean(var name: String, var mode: Int)
