package com.zalratec.vmnovel.data.entity

import java.io.File

/**
 * 反馈选中的图片文件
 */
class FeedbackFileEvent(val file: File)
