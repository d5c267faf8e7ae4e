/*
 * Fills the bottom banner from a delivered AdBean by loading its image into ivBottomBanner and
 * reporting the display and clicks through AdManager; a null bean hides the banner instead.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManager

internal class BottomBannerAdHandler(
    private val readAt: ReadAt,
    private val adBean: AdBean,
) : (AdBean?) -> Unit {
    override fun invoke(bean: AdBean?) {
        // Returns early once the activity is destroyed, so no views or Glide requests are touched
        // after that.
        if (readAt.isDestroyed) return
        if (bean != null) {
            // Records the sdk_id of the constructor's adBean, not of the delivered bean.
            readAt.setCycleSdkId(adBean.sdk_id)
            // Clears any earlier Glide request on the view before the new image loads.
            Glide.with(readAt).clear(readAt.findViewById<ImageView>(R.id.ivBottomBanner))
            ImgLoader.loadListener(
                bean.img_url,
                readAt.findViewById<ImageView>(R.id.ivBottomBanner),
                BannerImageLoadListener(readAt)
            )
            MLog.e("==========>>> " + bean.img_url)
            AdManager.apiBack(bean)
            readAt.findViewById<ImageView>(R.id.ivBottomBanner).setOnClickListener {
                // The extra argument 1 marks this report as a click, not a display.
                AdManager.apiBack(bean, 1)
                readAt.runOnUiThread {
                    FunUtils.bannerIntent(readAt, bean.jump_id, bean.book_id, bean.jump_url)
                }
            }
        } else {
            readAt.setBottomBannerVisible(false)
        }
    }
}
