/*
 * Runs the screen for submitting a work: a name, an author, either a web link or a chosen file,
 * and an optional cover image. Tab switches set index and show either the link field or the file
 * label, and send() later validates against that same index. A chosen file comes back as a
 * WorksFileUrlEvent on the RxBus, and the subscription writes its title into the file label. A
 * cover image goes through the storage permission check, the album, onActivityResult and
 * compression before viewModel.uploadImage. send() validates the fields and passes the form map,
 * plus a File in file mode, to viewModel.submitWorks2.
 */
package com.zalratec.vmnovel.ui.activity.works

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.WorksFileUrlEvent
import com.zalratec.vmnovel.databinding.AtWorkslistBinding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.base.bus.RxSubscriptions
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.CropImageUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import id.zelory.compressor.Compressor
import io.reactivex.disposables.Disposable
import java.io.File

class WorksAt : BaseAt<AtWorkslistBinding, WorksViewModel>() {
    /**
     * Request code that ties the requestPermissions call in checkPhotoPermission to the branch in
     * onRequestPermissionsResult.
     */
    private val PERMISSION_STORAGE = 1
    var img_url: String? = null
    /**
     * Set to the title of the last WorksFileUrlEvent received, but send() reads the file label's
     * text rather than this field.
     */
    var file_url: String? = null
    var file_url_sb: String? = null
    /**
     * 0 means the link field (et_works_tab1) is active and 1 means the file field (et_works_tab2)
     * is active; send() validates whichever one this holds. Tab 0 (file) is selected at the start.
     */
    var index: Int? = 1//判断是链接型还是文件型
    private var mSubscription: Disposable? = null
    var page_index: Int = 0
    var file: File? = null

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // A dark theme gets light status bar text on a dark color; otherwise dark text on the
        // light color, with the layout fitted to the system windows.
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
                    .statusBarColor(R.color._6964f8)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init()
        }
    }

    override fun initData() {
        super.initData()
        // Views are wired before the bus subscription, so the file label already exists when an
        // event arrives.
        buildViews()
        subscribeFile()
    }

    fun buildViews() {
        findViewById<TitleView>(R.id.titleView).setOnClickLeftListener { finish() }

        findViewById<TextView>(R.id.tvSubmit).setOnClickListener { send() }

        findViewById<ImageView>(R.id.ivImg).setOnClickListener { checkPhotoPermission() }


        val tabLayout = findViewById<TabLayout>(R.id.tab_tabLayout)
        // This runs before the listener below is attached, so it triggers no callback; the initial
        // index of 1 already matches the file tab.
        tabLayout.getTabAt(0)?.select()
        // The file label cannot be typed into; tapping it opens FileSelectionAt, and the picked
        // file returns through subscribeFile.
        findViewById<TextView>(R.id.et_works_tab2).setOnClickListener {
            startActivity(FileSelectionAt::class.java)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {

                        index = 1

                        // The keyboard is closed here because the link EditText it may belong to
                        // is about to be hidden.
                        colseK()

                        findViewById<EditText>(R.id.et_works_tab1).visibility = View.GONE
                        findViewById<TextView>(R.id.et_works_tab2).visibility = View.VISIBLE

                        // Clearing the hidden link makes web_url go out empty in file mode.
                        findViewById<EditText>(R.id.et_works_tab1).setText(null)
                    }
                    1 -> {
                        index = 0

                        findViewById<EditText>(R.id.et_works_tab1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.et_works_tab2).visibility = View.GONE

                        // Clearing the label drops any earlier file choice, so coming back to the
                        // file tab needs a new pick before send() will pass.
                        findViewById<TextView>(R.id.et_works_tab2).setText(null)
                    }
                }
            }
        })
    }

    fun checkPhotoPermission() {
        // If permission is already granted, the album opens at once; otherwise it opens from
        // onRequestPermissionsResult once the user grants it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 判断是否需要检查权限
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_STORAGE)// 请求权限回调
        } else {
            CropImageUtils.getInstance().openAlbum(this)
        }
    }

    fun colseK() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    companion object Factory {
        /**
         * Lets callers start the screen with WorksAt(context).
         */
        operator fun invoke(context: Context) {
            context.startActivity(Intent(context, WorksAt::class.java))
        }
    }

    override fun getPageName(): String {
        // The tracking event fires on every call, not once per screen.
        XsApp.getInstance().trackEvent("意见反馈页")
        return "意见反馈页"
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, then author, then the
     * field for the current mode.
     */
    private fun send() {

        var name = findViewById<EditText>(R.id.et_works_name).text.toString()
        var author = findViewById<EditText>(R.id.et_works_author).text.toString()

        val et_works_tab2 = findViewById<TextView>(R.id.et_works_tab2).text.toString()

        val et_works_tab1 = findViewById<EditText>(R.id.et_works_tab1).text.toString()

        if (TextUtils.isEmpty(name)) {
            com.blankj.utilcode.util.ToastUtils.showShort("作品名称不能为空")
            return
        } else if (TextUtils.isEmpty(author)) {
            com.blankj.utilcode.util.ToastUtils.showShort("作者名称不能为空")
            return
        } else if (index == 0) {
            if (TextUtils.isEmpty(et_works_tab1) || isUrl(et_works_tab1) == false) {
                com.blankj.utilcode.util.ToastUtils.showShort("请输入正确的网址")
                return
            }
        } else if (index == 1) {
            if (TextUtils.isEmpty(et_works_tab2)) {
                com.blankj.utilcode.util.ToastUtils.showShort("请选择文件")
                return
            }
        }

        val map = HashMap<String, String>()
        map["book_name"] = name
        map["author_name"] = author
        map["web_url"] = et_works_tab1

        // The cover key is added only when img_url is non-null; otherwise the map carries just the
        // three text fields.
        img_url?.let {
            map["img_url"] = it
        }

        // In file mode the chosen file goes with the form; its path is the file label's text.
        viewModel.submitWorks2(if (index == 1) File(et_works_tab2) else null, map, this)
        colseK()
    }

    public fun isUrl(str: String?): Boolean? {
        // Needs http or https, dotted host labels of word characters or hyphens, and an optional
        // path limited to word characters and the signs -./?%&=.
        val regex = Regex("^https?://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$")
        // A null input yields null, not false, which send() would not treat as a failure; send()
        // always passes a non-null string.
        return str?.matches(regex)
    }

    fun subscribeFile() {
        // Updates arrive on the main thread, so the label can be set directly in the handler.
        mSubscription = RxBus.getDefault().toObservable(WorksFileUrlEvent::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    it?.let {
                        if (null != it.title) {
                            findViewById<TextView>(R.id.et_works_tab2).setText(it.title)
                            file_url = it.title
                        }
                    }
                }

        // The subscription is also registered with RxSubscriptions, apart from the direct dispose
        // in onDestroy.
        RxSubscriptions.add(mSubscription)
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_workslist
    }

    override fun onDestroy() {
        // Disposing here stops later bus events from touching the views of a finished activity.
        mSubscription?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CropImageUtils decodes the result and calls the listener; only an album pick is handled,
        // while crop and camera results are ignored.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, object : CropImageUtils.OnResultListener {
            override fun selectPictureFinish(path: String?) {
                // The preview is shown before the upload starts, so the user sees the picked image
                // even if compression or upload fails.
                if (path != null) {
                    file = File(path)
                    ImgLoader.loadImgFile(findViewById(R.id.ivImg), file!!)
                    submintImg(file!!)
                }
            }

            override fun cropPictureFinish(path: String?) {}
            override fun takePhotoFinish(path: String?) {}
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults, as after an interrupted request, is treated as a denial.
            PERMISSION_STORAGE -> if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().openAlbum(this)// 权限请求成功
            } else {
                ToastUtils.showSingleToast("手机sd卡权限授予失败")
            }
        }
    }

    /**
     * Compression runs on the io scheduler, and the upload call is made back on the main thread.
     */
    fun submintImg(file: File) {
        // compress the picked image, falling back to the original file on failure
        Compressor(this)
                .compressToFileAsFlowable(file)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    viewModel.uploadImage(file, this)
                }, { e ->
                    MLog.e("=======>>> " + e.message)
                    // In this error branch, file is the method parameter, the uncompressed file
                    // passed in from onActivityResult.
                    viewModel.uploadImage(file, this)
                })
    }

}
