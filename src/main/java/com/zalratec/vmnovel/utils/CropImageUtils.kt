package com.zalratec.vmnovel.utils

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo, picks one from the album and crops it (square), through the system apps. The
 * caller's onActivityResult hands the results to [onActivityResult], which reports the file paths
 * to an [OnResultListener]. Files are shared through the FileProvider "<package>.fileprovider".
 */
class CropImageUtils private constructor() {
    private var photoPath: String? = null
    private var cropPath: String? = null

    interface OnResultListener {
        fun takePhotoFinish(filePath: String?)
        fun selectPictureFinish(filePath: String?)
        fun cropPictureFinish(filePath: String?)
    }

    fun takePhoto(activity: Activity) {
        val file = newFile(activity, "photo")
        photoPath = file.absolutePath
        val uri = uriOf(activity, file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.clipData = ClipData.newRawUri("", uri)
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    fun openAlbum(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        activity.startActivityForResult(intent, REQUEST_OPEN_ALBUM)
    }

    /**
     * Crops the picture at path to a 300×300 square; the result is a new file.
     */
    fun cropPicture(activity: Activity, path: String?) {
        if (path == null) return
        val out = newFile(activity, "crop")
        cropPath = out.absolutePath
        val outUri = uriOf(activity, out)
        val intent = Intent("com.android.camera.action.CROP")
                .setDataAndType(uriOf(activity, File(path)), "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 300).putExtra("outputY", 300)
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, outUri)
                .putExtra("outputFormat", "JPEG")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.clipData = ClipData.newRawUri("", outUri)
        activity.startActivityForResult(intent, REQUEST_CROP)
    }

    /**
     * Reports the result of a request made here; other requests and cancelled ones are ignored.
     * An album picture is copied into the app's cache first, so the path is a plain file.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?, listener: OnResultListener) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> listener.takePhotoFinish(photoPath)
            REQUEST_OPEN_ALBUM -> listener.selectPictureFinish(data?.data?.let { copyToCache(activity, it) })
            REQUEST_CROP -> listener.cropPictureFinish(cropPath)
        }
    }

    private fun copyToCache(activity: Activity, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val file = newFile(activity, "album")
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file.absolutePath
    }

    private fun newFile(activity: Activity, prefix: String): File {
        val dir = File(activity.externalCacheDir ?: activity.cacheDir, "images")
        dir.mkdirs()
        return File(dir, "${prefix}_${System.currentTimeMillis()}.jpg")
    }

    private fun uriOf(activity: Activity, file: File): Uri =
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)

    companion object {
        const val REQUEST_TAKE_PHOTO = 0x6001
        const val REQUEST_OPEN_ALBUM = 0x6002
        const val REQUEST_CROP = 0x6003

        private val sInstance by lazy { CropImageUtils() }

        @JvmStatic
        fun getInstance(): CropImageUtils = sInstance
    }
}
