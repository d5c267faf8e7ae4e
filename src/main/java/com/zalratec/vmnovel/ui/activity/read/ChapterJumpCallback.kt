/*
 * Moves reading to a chapter picked in a dialog: it dismisses the dialog, saves progress, syncs
 * the catalog dialog's selection and scroll, then reloads that chapter and hides the reading bars.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Dialog
import com.zalratec.vmnovel.utils.manager.SettingManager

internal class ChapterJumpCallback(private val readAt: ReadAt) : (Dialog, Int?) -> Unit {
    override fun invoke(dialog: Dialog, chapter: Int?) {
        dialog.dismiss()
        // chapter must be non-null, since the !! throws otherwise.
        readAt.currentChapter = chapter!!
        if (readAt.currentChapter > 0) {
            SettingManager.getInstance().saveReadProgress(readAt.book.book_id, readAt.currentChapter, 0, 0)
        }
        readAt.catalogDg!!.adapter.setCurrentChapter(readAt.currentChapter)
        readAt.catalogDg!!.scrollToChapter(readAt.currentChapter)
        readAt.chapterLoaded = false
        readAt.loadChapter(readAt.currentChapter)
        readAt.hideReadBars()
    }
}
