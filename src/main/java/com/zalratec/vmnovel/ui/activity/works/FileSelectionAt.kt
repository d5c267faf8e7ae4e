/*
 * Lets the user choose a .txt file and hands its path back to the rest of the app. A storage scan
 * through FileScanner keeps only files over 300 KB and lists them through FileSelectionAdp, with
 * monthList holding the latest results. Tapping a row stores its path in img_url and finishes the
 * activity, and onDestroy then posts a WorksFileUrlEvent with that path and type over RxBus. An
 * empty list shows a placeholder whose button starts a new scan, and a second button opens the
 * LFilePicker library picker.
 */
package com.zalratec.vmnovel.ui.activity.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.leon.lfilepickerlibrary.LFilePicker
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.WorksFileUrlEvent
import com.zalratec.vmnovel.databinding.AtFileselectionBinding
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils
import io.haydar.filescanner.FileInfo
import io.haydar.filescanner.FileScanner

class FileSelectionAt : BaseAt<AtFileselectionBinding, FileSelectionViewModel>() {

    /**
     * Sent with the chosen path in WorksFileUrlEvent; it starts at 0 and nothing in this class
     * changes it.
     */
    var type: Int? = 0

    /**
     * Written by UploadImgSubscriber with the URL from a successful upload; this class never reads
     * it.
     */
    var file_url: String? = null
    /**
     * Local path of the tapped list item; a non-null value is what makes onDestroy post the event.
     */
    var img_url: String? = null


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_fileselection
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initParam() {
        // Picks status bar colours and font shade to match the dark or light theme.
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            ImmersionBar.with(this).reset().navigationBarEnable(false).statusBarColor(R.color._6964f8).fitsSystemWindows(true).statusBarDarkFont(true).init()
        }
    }


    override fun initData() {
        super.initData()
        // buildViews runs before the empty check so the adapter exists before any scan can call
        // replaceData on it.
        buildViews()
        // monthList is always empty on first open, so the placeholder is shown with tvbg wired to
        // scan and tvbutton hidden.
        if (monthList.isEmpty()) {
            findViewById<View>(R.id.mNoDataView).visibility = View.VISIBLE
            val tvTips = findViewById<TextView>(R.id.tvTips)
            tvTips.text = "只扫描txt类型文件，并且大于300K"
            findViewById<TextView>(R.id.tvbg).setOnClickListener {
                scanFiles()
            }
            findViewById<TextView>(R.id.tvbutton).visibility = View.GONE

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only fires when a row was tapped, so leaving by back or the title arrow posts nothing.
        if (img_url != null) RxBus.getInstance().post(img_url?.let { url -> type?.let { WorksFileUrlEvent(url, it) } })
    }

    //页面统计，参数为页面名称
    override fun getPageName(): String {
        // Each call also records a tracking event, not just returns the name.
        XsApp.getInstance().trackEvent("文件选择页")
        return "文件选择页"
    }

    /**
     * Assigned in buildViews; touching it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var fileSelectionAdp: FileSelectionAdp

    fun buildViews() {

        findViewById<RecyclerView>(R.id.mRecyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            fileSelectionAdp = FileSelectionAdp()
            fileSelectionAdp.bindToRecyclerView(it)
            fileSelectionAdp.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, _ ->
            }
            // The tapped FileInfo's path becomes the result, and finish leads to onDestroy, which
            // delivers it.
            fileSelectionAdp.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, i ->
                val item = adapter.getItem(i) as FileInfo
                img_url = item.filePath

                finish()
            }
        }


        findViewById<TextView>(R.id.tvSubmit).setOnClickListener { scanFiles() }

        findViewById<TextView>(R.id.tvFile).setOnClickListener {
            // Opens the library picker for one txt file at a time, starting in the Download
            // folder, with request code 10000.
            LFilePicker().withActivity(this).withRequestCode(10000)
                    .withTitle("文件选择")
                    .withMutilyMode(false)
                    .withMaxNum(1)
                    .withIconStyle(1)
                    .withStartPath("/storage/emulated/0/Download")
                    .withNotFoundBooks("至少选择一个文件")
                    .withIsGreater(false)
                    .withFileSize(512000L)
                    .withChooseMode(true)
                    .withFileFilter(arrayOf("txt")).start()
        }

        findViewById<TitleView>(R.id.titleView).setOnClickLeftListener {
            finish()
        }

    }


    /**
     * Scans storage for .txt files, shows a progress dialog while running, then shows either the
     * filtered list or the placeholder.
     */
    private fun scanFiles() {
        val files = ArrayList<String>()
        // The scanner is a shared instance, so it is cleared before each scan starts.
        FileScanner.getInstance(this).clear()
        FileScanner.getInstance(this).setType(".txt").start(object : FileScanner.ScannerListener {
            override fun onScanning(paramString: String, paramInt: Int) {
                Log.d("TAG", "onScanning: " + paramInt)
            }

            override fun onScanningFiles(info: FileInfo, fileNumber: Int) {
                Log.d("TAG", "onScanningFiles: info=" + info)
            }

            override fun onScanEnd() {
                Log.d("TAG", "onScanEnd: ")
                // Dialog and view changes go through runOnUiThread because the listener is not
                // assumed to run on the main thread.
                runOnUiThread {
                    dismissDialog()
                }
                val allFiles = FileScanner.getInstance(baseContext).allFiles
                // The size check uses integer division: 307,200 bytes gives 300 and is dropped,
                // while 308,224 bytes gives 301 and is kept.
                val allFiles1 = ArrayList<FileInfo>()
                // only files larger than 300 KB are listed
                allFiles.filterTo(allFiles1) { it.fileSize / 1024 > 300 }
                // monthList is replaced rather than appended, so each scan shows only its own
                // results.
                monthList = allFiles1
                if (monthList.size > 0) {
                    runOnUiThread {
                        findViewById<View>(R.id.mNoDataView).visibility = View.GONE
                        fileSelectionAdp.replaceData(monthList)
                    }
                } else {
                    // With no matches, this restores the same placeholder and retry button that
                    // initData sets up.
                    runOnUiThread {
                        findViewById<View>(R.id.mNoDataView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvTips).text = "只扫描txt类型文件，并且大于300K"
                        findViewById<TextView>(R.id.tvbg).setOnClickListener {
                            scanFiles()
                        }
                        findViewById<TextView>(R.id.tvbutton).visibility = View.GONE
                    }
                }
                Log.d("TAG", "fileScanner: " + monthList.size)
            }

            override fun onScanBegin() {
                runOnUiThread {
                    showDialog()
                }
                Log.d("TAG", "onScanBegin: ")
            }
        })


    }

    var page_index = 0
    /**
     * Latest filtered scan results; it starts empty, which initData uses to decide whether to show
     * the placeholder.
     */
    var monthList: List<FileInfo> = ArrayList()


    /**
     * Each row shows the file name and its size in a readable unit, for example KB or MB.
     */
    class FileSelectionAdp : BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.at_fileselection_itme) {

        override fun convert(helper: BaseViewHolder, item: FileInfo?) {
            item?.let {
                helper.setText(R.id.tvTitle, pathToName(it.filePath))
                helper.setText(R.id.tvSize, ConvertUtils.byte2FitMemorySize(it.fileSize))
            }
        }

        // Returns the text after the last '/', so "/storage/emulated/0/a/b.txt" gives "b.txt", a
        // path ending in '/' gives "", and null gives null.
        private fun pathToName(path: String?): String? {
            val split = path?.split("/")
            return split?.get(split.size - 1)
        }
    }


    companion object Factory {
        /**
         * The intent carries no extras, so type keeps its default of 0.
         */
        fun invoke(context: Context) {
            val intent = Intent(context, FileSelectionAt::class.java)
            context.startActivity(intent)
        }
    }

}
