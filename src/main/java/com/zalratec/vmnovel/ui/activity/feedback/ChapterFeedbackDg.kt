package com.zalratec.vmnovel.ui.activity.feedback

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.FeedbackFileEvent
import com.zalratec.vmnovel.data.entity.UploadImgResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Writing a feedback: the text and, from FeedbackAt, one album picture (FeedbackAt picks it and
 * posts FeedbackFileEvent). The picture is uploaded first (uploadImg type 3), then the text, the
 * picture's url and the book/chapter it is about are sent; a success refreshes FeedbackAt.
 */
open class ChapterFeedbackDg(
    val activity: Activity,
    private val params: HashMap<String, String>
) : Dialog(activity) {
    private var imgFile: File? = null
    private var fileSubscription: Disposable? = null

    constructor(activity: Activity, book_id: Int, chapters_id: Int, chapters_name: String) :
            this(activity, hashMapOf("book_id" to book_id.toString(), "chapter_id" to chapters_id.toString(),
                    "chapter_name" to chapters_name))

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_feedback)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val ivAddImg = findViewById<ImageView>(R.id.ivAddImg)
        // Only FeedbackAt can pick a picture (it holds the permission and album result).
        if (activity is FeedbackAt) {
            ivAddImg.setOnClickListener { activity.checkPhotoPermission() }
            fileSubscription = RxBus.getDefault().toObservable(FeedbackFileEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        imgFile = it.file
                        ImgLoader.loadImgFile(ivAddImg, it.file)
                    }
        } else {
            (ivAddImg.parent as View).visibility = View.GONE // the picture with its word
        }
        findViewById<TextView>(R.id.tvCommit).setOnClickListener { commit() }
    }

    private fun commit() {
        val content = findViewById<EditText>(R.id.etContent).text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容")
            return
        }
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etContent))
        findViewById<TextView>(R.id.tvCommit).isEnabled = false
        val file = imgFile
        if (file == null) {
            submit(content, "")
            return
        }
        BookApi.getInstance().uploadImg(file, 3).subscribe(object : SimpleEasySubscriber<UploadImgResp>() {
            override fun getClassType(): Class<UploadImgResp> = UploadImgResp::class.java

            override fun onSuccess(t: UploadImgResp) {
                if (FunUtils.isSuccess(t.code)) submit(content, t.result?.url ?: "")
                else failed(t.message)
            }

            override fun onFail(reason: String) {
                failed(reason)
            }
        })
    }

    private fun submit(content: String, img: String) {
        val map = HashMap(params)
        map["content"] = content
        map["img"] = img
        BookApi.getInstance().addFeedback(map).subscribe(object : SimpleEasySubscriber<BaseBean>() {
            override fun getClassType(): Class<BaseBean> = BaseBean::class.java

            override fun onSuccess(t: BaseBean) {
                if (!FunUtils.isSuccess(t.code)) {
                    failed(t.message)
                    return
                }
                ToastUtils.showShort("反馈成功，感谢您的反馈")
                (activity as? FeedbackAt)?.getFeedBackList(true)
                dismiss()
            }

            override fun onFail(reason: String) {
                failed(reason)
            }
        })
    }

    private fun failed(reason: String?) {
        findViewById<TextView>(R.id.tvCommit).isEnabled = true
        ToastUtils.showShort(if (TextUtils.isEmpty(reason)) "提交失败，请稍后再试" else reason)
    }

    override fun dismiss() {
        fileSubscription?.dispose()
        super.dismiss()
    }
}
