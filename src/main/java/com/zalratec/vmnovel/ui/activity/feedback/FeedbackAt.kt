/*
 * Shows the signed-in user's feedback history, where each entry can hold the user's message, a
 * support reply, or both, and lets the user write new feedback with an attached picture. initData
 * first calls buildViews to wire the title bar, the write button, the empty view and the adapter,
 * then asks the view model for the first page. Pull-to-refresh asks the view model again. Picking
 * a picture starts in checkPhotoPermission, goes through the permission callback when access is
 * missing, and ends in onActivityResult, which posts the chosen file on RxBus as a
 * FeedbackFileEvent.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.data.entity.FeedBackListResp
import com.zalratec.vmnovel.data.entity.FeedbackFileEvent
import com.zalratec.vmnovel.databinding.AtFeedbacklistBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseAt
import com.zalratec.vmnovel.ui.activity.photoview.PhotoViewAt
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.CropImageUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.scwang.smartrefresh.layout.api.RefreshLayout

import kotlinx.android.synthetic.main.at_feedbacklist.*

import java.io.File

class FeedbackAt : BaseAt<AtFeedbacklistBinding, FeedbackViewModel>() {

    /**
     * invoke and start behave the same: each launches this screen with a plain intent that carries
     * no extras.
     */
    companion object Factory {
        fun invoke(context: Context) {
            context.startActivity(Intent(context, FeedbackAt::class.java))
        }

        fun start(context: Context) = invoke(context)
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage permission
     * answer.
     */
    private val PERMISSION_STORAGE = 0x01
    val feedBackAdapter: FeedBackAdapter = FeedBackAdapter()

    var pageIndex = 0
    /**
     * Holds the last picture chosen in the album; it is set only in selectPictureFinish.
     */
    var file: File? = null

    /**
     * Called once from initData before the first fetch, so the adapter and listeners exist when
     * results arrive.
     */
    fun buildViews() {

        // The dark branch of initParam does not call fitsSystemWindows, so here the title bar is
        // pushed down by the status bar height by hand; the light theme leaves it in place.
        if (FunUtils.isDarkTheme()) {
            rlLayout.setBackgroundResource(R.color._21272E)
            titleView.setLeftSrc(R.drawable.ic_login_back)
            titleView.setBackgroundColor(getResColor(R.color._2A313A))
            (titleView.layoutParams as RelativeLayout.LayoutParams).topMargin = BarUtils.getStatusBarHeight()
        }
        titleView.setOnClickLeftListener { finish() }
        feedbackImg.setOnClickListener {
            LogUpUtils.userAction("反馈", "用户反馈-写反馈", "无", "点击写反馈按钮")
            DialogUtils.showFeedbackDialog(this)
            XsApp.getInstance().trackEventWithLabel(AppConstants.FEEDBACK_EVENT_ID, AppConstants.FEEDBACK_WRITE_LABEL)
        }
        // Inflated with no parent; the adapter shows it in place of rows while its data list is
        // empty.
        val noDataView = LayoutInflater.from(this).inflate(R.layout.vw_no_data, null)
        noDataView.findViewById<ImageView>(R.id.rl_img).setImageResource(R.drawable.ic_not_feedback)
        noDataView.findViewById<TextView>(R.id.tv_no_data).text = "暂时还没有反馈哦~"
        feedBackAdapter.emptyView = noDataView
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Binding attaches the adapter to the list, which the empty view and child click callbacks
        // depend on.
        feedBackAdapter.bindToRecyclerView(mRecyclerView)

        // Only ivImg is registered for child clicks in convert, and only when img is non-empty, so
        // img is set whenever this fires.
        feedBackAdapter.setOnItemChildClickListener { adapter, view, position ->
            PhotoViewAt.invoke(this, (adapter.getItem(position) as FeedBackListResp.FeedBackListResult.FeedBackListBean).img!!)
        }

        mRefresh.setOnRefreshLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            // Pull-to-refresh passes isRefresh false, while the first load from initData passes
            // true for both flags.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.apiFeedBackList(this@FeedbackAt, false)


            }
        })
        // Clears the red-dot flag for this page as soon as the views are built.
        EventManager.postRedDotFlagEvent("9", false)


    }


    /**
     * Both paths end in openAlbum: directly when read access is already granted, or later from
     * onRequestPermissionsResult after the user allows it.
     */
    fun checkPhotoPermission() {
        //检测是否有读的权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !== PackageManager.PERMISSION_GRANTED) {
            // 没有读的权限，去申请读的权限，会弹出对话框
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_STORAGE)
        } else {
            CropImageUtils.getInstance().openAlbum(this)
        }
    }

    /**
     * isFirst defaults to false; only initData passes true.
     */
    fun getFeedBackList(isRefresh: Boolean, isFirst: Boolean = false) {
        viewModel.apiFeedBackList(this, isRefresh, isFirst)
    }


    /**
     * Inner class so that convert can reach the activity's getResColor.
     */
    inner class FeedBackAdapter : BaseQuickAdapter<FeedBackListResp.FeedBackListResult.FeedBackListBean, BaseViewHolder>(R.layout.it_feedback) {

        /**
         * Rows are recycled, so each visibility and margin is set in both branches here rather
         * than relying on the layout defaults.
         */
        override fun convert(helper: BaseViewHolder, item: FeedBackListResp.FeedBackListResult.FeedBackListBean) {
            //判断用户发来的信息是否展示
            if (!item.content.isNullOrEmpty()) {
                // With this adapter library, setGone(id, true) makes the view visible and
                // setGone(id, false) hides it with GONE.
                helper.setGone(R.id.rl_user, true)
                helper.setText(R.id.user_content, item.content)
                helper.setText(R.id.user_tel, item.contact)
                helper.setText(R.id.user_time, FunUtils.timeStampToString(item.create_at.toInt()))

                //添加长按事件,展示在点击事件之前
                helper.addOnLongClickListener(R.id.user_content)
                // A long press copies the message and consumes the event, so the press is not also
                // handled as a plain click.
                helper.getView<TextView>(R.id.user_content).setOnLongClickListener {
                    ClipboardUtils.copyText(item.content)
                    ToastUtils.showLongToast("已复制到剪切板")
                    true
                }

                //判断用户发来的是否有图片
                if (!item.img.isNullOrEmpty()) {
                    helper.setGone(com.biquge.mianfei.reds.R.id.ivImg, true)
                    val view = helper.getView<ImageView>(com.biquge.mianfei.reds.R.id.ivImg)
                    helper.addOnClickListener(com.biquge.mianfei.reds.R.id.ivImg)
                    ImgLoader.loadBookCover(view, item.img)

                } else {
                    helper.setGone(com.biquge.mianfei.reds.R.id.ivImg, false)
                }
                ImgLoader.loadAvatar(helper.getView(R.id.iv_user_avatar), item.user_avatar)


            } else {
                helper.setGone(R.id.rl_user, false)
            }
            //服务端回复的消息
            //判断是否有内容展示
            val ll_service: LinearLayout = helper.getView(R.id.ll_service)
            val topLayout: LinearLayout = helper.getView(R.id.topLayout)
            // With no reply, the support block is hidden and topLayout is shown; with a reply, the
            // two are swapped.
            if (item.reply.isNullOrEmpty()) {
                ll_service.visibility = View.GONE
                topLayout.visibility = View.VISIBLE
            } else {
                ll_service.visibility = View.VISIBLE
                topLayout.visibility = View.GONE
                // A reply with no user message gets no divider and zero top margins, so the reply
                // sits at the top of the row.
                if (item.content.isNullOrEmpty()) {
                    helper.setGone(R.id.serverLine, false)
                    (helper.getView<LinearLayout>(R.id.ll_service).layoutParams as LinearLayout.LayoutParams).topMargin = 0
                    (helper.getView<LinearLayout>(R.id.llSeverContent).layoutParams as LinearLayout.LayoutParams).topMargin = 0
                } else {
                    helper.setGone(R.id.serverLine, true)
                }

                ImgLoader.loadAvatar(helper.getView(R.id.iv_service_avatar), item.service_avatar)
                helper.setText(R.id.tv_service_content, item.reply)


                //添加长按事件,展示在点击事件之前
                helper.getView<TextView>(R.id.tv_service_content).setOnLongClickListener {
                    ClipboardUtils.copyText(item.reply)
                    ToastUtils.showLongToast("已复制到剪切板")
                    true
                }
                // reply_at is narrowed to Int before formatting, the same way create_at is for the
                // user's message.
                helper.setText(R.id.tv_service_time, FunUtils.timeStampToString(item.reply_at.toInt()))
                var layoutParams1 = helper.getView<LinearLayout>(R.id.ll_service).layoutParams as LinearLayout.LayoutParams
                // 15 dp is converted to pixels here, so the bottom gap scales with screen density.
                layoutParams1.bottomMargin = ConvertUtils.dp2px(15f)
            }

            // The tvHint background follows the current theme on every bind.
            if (FunUtils.isDarkTheme()) {
                helper.getView<TextView>(R.id.tvHint).setBackgroundColor(getResColor(R.color._2A313A))
            } else {
                helper.getView<TextView>(R.id.tvHint).setBackgroundColor(getResColor(R.color.common_divider))
            }
        }
    }

    /**
     * Sets up the status bar before the content is shown: light font on a dark bar, or dark font
     * on a white bar that fits the system windows.
     */
    override fun initParam() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            ImmersionBar.with(this).reset().navigationBarEnable(false).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()
        }
    }


    /**
     * super runs first, then the views are built, and only then is the first page requested.
     */
    override fun initData() {
        super.initData()
        buildViews()
        getFeedBackList(true, true)
    }

    /**
     * All results are handed to CropImageUtils; only album picks are used here, while camera and
     * crop results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, object : CropImageUtils.OnResultListener {
            override fun takePhotoFinish(filePath: String?) {}
            override fun selectPictureFinish(filePath: String?) {
                if (filePath != null) {
                    file = File(filePath)
                    // Subscribers on RxBus receive the picked file; this screen does not upload it
                    // itself.
                    RxBus.getDefault().post(FeedbackFileEvent(file!!))
                }
            }

            override fun cropPictureFinish(filePath: String?) {}
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_STORAGE) {
            // An empty result array, as when the request is cancelled, is treated the same as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().openAlbum(this)
            } else {
                ToastUtils.showSingleToast("手机sd卡权限授予失败")
            }
        }
    }

    /**
     * Each call also records a tracking event, not only returns the name.
     */
    override fun getPageName(): String {
        XsApp.getInstance().trackEvent("意见反馈页")
        return "意见反馈页"
    }

    /**
     * Supplies the layout and the binding variable id that the base activity uses to bind the view
     * model.
     */
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.at_feedbacklist
    override fun initVariableId() = BR.viewModel

}
