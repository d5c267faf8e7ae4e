/*
 * Handles the reading screen's more-menu actions by opening feedback or the book's detail page, or
 * by saving a bookmark for the current page.
 */
package com.zalratec.vmnovel.ui.activity.read

import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.read.moremenu.MoreMenuWindow
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.CacheManager
import com.zalratec.vmnovel.utils.manager.ShuqianManager

internal class MoreMenuListener(private val readAt: ReadAt) : MoreMenuWindow.Listener {
    override fun onShareListener() {

    }

    override fun onFeedBack() {
        val catalogs = CacheManager.getInstance().getCatalogs(readAt.book.book_id)
        // Feedback opens only while currentChapter is between 0 and the catalog size inclusive;
        // with 20 catalog entries, chapter 21 does nothing.
        if (readAt.currentChapter >= 0 && readAt.currentChapter <= catalogs.size) {
            FeedbackAt.start(readAt)
            readAt.recordEvent(AppConstants.EVENT_READ_MENU, AppConstants.EVENT_READ_FEEDBACK)
        }
    }

    override fun onBookIntro() {
        DetailAt.start(readAt, readAt.book.book_id, ReadAt.sourceFrom)
        // Finishes the reader so it is not left beneath the detail page.
        readAt.finish()
    }

    override fun onShuqianListener() {
        // If pageWidget or its renderer is null, a null bookmark is passed on to ShuqianManager.
        val bookmarksBean = readAt.pageWidget?.renderer?.currentBookmark()
        ShuqianManager.getInstance().seBookmarksBean(bookmarksBean, readAt.book?.book_id)
        ToastUtils.showSingleToast("已加入书签")
        readAt.updateBookmarkState()
    }
}
