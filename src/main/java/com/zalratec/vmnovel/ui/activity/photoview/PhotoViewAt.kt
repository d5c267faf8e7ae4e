/*
 * Full-screen image viewer built in code, with no layout. The companion invoke puts the URL under
 * the "imgUrl" extra and starts the activity. onCreate reads the extra back and hands it to
 * ImgLoader for a black, fit-centred ImageView. A tap anywhere finishes the activity.
 */
package com.zalratec.vmnovel.ui.activity.photoview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * Shows one image (a feedback picture) on black, fitted to the screen; a tap closes it.
 */
class PhotoViewAt : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        ImgLoader.loadImg(imageView, intent.getStringExtra(IMG_URL))
    }

    companion object {
        private const val IMG_URL = "imgUrl"

        /**
         * As an operator, callers start it as PhotoViewAt(context, url).
         */
        operator fun invoke(context: Context, imgUrl: String) {
            val intent = Intent(context, PhotoViewAt::class.java)
            intent.putExtra(IMG_URL, imgUrl)
            context.startActivity(intent)
        }
    }
}
