/*
 * Shows and edits the signed-in user's profile: nickname, gender and avatar. At start, initDatas
 * fetches the profile, fills the views and stores the loaded nickname and gender as a baseline.
 * Edits from the nickname screen or the gender picker are compared with that baseline to decide
 * whether the save button is enabled. A new avatar goes through a permission check, a capture or
 * album pick, cropping, compression and upload, and the returned URL is then sent with the rest of
 * the profile in one update call. A successful update saves the user through UserManager, resets
 * the baseline and, for avatar changes, posts an account-change event.
 */
package com.zalratec.vmnovel.ui.activity.userinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.baidu.tts.tools.FileTools
import com.bigkoo.pickerview.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.UploadImgResp
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.dialog.BottomDg
import com.zalratec.vmnovel.utils.CropImageUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.UserManager

import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.at_userinfo.*

import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Serves as the click listener for the profile rows and as the listener for the avatar-source
 * bottom dialog.
 */
class UserInfoAt : BaseActivity(), View.OnClickListener, BottomDg.OnBottomMenuItemClickListener {

    companion object Factory {
        /**
         * Lets callers write UserInfoAt(context), which resolves to this operator because the
         * activity has no constructor taking a Context. Without a password login it opens the
         * login screen instead.
         */
        operator fun invoke(context: Context) {
            if (!UserManager.isPsdLogin()) {
                context.startActivity(Intent(context, LoginAt::class.java))
                return
            }
            context.startActivity(Intent(context, UserInfoAt::class.java))
        }

        fun start(context: Context) = invoke(context)
    }

    /**
     * Permission request codes passed to requestPermissions and matched in
     * onRequestPermissionsResult: 1 is the album request and 2 is the camera request. Inside this
     * class, an unqualified PERMISSION_GRANTED means this code; the PackageManager constant is
     * always written qualified.
     */
    private val PERMISSION_GRANTED = 1
    private val PERMISSION_STORAGE = 2
    /**
     * Path of the last cropped image, used here to preview it before upload.
     */
    private var imgUrl: String? = null

    /**
     * Baseline values from the last fetch or successful save, in display form. isShowSaveBtn
     * compares the views against them.
     */
    var nickName = ""
    var gender = ""

    /**
     * Sends the whole profile in one update. An empty avatarUrl means only nickname and gender are
     * sent; a non-empty one, coming from updateUserImg, adds the pic field. An empty nickname
     * returns before the loading indicator is shown.
     */
    private fun changeUserInfo(avatarUrl: String) {
        MLog.e("===============>>> ${mSureBtn.isClickable}")
        val param = HashMap<String, String>()
        if (TextUtils.isEmpty(mNickNameTv.desc)) {
            com.blankj.utilcode.util.ToastUtils.showShort("昵称不能为空")
            return
        }
        param["nickname"] = mNickNameTv.desc
        if (!TextUtils.isEmpty(avatarUrl)) {
            param["pic"] = avatarUrl
        }
        // Maps the shown gender text back to the server code. Any other text leaves gender out of
        // the request.
        when (mSexTv.desc) {
            "未设置" -> param["gender"] = "0"
            "男" -> param["gender"] = "1"
            "女" -> param["gender"] = "2"
        }
        showLoading()
        BookApi.getInstance().updateUserInfo(param)
                .subscribe(object : SimpleEasySubscriber<UserInfoResp>() {
                    override fun onFinish(success: Boolean, result: UserInfoResp?, throwable: Throwable?) {
                        super.onFinish(success, result, throwable)
                        dismissLoading()
                    }

                    override fun onSuccess(result: UserInfoResp) {
                        // Inside run, this is the returned profile entity, so the activity's
                        // gender has to be qualified. If the entity is null, nothing is updated or
                        // shown.
                        result.result?.run {
                            if (FunUtils.isSuccess(result.code)) {
                                // The baseline is updated before isShowSaveBtn runs, so the views
                                // match it again and the button turns grey and unclickable after a
                                // successful save.
                                nickName = result.result?.nickname ?: "未设置"
                                this@UserInfoAt.gender = when (result.result?.gender) {
                                    1 -> "男"
                                    2 -> "女"
                                    else -> "未设置"
                                }
                                com.blankj.utilcode.util.ToastUtils.showShort("修改成功")
                                isShowSaveBtn()
                                UserManager.saveUserInfo(this)
                                // Only avatar changes post the event, and it carries the uploaded
                                // URL.
                                if (!TextUtils.isEmpty(avatarUrl)) EventManager.postAccChangeEvent(avatarUrl)
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort(result.message)
                            }
                        }
                    }

                    override fun getClassType(): Class<UserInfoResp> = UserInfoResp::class.java
                })
    }

