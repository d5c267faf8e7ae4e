package com.zalratec.vmnovel.data.entity

/**
 * 选好的作品文件：title 是文件地址，type 是文件类别
 */
class WorksFileUrlEvent(val title: String, val type: Int)
