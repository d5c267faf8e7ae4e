/*
 * Reacts to the result of a bottom banner image load: success empties the flAdSdk container, and
 * failure hides the bottom banner through the UI thread.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.widget.FrameLayout
import com.zalratec.vmnovel.R

internal class BannerImageLoadListener(
    private val readAt: ReadAt,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            readAt.findViewById<FrameLayout>(R.id.flAdSdk).removeAllViews()
        } else {
            readAt.runOnUiThread { readAt.setBottomBannerVisible(false) }
        }
    }
}
