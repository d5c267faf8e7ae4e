package com.zalratec.vmnovel.data.entity

/**
 * 阅读页显示或隐藏加载框
 */
class ShowReadLoadingDialogEvent(val show: Boolean)
