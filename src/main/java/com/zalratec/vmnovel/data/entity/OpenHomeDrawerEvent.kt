package com.zalratec.vmnovel.data.entity

/**
 * 打开或关闭首页侧栏
 */
class OpenHomeDrawerEvent(val isOpen: Boolean)
