/*
 * Shows a loaded Typeface on the tvFontSet label and sets its text to the font's name from
 * FontManager followed by ">".
 */
package com.zalratec.vmnovel.ui.activity.read

import android.graphics.Typeface
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.manager.FontManager

internal class FontTypefaceCallback(
    private val readAt: ReadAt,
    private val font: String,
) : (Typeface) -> Unit {
    override fun invoke(typeface: Typeface) {
        readAt.findViewById<TextView>(R.id.tvFontSet).typeface = typeface
        readAt.findViewById<TextView>(R.id.tvFontSet).text = FontManager.getName(font) + ">"
    }
}
