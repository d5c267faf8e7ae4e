package com.zalratec.vmnovel.data.entity

/**
 * A chapter file from the static host: rows.content is the chapter text.
 */
class ChapterWrapper {
    var rows: Rows = Rows()

    class Rows {
        var content: String? = null
    }
}
