/*
 * Holds the reader's settings and each book's reading position: the full-screen and volume-flip
 * switches are booleans in PrefsProvider.p1, while positions go through BookReadScheduleManager as
 * BookReadScheduleBean rows.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.entity.support.BookReadScheduleBean
import com.zalratec.vmnovel.utils.PrefsProvider

/**
 * Reader settings, and each book's reading position (kept in the reading-progress table).
 */
object SettingManager {
    private const val FULL_SCREEN = "full_screen"
    private const val VOLUME_FLIP = "volume_flip"

    /**
     * Returns the object itself, so every call gives the same instance.
     */
    fun getInstance() = this

    fun saveReadProgress(bookId: Int, chapter: Int, paragraph: Int, offset: Int) {
        BookReadScheduleManager.saveReadProgress(BookReadScheduleBean(bookId, chapter, paragraph, offset))
    }

    /**
     * [chapter, paragraph, offset]; all 0 for a book not read yet.
     */
    fun getReadProgress(bookId: Int): IntArray {
        val bean = BookReadScheduleManager.getByBookId(bookId) ?: return intArrayOf(0, 0, 0)
        // Index 0 is chapter, 1 is paragraph and 2 is offset, in the order saveReadProgress takes
        // them after bookId.
        return intArrayOf(bean.chapter, bean.paragraph, bean.offset)
    }

    /**
     * Reads false until saveFullScreenEnable has stored a value; saveVolumeFlipEnable and
     * isVolumeFlipEnable work the same way.
     */
    fun isFullScreenEnable(): Boolean = PrefsProvider.p1.getBoolean(FULL_SCREEN, false)

    fun saveFullScreenEnable(enable: Boolean) {
        PrefsProvider.p1.putBoolean(FULL_SCREEN, enable)
    }

    fun isVolumeFlipEnable(): Boolean = PrefsProvider.p1.getBoolean(VOLUME_FLIP, false)

    fun saveVolumeFlipEnable(enable: Boolean) {
        PrefsProvider.p1.putBoolean(VOLUME_FLIP, enable)
    }
}
