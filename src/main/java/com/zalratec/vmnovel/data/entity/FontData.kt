package com.zalratec.vmnovel.data.entity

/**
 * A reader font: its name, its file name and where to download it (empty for a built-in one).
 */
class FontData(var name: String, var font: String, var url: String = "")
