package com.zalratec.vmnovel.utils.imgloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.MLog
import java.io.File

/**
 * Image loading through Glide. Loads into a view of a finished activity are skipped (Glide throws
 * for them).
 */
object ImgLoader {

    // A new options object each time: Glide's options are changed in place by further calls.
    private fun coverOptions() = RequestOptions().placeholder(R.drawable.bg_book_normal).error(R.drawable.bg_book_normal)

    private fun glide(iv: ImageView): RequestManager? {
        val ctx = iv.context
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return null
        return Glide.with(iv)
    }

    private fun dp(value: Int) = (value * XsApp.getInstance().resources.displayMetrics.density + 0.5f).toInt()

    fun loadBookCover(iv: ImageView, url: String?) {
        glide(iv)?.load(url)?.apply(coverOptions().centerCrop())?.into(iv)
    }

    /**
     * Book cover with corners rounded by radius dp (0: square corners).
     */
    fun loadBookCover(iv: ImageView, url: String?, radius: Int) {
        if (radius <= 0) return loadBookCover(iv, url)
        glide(iv)?.load(url)?.apply(coverOptions().transform(CenterCrop(), RoundedCorners(dp(radius))))?.into(iv)
    }

    fun loadAvatar(iv: ImageView, url: String?) {
        glide(iv)?.load(url)?.apply(RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))?.into(iv)
    }

    fun loadImg(iv: ImageView, url: String?) {
        glide(iv)?.load(url)?.into(iv)
    }

    /**
     * Activity (campaign) picture: shown whole, without placeholder.
     */
    fun loadActiveImg(iv: ImageView, url: String?) {
        glide(iv)?.load(url)?.apply(RequestOptions().fitCenter())?.into(iv)
    }

    fun loadImgFile(iv: ImageView, file: File) {
        glide(iv)?.load(file)?.apply(RequestOptions().centerCrop())?.into(iv)
    }

    fun loadBanner(iv: ImageView, url: String?) {
        glide(iv)?.load(url)?.apply(RequestOptions().centerCrop())?.into(iv)
    }

    /**
     * Banner with corners rounded by radius dp.
     */
    fun loadBanner(iv: ImageView, url: String?, radius: Int) {
        glide(iv)?.load(url)?.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(dp(radius.coerceAtLeast(1)))))?.into(iv)
    }

    /**
     * Loads the image and tells listener whether it loaded (true) or failed (false).
     */
    fun loadListener(url: String?, iv: ImageView, listener: (Boolean) -> Unit) {
        glide(iv)?.load(url)?.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                listener(false)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                listener(true)
                return false
            }
        })?.into(iv)
    }

    /**
     * A picture sent as base64 text (a "data:image/...;base64," prefix is allowed); null if it
     * doesn't decode.
     */
    fun stringToBitmap(base64: String): Bitmap? {
        return try {
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Downloads the image and returns it, or null if it fails. Blocks: call off the main thread.
     */
    fun getBitmap(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return try {
            Glide.with(XsApp.getInstance()).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            MLog.e("ImgLoader.getBitmap: $e")
            null
        }
    }
}
