package com.zalratec.vmnovel.data.entity.support

/**
 * A bookmark: the chapter, its title, the marked text's start and end in the chapter, and desc,
 * the text shown for it (also what tells two bookmarks apart).
 */
class BookMarkBean(
    var book_id: Int,
    var chapter: Int,
    var title: String?,
    var startPos: Int,
    var endPos: Int,
    var desc: String?
)
