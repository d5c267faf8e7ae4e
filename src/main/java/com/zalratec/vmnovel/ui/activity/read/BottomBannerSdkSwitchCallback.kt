/*
 * Acts on a bottom banner SDK load outcome: success saves the adBean's sdk_id via setCycleSdkId
 * and clears the image in ivBottomBanner; failure hides the bottom banner.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.widget.ImageView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AdBean

internal class BottomBannerSdkSwitchCallback(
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
