package com.zalratec.vmnovel.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zalratec.vmnovel.XsApp

/**
 * The system clipboard, through the application context.
 */
object ClipboardUtils {

    private fun manager() = XsApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * A null text puts an empty text on the clipboard (that is how callers clear it).
     */
    fun copyText(text: String?) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * The text of the clipboard's first item, "" when the clipboard is empty or holds no text.
     */
    fun getText(): String {
        val clip = manager().primaryClip
        if (clip == null || clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(XsApp.getInstance())?.toString() ?: ""
    }
}
