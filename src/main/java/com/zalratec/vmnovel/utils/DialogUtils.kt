/*
 * Opens the app's dialogs from one singleton, and most methods just build a dialog class and call
 * show(). A few first read SPUtils preferences or XsApp state to decide whether a dialog appears
 * and which one, and some write flags that limit later showings. showReplaceAccountDialog builds
 * an AlertDialog from a layout, sizes its window, fills it from the last login info and keeps its
 * callback in a field until dismissal. showShuJiaCommendDialog picks an ad slot from the init
 * config and then picks a dialog from that slot's jump id.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ConvertUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.LastLoginInfo
import com.zalratec.vmnovel.data.entity.PrivateEvent
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.PrefKey
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.ui.activity.feedback.BookFeedbackDg
import com.zalratec.vmnovel.ui.activity.feedback.ChapterFeedbackDg
import com.zalratec.vmnovel.ui.activity.main.PraiseDg
import com.zalratec.vmnovel.ui.activity.read.changesource.ReadChangeSourceDg
import com.zalratec.vmnovel.ui.dialog.HomeReadCommendDg
import com.zalratec.vmnovel.ui.dialog.ReadRecommendDg
import com.zalratec.vmnovel.ui.dialog.InviteCodeInputDg
import com.zalratec.vmnovel.ui.dialog.PasswordDg
import com.zalratec.vmnovel.ui.dialog.PrivacyDg
import com.zalratec.vmnovel.ui.dialog.ReadStartAdDg
import com.zalratec.vmnovel.ui.dialog.ReadVideoDg
import com.zalratec.vmnovel.ui.dialog.AdDg
import com.zalratec.vmnovel.ui.dialog.ShuJiaCommendDg
import com.zalratec.vmnovel.ui.dialog.VipDg
import com.zalratec.vmnovel.ui.dialog.VipOpenSureDg
import com.zalratec.vmnovel.ui.dialog.AutoTurnPageDg
import com.zalratec.vmnovel.ui.dialog.BookCommentDg
import com.zalratec.vmnovel.ui.dialog.ExitDg
import com.zalratec.vmnovel.ui.dialog.FreeAdVipInviteDg
import com.zalratec.vmnovel.ui.dialog.InviteCodeBind2Dg
import com.zalratec.vmnovel.ui.dialog.InviteCodeBindDg
import com.zalratec.vmnovel.ui.dialog.InviteCodeInput2Dg
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.util.HashMap

object DialogUtils {
    /**
     * Holds the callback from the latest showReplaceAccountDialog call and is reset to null when
     * that dialog is dismissed; the confirm click calls the parameter directly, not this field.
     */
    private var replaceCallBack: ReplaceCallBack? = null
    fun showAutoTurnPageDialog(activity: Activity) {
        AutoTurnPageDg(activity).show()
    }

    fun showBookFeedbackDialog(activity: Activity, bookMap: HashMap<String, String>) {
        BookFeedbackDg(activity, bookMap).show()
    }
    fun showChangeSourceDialog(activity: Activity, bookName:String) {
        ReadChangeSourceDg(activity,bookName).show()
    }
    fun showCommentDialog(activity: Context, bookId: Int, score:Int=10) {
        BookCommentDg(activity, bookId,score).show()
    }
    /**
     * When showCancel is false only the positive button is added; postOnClick runs on the positive
     * button and the title and message default to the given strings.
     */
    fun showCommonDialog(activity: Context,title:String="提示",content:String="确认移除书架？",postOnClick:DialogInterface.OnClickListener?,showCancel:Boolean=true){
        if(showCancel){
            AlertDialog.Builder(activity).setTitle(title).setMessage(content).setPositiveButton("确定",postOnClick).setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
        }else{
            AlertDialog.Builder(activity).setTitle(title).setMessage(content).setPositiveButton("确定",postOnClick).create().show()
        }
    }
    fun showExitDialog(activity: Activity) {
        ExitDg(activity).show()
    }
    fun showFeedbackDialog(activity: Activity, book_id: Int=0, chapters_id: Int=0, chapters_name:String="") {
        ChapterFeedbackDg(activity, book_id,chapters_id,chapters_name).show()
    }

    fun showFreeadVipInviteDialog(context: Context, bookId:Int) {
        FreeAdVipInviteDg(context,bookId).show()
    }

    fun showHomeReadCommendDialog(activity: Context, books: List<Books.Book>) {
        // Writes true under this key before the dialog is shown, so the flag is already set even
        // if showing fails.
        SPUtils.getInstance().put(PrefKey.readCommendShowCount,true)
        HomeReadCommendDg(activity,books).show()
    }
    private var removeBindCallBack: RemoveBindCallBack? = null

    fun showInviteCode(context: Context) {
        // SPUtils returns an empty string for a missing key, so an unbound user gets the input
        // dialog and a stored code goes to the bound-code dialog.
        val inviteCode = SPUtils.getInstance().getString("inviteCode")
        if(TextUtils.isEmpty(inviteCode)){
            // The dark theme picks the "2" variant of each dialog, as in showInviteSuccess.
            if (FunUtils.isDarkTheme()){
                InviteCodeInput2Dg(context).show()
            }else{
                InviteCodeInputDg(context).show()
            }
        }else{
            showInviteSuccess(context,inviteCode)
        }
    }

    fun showInviteSuccess(context: Context, code:String) {
        if(FunUtils.isDarkTheme()){
            InviteCodeBind2Dg(context,code).show()
        }else{
            InviteCodeBindDg(context,code).show()
        }
    }

    fun showPasswordDialog(activity: Context, mBook: Books.Book, chapterId:String) {
        PasswordDg(activity,mBook,chapterId).show()
    }
    fun showPraiseDialog(activity: Context, isUserClick:Boolean=true) {
        PraiseDg(activity).show()
    }
    fun showPrivacyDialog(activity: Activity) {
        // The current channel is compared for exact equality against this list.
        val find = listOf("vivo","oppo","baidu","anzhi","huawei","mz","meizu","sanxing","yyb",
                "sougou","xiaomi","qihu360","lenovo","wdj").find { it==XsApp.getInstance().getChannel() }
        // For channels outside the list, agreement is recorded and PrivateEvent is posted at once,
        // with no dialog shown.
        if(find == null){
            SPUtils.getInstance().put("AGREE_PRIVATE", true)
            RxBus.getDefault().post(PrivateEvent())
        }else{
            // Despite its name, this holds whether agreement is stored, so listed channels see the
            // dialog until AGREE_PRIVATE becomes true.
            val isFirstShow: Boolean = SPUtils.getInstance().getBoolean("AGREE_PRIVATE", false)
            if (!isFirstShow)
                PrivacyDg(activity).show()
        }
    }

    fun showReadReCommendDialog(activity: Context, books: List<Books.Book>,isJoin:Boolean) {
        ReadRecommendDg(activity,books,isJoin).show()
    }
    fun showReadStartAdDialog(context: Context,bookId: Int) {
        ReadStartAdDg(context,bookId).show()
    }

    fun showReadVideoDialog(activity: Activity,bookId:Int, action:String="18") {
        ReadVideoDg(activity,bookId,action).show()
    }
    /**
     * Implemented by callers; replace() runs when the user confirms in the replace-account dialog.
     */
    interface ReplaceCallBack{
        fun replace()
    }
    fun showReplaceAccountDialog(activity: Activity,callBack: ReplaceCallBack) {
        // A second call overwrites the field even if an earlier dialog is still open.
        this.replaceCallBack = callBack
        val builder = AlertDialog.Builder(activity)
        val inflater = LayoutInflater.from(activity)
        val view: View = inflater.inflate(R.layout.dg_chang_account, null)
        val dialog = builder.create()
        dialog.setOnDismissListener { replaceCallBack = null }
        // The layout is set on the window after show(), so it replaces the content the AlertDialog
        // installs itself.
        dialog.show()
        dialog.window?.setContentView(view)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        // The window is fixed at 315 x 327 dp, converted to pixels for the device density.
        params.width = ConvertUtils.dp2px(315f)
        params.height = ConvertUtils.dp2px(327f)
        params.gravity = Gravity.CENTER
        dialog.window!!.attributes = params
        val lastLoginInfo: LastLoginInfo = PrefsManager.getLastLoginInfo()
        val view1: ImageView = view.findViewById(R.id.mHeadIv)
        ImgLoader.loadAvatar(view1, lastLoginInfo.getUserAvater())
        // Only the exact names "QQ" and "WeChat" get their own wording; any other platform,
        // including an empty one, is asked about the phone number.
        val tel: String = if (lastLoginInfo.getPlatName() == "QQ") "QQ号？" else if (lastLoginInfo.getPlatName() == "WeChat") "微信号？" else "手机号？"
        (view.findViewById<View>(R.id.mContentTv) as TextView).setText("是否要更换绑定的$tel")
        (view.findViewById<View>(R.id.mNameTv) as TextView).setText(lastLoginInfo.getUserName())
        val cancelTv: TextView = view.findViewById(com.biquge.mianfei.reds.R.id.tv_cancelTv)
        cancelTv.setOnClickListener { dialog.dismiss() }
        val rl_closeBtn: RelativeLayout = view.findViewById(com.biquge.mianfei.reds.R.id.rl_closeBtn)
        rl_closeBtn.setOnClickListener { dialog.dismiss() }
        val mSureTv: TextView = view.findViewById(R.id.mSureTv)
        // Confirm calls the callback before dismissing, and the dismiss listener then clears the
        // stored field.
        mSureTv.setOnClickListener {
            callBack.replace()
            dialog.dismiss()
        }
    }
    fun showShareDialog(context: Context, url: String = "", title: String = "", des: String = "", img_url:String = "") {

    }
    fun showShuJiaCommendDialog(activity: Activity) {
        val sysInitBean: SysInitBean? = XsApp.getInstance().getSysInitBean()
        if (sysInitBean!= null){
            val pos_info: HashMap<String, AdBean>? = sysInitBean.pos_info
           if( pos_info!=null){
               // Slot "5" wins whenever present; "8" is used only when "5" is absent and the first
               // launch was more than a day ago; otherwise the id stays empty and nothing is
               // shown.
               var isUseId = ""
               if( pos_info.containsKey("5")){
                   isUseId = "5"
               } else if( pos_info.containsKey("8")){
                   // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in Int. With a first launch
                   // 30 hours ago, now minus one day is later than the stored time, so "8" is
                   // chosen.
                   val currentTimeMillis: Long = System.currentTimeMillis() - 24 * 60 * 60 * 1000
                   // A missing firstLaunchTime defaults to roughly now, which is later than the
                   // cutoff, so slot "8" is skipped.
                   val time: Long = SPUtils.getInstance().getLong("firstLaunchTime", System.currentTimeMillis())
                   isUseId = if (currentTimeMillis > time) {
                       "8"
                   }else{
                       ""
                   }
               }
               MLog.e("========>>>> showShuJiaCommendDialog->$isUseId")
               if (!TextUtils.isEmpty(isUseId)){
                   val adBean: AdBean? = pos_info[isUseId]
                   if(adBean != null){
                       // Jump id 1 opens the book recommendation dialog, 13 opens the ad dialog
                       // only when coin2 is below 1,000,000, and any other id opens the ad dialog
                       // unconditionally.
                       if (adBean.getJump_id() == 1){
                           // The key joins today's date string and the book id. It defaults to
                           // true and is set false before showing, so each book is recommended at
                           // most once a day.
                           val koy = "mainRecommendDialog" + PrefKey.getToday() + "${adBean.getBook_id()}"
                           if (SPUtils.getInstance().getBoolean(koy, true)) {
                               SPUtils.getInstance().put(koy, false)
                               ShuJiaCommendDg(activity, adBean.getBook_id(),adBean.getContent(),adBean.getImg_url()).show()
                           }
                       }else if (adBean.getJump_id() == 13){
                           if (XsApp.getInstance().coin2 < 1000000){
                               AdDg(activity, adBean.getImg_url(), adBean.getJump_url(), adBean.getJump_id(), adBean.getContent()).show()
                           }
                       } else{
                           AdDg(activity, adBean.getImg_url(), adBean.getJump_url(), adBean.getJump_id(), adBean.getContent()).show()
                       }
                   }
               }
           }
        }
    }
    fun showVipDialog(activity: Activity, bookId: Int) {
        VipDg(activity, bookId).show()
    }
    fun showVipOpenSureDialog(context: Context) {
        VipOpenSureDg(context).show()
    }
    /**
     * Declares a single success() callback, for which the object keeps the removeBindCallBack
     * field.
     */
    interface RemoveBindCallBack{
        fun success()
    }
}