    /**
     * Camera path. It requests camera and storage together under PERMISSION_STORAGE. If camera is
     * already granted, it opens the camera directly, and onActivityResult carries the flow on from
     * there.
     */
    private fun checkCameraPermission() {
        // 检查该权限是否已经获取
        val i = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // 权限是否已经 授权 GRANTED---授权 DENIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_STORAGE)
        } else {
            CropImageUtils.getInstance().takePhoto(this)
        }
    }

    /**
     * Album path, with the same shape as the camera path but using the storage permission and
     * request code PERMISSION_GRANTED.
     */
    private fun checkPhotoPermission() {
        // 检查该权限是否已经获取
        val i = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        // 权限是否已经 授权 GRANTED---授权 DENIED---拒绝
        if (i != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_GRANTED)
        } else {
            CropImageUtils.getInstance().openAlbum(this)
        }
    }

    /**
     * Loads the profile and sets both the views and the baseline to the same values, which keeps
     * the save button disabled until the user edits something. Server gender 1 shows as male, 2 as
     * female and anything else as unset.
     */
    private fun getUserInfo() {
        BookApi.getInstance().getUserInfo()
                .subscribe(object : SimpleEasySubscriber<UserInfoResp>() {
                    override fun onSuccess(result: UserInfoResp) {
                        if (result.result == null) return
                        val entity = result.result!!
                        if (FunUtils.isSuccess(result.code)) {
                            nickName = entity?.nickname ?: "未设置"
                            mNickNameTv.desc = entity?.nickname ?: "未设置"
                            sivId.desc = result.result?.user_id.toString()
                            gender = when (entity?.gender) {
                                1 -> "男"
                                2 -> "女"
                                else -> "未设置"
                            }
                            mSexTv.desc = gender
                            ImgLoader.loadAvatar(mHeadImg, entity?.pic)
                        }
                    }

                    override fun getClassType(): Class<UserInfoResp> = UserInfoResp::class.java
                })
    }

    /**
     * Enables the save button only when a shown value differs from the baseline. Example: with a
     * loaded nickname A, editing it to B enables the button, and editing it back to A disables it
     * again.
     */
    private fun isShowSaveBtn() {
        if ((mNickNameTv.desc) != nickName || gender != mSexTv.desc) {
            mSureBtn.isClickable = true
            mSureBtn.setBackgroundResource(R.drawable.sp_primary_corner)
        } else {
            mSureBtn.isClickable = false
            mSureBtn.setBackgroundResource(R.drawable.sp_corner_grey)
        }
    }


    /**
     * The picker offers only male and female, so unset cannot be chosen again here. options1 is
     * the index into this list.
     */
    private fun setSex() {
        KeyboardUtils.hideSoftInput(this)
        val options1Items = ArrayList<String>()
        options1Items.clear()
        options1Items.add("男")
        options1Items.add("女")
        val pvCustomOptions = OptionsPickerView.Builder(this) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx = options1Items[options1]
            mSexTv.desc = tx
            isShowSaveBtn()
        }
                .setTitleText("请选择性别")
                .setSubmitColor(getResColor(R.color.colorPrimary))
                .setCancelColor(getResColor(R.color.colorPrimary))
                .setSubCalSize(15)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK).build()
        pvCustomOptions.setPicker(options1Items)
        pvCustomOptions.show()

    }

    /**
     * Compresses on the io scheduler and handles the result on the main thread. If compression
     * fails, the original file is uploaded instead. The loading indicator shown here is hidden in
     * updateUserImg's onFinish.
     */
    @SuppressLint("CheckResult")
    fun compressorImg(file: File) {
        showLoading()
        Compressor(this)
                .compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateUserImg(it)
                }, {
                    MLog.e("=======>>> ${it.message}")
                    updateUserImg(file)
                })
    }

    @SuppressLint("CheckResult")
    fun updateUserImg(file: File) {
        // Uploads with type 2. On a success code, the returned URL is forwarded to changeUserInfo,
        // which starts the profile update; a missing URL ends the flow silently.
        BookApi.getInstance().uploadImg(file, 2).subscribe(
                object : SimpleEasySubscriber<UploadImgResp>() {
                    override fun onFinish(success: Boolean, result: UploadImgResp?, throwable: Throwable?) {
                        dismissLoading()
                    }

                    override fun onSuccess(result: UploadImgResp) {
                        if (FunUtils.isSuccess(result.code)) {
                            result.result?.url?.let { changeUserInfo(it) }
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(result.message)
                        }
                    }

                    override fun onFail(reason: String) {
                        com.blankj.utilcode.util.ToastUtils.showShort("头像上传失败")
                    }

                    override fun getClassType(): Class<UploadImgResp> = UploadImgResp::class.java
                })
    }

    override fun getLayoutId(): Int = R.layout.at_userinfo

    override fun getPageName(): String {
        return "个人资料页面"
    }

    override fun configViews() {
        // In the dark theme, the title bar's top margin is set to the status bar height.
        if (FunUtils.isDarkTheme()) {
            layout.setBackgroundResource(R.color._21272E)
            mTitleBar.setLeftSrc(R.drawable.ic_login_back)
            mTitleBar.setBackgroundColor(getResColor(R.color._2A313A))
            (mTitleBar.layoutParams as LinearLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
        }
        mSexTv.setOnClickListener(this)
        mNickNameTv.setOnClickListener(this)
        mSureBtn.setOnClickListener(this)
        // setOnClickListener makes a view clickable, so disabling the button has to come after it.
        // The button stays disabled until isShowSaveBtn enables it.
        mSureBtn.isClickable = false
        mHeadLayout.setOnClickListener(this)
        mTitleBar.setOnClickLeftListener { finish() }
    }

    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A)
                    .init()
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .navigationBarEnable(false)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CropImageUtils receives every result first. A picked or taken photo is sent to cropping,
        // and the crop result comes back through this method again and reaches cropPictureFinish.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, object : CropImageUtils.OnResultListener {

            override fun cropPictureFinish(filePath: String?) {
                imgUrl = filePath
                val file = File(filePath)
                // Only an existing cropped file is previewed and compressed; otherwise the avatar
                // stays as it is.
                if (file.exists()) {
                    if (!TextUtils.isEmpty(imgUrl) && FileTools.isFileExist(imgUrl)) {
                        ImgLoader.loadAvatar(mHeadImg, imgUrl)
                    }
                    compressorImg(file)
                }
            }

            override fun selectPictureFinish(filePath: String?) {
                CropImageUtils.getInstance().cropPicture(this@UserInfoAt, filePath)
            }

            override fun takePhotoFinish(filePath: String?) {
                CropImageUtils.getInstance().cropPicture(this@UserInfoAt, filePath)
            }
        })
        //名称
        if (requestCode == 11 && resultCode == 11) {
            val nickName = data?.getStringExtra("content")
            mNickNameTv.desc = nickName
            isShowSaveBtn()
        }
    }

    /**
     * Routes the bottom dialog taps to camera, album or close.
     */
    override fun onBottomMenuItemClick(dialog: BottomDg?, view: View?) {
        when (view?.id) {
            R.id.tv_open_phone -> checkCameraPermission()
            R.id.tv_open_gallery -> checkPhotoPermission()
            com.biquge.mianfei.reds.R.id.tv_close -> if (null != dialog) {
                dialog.dismiss()
            }
        }
    }


    override fun onClick(v: View?) {
        when (v) {
            mNickNameTv -> {
                ChangeNickNameAt.invoke(this, 11, mNickNameTv.desc)
            }
            mSexTv -> setSex()
            // The save button passes an empty URL, so only nickname and gender are sent.
            mSureBtn -> changeUserInfo("")
            mHeadLayout -> {
                // The dialog lists three tappable ids, which onBottomMenuItemClick receives
                // through the listener set on the next line.
                val bottomDg = BottomDg(this, R.layout.dg_bottom_layout, intArrayOf(R.id.tv_open_phone, R.id.tv_open_gallery, com.biquge.mianfei.reds.R.id.tv_close))
                bottomDg.setOnBottomMenuItemClickListener(this)
                bottomDg.show()
            }
        }
    }

    /**
     * Resumes the step that checkCameraPermission or checkPhotoPermission could not start, based
     * on the first entry of grantResults. A refusal shows a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().takePhoto(this)
            } else {
                ToastUtils.showSingleToast("打开相机权限授予失败")
            }
        } else if (requestCode == PERMISSION_GRANTED) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().openAlbum(this)
            } else {
                ToastUtils.showSingleToast("手机sd卡权限授予失败")
            }
        }
    }

    /**
     * Called by the base activity to load data; here it only fetches the profile.
     */
    override fun initDatas() {
        getUserInfo()
    }
}
