package com.zalratec.vmnovel.entity.support

/**
 * Where reading stopped in a book: the chapter, the paragraph in it and the offset in that
 * paragraph.
 */
class BookReadScheduleBean(var bookId: Int, var chapter: Int, var paragraph: Int, var offset: Int)
