/*
 * Handles the success flag of a bottom banner SDK load: on success it stores the adBean's sdk_id
 * through setCycleSdkId and clears the ivBottomBanner bitmap; on failure it hides the banner.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.widget.ImageView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AdBean

internal class BottomBannerSdkCallback(
    private val readAt: ReadAt,
    private val adBean: AdBean,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            readAt.setCycleSdkId(adBean.sdk_id)
            readAt.findViewById<ImageView>(R.id.ivBottomBanner).setImageBitmap(null)
        } else {
            readAt.setBottomBannerVisible(false)
        }
    }
}
