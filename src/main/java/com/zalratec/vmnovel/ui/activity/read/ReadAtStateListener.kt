/*
 * Turns the reader view's callbacks into actions on the reading screen ReadAt: loading state,
 * menus, dialogs, chapter purchases and ad placement. Chapter changes go through onChapterChanged,
 * which stores the new chapter index, syncs the catalog and saved chapter name, then may open
 * interval video dialogs, chapter-start ads, the VIP screen or a coin purchase depending on pay
 * type. Page-type callbacks go through onCurrentPageType to loadReadAd, which takes a feed ad view
 * from one of several ad managers and places it in flViewContainer. pagination and
 * paginationChapter together remember the last filled slot so a repeat request only re-shows the
 * container.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.activity.read.readmore.SpeakDg
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.ReadEvent
import com.zalratec.vmnovel.ui.activity.launch.SkipView
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookAt
import com.zalratec.vmnovel.ui.activity.read.readmore.BuyChapterDialog
import com.zalratec.vmnovel.ui.activity.read.view.ReadStateListener
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.BDSpeakUtil
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerADMOB
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.AdManagerTD
import com.zalratec.vmnovel.utils.manager.PrefsManager

import org.greenrobot.eventbus.EventBus

/**
 * Keeps the activity for its whole life and reads and writes its public state (currentChapter,
 * tmpTime, isFlipping, dialogs) directly rather than through return values.
 */
class ReadAtStateListener(
    private val readAt: ReadAt
) : ReadStateListener {
    /**
     * Set on the first finished load so BDSpeakUtil.init runs at most once per listener.
     */
    var initBDSpeak = false
    /**
     * Slot key written by loadReadAd as (currentChapter + time) * 99; -100 is not a multiple of
     * 99, so no computed key matches it before the first load.
     */
    var pagination = -100
    /**
     * Chapter that the last ad slot key in pagination was stored for.
     */
    private var paginationChapter = -1

    override fun onLoading() {
    }

    /**
     * Steps run in order: hide the loading view, refresh the immersion bar after 200 ms, schedule
     * the guide after 500 ms, recheck the failure panel, post the read event, and initialise
     * speech once.
     */
    override fun onLoadingFinish() {
        readAt.dismissLoading()
        readAt.findViewById<RelativeLayout>(R.id.rlBookReadRoot).postDelayed(
                { toggleReadMenu() }, 200)
        scheduleGuideSlide()
        // Only while the failure panel is up, the cached chapter file is checked again so the
        // panel can be hidden once content exists.
        if (readAt.findViewById<View>(R.id.llLoadFail).visibility == View.VISIBLE) {
            showRefreshIfEmpty()
        }
        EventBus.getDefault().post(ReadEvent(2, 0))
        if (!initBDSpeak) {
            initBDSpeak = true
            BDSpeakUtil.init()
        }
    }

    override fun onClickWhileFullScreen() {
        readAt.isFlipping = true
        if (!readAt.isHideReadBar) {
            readAt.hideReadBar()
        }
    }

    /**
     * Compares the incoming chapter with the old currentChapter before overwriting it, so the
     * forward-move checks must stay above the assignment below.
     */
    override fun onChapterChanged(mCurrentChapter: Int) {
        readAt.runOnUiThread {
            // Only a step of exactly one chapter forward counts: tmpTime grows by one and, on
            // reaching getReadVideoInterval, resets to -1 and shows the video dialog; with an
            // interval of 3, four forward steps are then needed to reach it again.
            if (mCurrentChapter == readAt.currentChapter + 1) {
                if (FunUtils.isAdPosExist(AdPostion.VIDEO_READ_CYCLE)) {
                    ++readAt.tmpTime
                    if (readAt.tmpTime == ReadAt.getReadVideoInterval()) {
                        readAt.tmpTime = -1
                        DialogUtils.showReadVideoDialog(readAt, readAt.book.book_id, AdPostion.VIDEO_READ_CYCLE)
                    }
                }
            }
            // Any forward jump sets flip, not only a step of one, so the chapter-start ad and the
            // coin check below also react to jumps via the catalog.
            val flip = mCurrentChapter > readAt.currentChapter
            var isEndChapter = false
            if (flip) {//当前阅读的章节小于需要加载的章节，则说明进入下一章
                isEndChapter = true
                readAt.runOnUiThread {
                    if (FunUtils.isAdPosExist(AdPostion.READ_START_DOUBLE_AD)) {
                        val readView = readAt.widgeReader
                        // The chapter-start ad needs a reader that is absent or not ad-free, no
                        // speech in progress, and the current time at or past the stored
                        // "readStartAd" time; a missing key defaults to now and passes. Under
                        // REAL_READTIME it also needs readStartAdRealReadTime to be zero or less.
                        if (readView == null || readView.isAdFree != true) {
                            if (readAt.widgeReader?.isSpeaking() != true
                                    && System.currentTimeMillis() >= SPUtils.getInstance().getLong("readStartAd", System.currentTimeMillis())) {
                                if (FunUtils.checkOpenStatus(OpenStatus.REAL_READTIME)){
                                    SPUtils.getInstance().getInt("readStartAdRealReadTime")
                                    if (SPUtils.getInstance().getInt("readStartAdRealReadTime") <= 0){
                                        DialogUtils.showReadStartAdDialog(readAt, readAt.book.book_id)
                                    }
                                }else{
                                    DialogUtils.showReadStartAdDialog(readAt, readAt.book.book_id)
                                }
                            }
                        }
                    }
                }
            }
            // catalogs2 is read at currentChapter - 1 here and below, so chapter numbers are
            // 1-based.
            readAt.currentChapter = mCurrentChapter

            readAt.catalogDg?.adapter?.setSelect(readAt.currentChapter)
            readAt.catalogDg?.scrollToChapter(readAt.currentChapter)

            // Saves the chapter name per book, e.g. key "Read_Book_42" for book_id 42.
            SPUtils.getInstance().put("Read_Book_" + readAt.book.book_id, readAt.catalogs2[readAt.currentChapter - 1].chapter_name)

            showRefreshIfEmpty()
            EventBus.getDefault().post(ReadEvent(1, readAt.currentChapter))
            // Pay type 2 checks the current chapter against VIP status. Pay type 4 reads
            // catalogs2[currentChapter], the following chapter, guarded by the size check; with
            // auto-buy it buys at once, otherwise it warns only on a forward move when the current
            // paid chapter costs more coins than coin2 holds.
            if (FunUtils.getAppPayType() == 2 && readAt.catalogs2.get(readAt.currentChapter - 1).is_free != 0 && !XsApp.isVip) {//付费模式，VIP阅读
                VipAt.launcher.start(readAt, readAt.book.book_id)
            } else if (readAt.currentChapter < readAt.catalogs2.size && FunUtils.getAppPayType() == 4
                        && readAt.catalogs2.get(readAt.currentChapter).is_free != 0
                        && !FunUtils.isBuyThisChapter(readAt.book.book_id, readAt.catalogs2.get(readAt.currentChapter)._id)) {//改编单本付费模式，加载下一章时判断是否需要购买，如果没有开启自动购买，则判断书币是否不足，不足则跳转到充值界面
                if (PrefsManager.isAutoBuy()) {
                    readAt.checkCoinAndBuy(false, 2)
                } else {
                    if (isEndChapter && readAt.catalogs2.get(readAt.currentChapter - 1).is_free != 0
                            && XsApp.getInstance().coin2 < FunUtils.calcCoin(readAt.catalogs2.get(readAt.currentChapter - 1).words_count, readAt.book.word_coin)) {
                        ToastUtils.showToast("书币不足，请尽快充值")
                        VipAt.launcher.start(readAt, readAt.book.book_id)
                    }
                }
            }
        }
    }

    /**
     * rest selects the case: 1 opens the catalog titled with the book name (when known) and
     * reports a network failure, 2 reports no previous page, 3 reports no next page or offers more
     * chapters.
     */
    override fun onLoadChapterFail(rest: Int) {
        when (rest) {
            1 -> {
                if (!TextUtils.isEmpty(readAt.book.book_name)) {
                    readAt.isFlipping = true
                    if (!readAt.isHideReadBar) {
                        readAt.hideReadBar()
                    }
                    readAt.catalogDg!!.showWithTitle(readAt.book.book_name)
                }
                ToastUtils.showSingleLongToast("读取内容失败，请检查网络")
            }
            2 -> ToastUtils.showSingleLongToast("没有上一页啦")
            // A negative book_id only gets the end-of-book toast; any other id gets the
            // chapter-buying dialog.
            3 -> if (readAt.book.book_id < 0) {
                ToastUtils.showSingleLongToast("没有下一页啦")
            } else {
                if (readAt.readMoreDialog == null) {
                    // Created on first need and reused afterwards; the isShowing check keeps a
                    // second show from stacking.
                    readAt.readMoreDialog = BuyChapterDialog(readAt, readAt.book.book_id, readAt.book.category_id, if (readAt.book.book_is_action == 1) true else false)
                }
                if (!readAt.readMoreDialog!!.isShowing) {
                    readAt.readMoreDialog!!.show()
                }
            }
        }
    }

    /**
     * Does nothing without a reader. Apps other than "aiquxs" open ListenBookAt; that one pauses
     * speech and shows SpeakDg with the remaining time, or -1 when the reader reports none.
     */
    override fun onClickWhileSpeaking() {
        if (readAt.widgeReader == null) {
            return
        }
        if (FunUtils.getAppID() != "aiquxs"){
            ListenBookAt.factory.start(readAt, readAt.book)
        } else {
            readAt.widgeReader?.pauseSpeaking()
            val dg = SpeakDg(readAt, readAt.widgeReader?.leftSpeakingTime ?: -1)
            dg.setSpeakDialogListener(object : SpeakDg.SpeakDialogListener {
                override fun click(result: Int) {
                }
            })
            dg.show()
        }
    }

    /**
     * Flips the stored preference first so setAutoBuy on the reader sees the new value.
     */
    override fun onClickAutoBuy() {
        PrefsManager.setAutoBuy(!PrefsManager.isAutoBuy())
        readAt.widgeReader?.setAutoBuy()
    }

    override fun onFreeOfAd() {
        RewardVideoActivity.start(readAt, "10", readAt.book.book_id)
    }

    override fun onShowLastPage() {
        readAt.showLastPageDialog()
    }

    /**
     * With the bar hidden the tap closes the book in the reader; with the bar shown it only hides
     * the bar.
     */
    override fun onCenterClick() {
        if (readAt.isHideReadBar) {
            if (readAt.widgeReader != null) {
                readAt.widgeReader?.closeBook()
            }
        } else {
            readAt.hideReadBar()
        }
    }

    /**
     * A balance of exactly 0 goes straight to VipAt; otherwise an already bought chapter is
     * reloaded, and an unbought one is bought with mode 2 under auto-buy or mode 1 without.
     */
    override fun onClickBuyOneChapter() {
        if (XsApp.getInstance().coin2 == 0) {
            VipAt.launcher.start(readAt, readAt.book.book_id)
        } else {
            if (FunUtils.isBuyThisChapter(readAt.book.book_id, readAt.catalogs2.get(readAt.currentChapter - 1)._id)) {
                readAt.reloadChapter(ReLoadChapterEvent())
            } else {
                readAt.checkCoinAndBuy(true, if (PrefsManager.isAutoBuy()) 2 else 1)
            }
        }
    }

    /**
     * Show and click report the same ad to AdManager.apiBack, the click adding the extra argument
     * 1.
     */
    override fun onShowApiAd(ad: AdBean) {
        AdManager.apiBack(ad)
    }

    override fun onClickApiAd(ad: AdBean) {
        AdManager.apiBack(ad, 1)
    }

    override fun onFlip() {
        readAt.showAd()
    }

    override fun onClickBuySomeChapter() {
        readAt.showBuySomeChapterDialog()
    }

    override fun onClickViewAd(ad: Any) {
        MLog.e("==========>>>>")
    }

    /**
     * Same VIP rule as in onChapterChanged, applied when the reader's VIP control is tapped.
     */
    override fun onVipClick() {
        if (FunUtils.getAppPayType() == 2 && readAt.catalogs2.get(readAt.currentChapter - 1).is_free != 0 && !XsApp.isVip) {
            VipAt.launcher.start(readAt, readAt.book.book_id)
        }
    }

    private fun toggleReadMenu() {
        readAt.initImmersionBar()
    }

    /**
     * Ignored unless the readProfitView is visible.
     */
    override fun onClickWhileAutoTurnPage() {
        if (readAt.findViewById<SkipView>(R.id.readProfitView).visibility == View.VISIBLE) {
            readAt.runOnUiThread { showAutoTurnDialog() }
        }
    }

    private fun showAutoTurnDialog() {
        DialogUtils.showAutoTurnPageDialog(readAt)
    }

    override fun onShowViewAd(ad: Any) {
        MLog.e("==========>>>>")
    }

    override fun onTouchDown() {
    }

    /**
     * adPos is "9" when the third view is replaced, else "3". Modes 3, 7 and 10 load a feed ad
     * from sources "2", "10" and "8"; any other mode restores the stored auto-turn time and hides
     * the ad container, continue button and free-ad row.
     */
    override fun onCurrentPageType(mode: Int, time: Int, isReplaceThirdView: Boolean) {
        val adPos = if (isReplaceThirdView) "9" else "3"
        readAt.runOnUiThread {
            readAt.isChapterEndFreeAd = isReplaceThirdView
            when (mode) {
                3 -> loadReadAd(time, adPos, "2")
                7 -> loadReadAd(time, adPos, "10")
                10 -> loadReadAd(time, adPos, "8")
                else -> {
                    updateAutoTurn(false)
                    readAt.findViewById<FrameLayout>(R.id.flViewContainer).visibility = View.GONE
                    readAt.findViewById<TextView>(R.id.tvContinueRead).visibility = View.GONE
                    readAt.findViewById<LinearLayout>(R.id.llFreeAd).visibility = View.GONE
                }
            }
        }
    }

    /**
     * The key mixes chapter and offset: chapter 5 with time 2 gives 693, but so does chapter 4
     * with time 3, so paginationChapter must also match before the slot counts as already filled.
     * Always returns true and always sets the 3 s auto-turn.
     */
    fun loadReadAd(time: Int, adPos: String, adSource: String = "2"): Boolean {
        // 当前位置已加载过广告时只重新显示广告容器
        if (pagination == (readAt.currentChapter + time) * 99 && paginationChapter == readAt.currentChapter){
            showContinueReadOnly()
        }else{
            var adView: View? = null
            // An unknown source falls back to the same manager as source "2".
            adView = when(adSource){
                "10" -> AdManagerTD.getReadFeedAdView(readAt,adPos)
                "2" -> AdManagerCSJ.getFeedAdView(readAt,adPos)
                "8" -> AdManagerADMOB.getReadFeedAdView(readAt,adPos)
                "3" -> AdManagerGDT.getReadFeedAdView(readAt,adPos)
                else -> AdManagerCSJ.getFeedAdView(readAt,adPos)
            }

            // When the chosen manager has nothing, any manager holding a cached view for this
            // position is tried.
            if (adView == null){
                adView = findFeedAdView(adPos)
            }

            if (adView != null) {
                showAdView(adView)
            }
            // The key is recorded whether or not a view was found.
            pagination = (readAt.currentChapter + time) * 99
            paginationChapter = readAt.currentChapter
        }

        updateAutoTurn(true)
        return true
    }

    /**
     * Replaces whatever the container held with the new ad view; llFreeAd appears only when ad
     * position "10" exists.
     */
    fun showAdView(adView: View) {
        readAt.findViewById<FrameLayout>(R.id.flViewContainer).visibility = View.VISIBLE
        readAt.findViewById<TextView>(R.id.tvContinueRead).visibility = View.VISIBLE
        if (FunUtils.isAdPosExist("10")) {
            readAt.findViewById<LinearLayout>(R.id.llFreeAd).visibility = View.VISIBLE
        }
        readAt.findViewById<FrameLayout>(R.id.flViewContainer).removeAllViews()
        readAt.findViewById<FrameLayout>(R.id.flViewContainer).addView(adView)
    }

    /**
     * Sets the same visibility as showAdView but leaves the container's children alone, so the
     * previously added ad stays in place.
     */
    fun showContinueReadOnly() {
        readAt.findViewById<FrameLayout>(R.id.flViewContainer).visibility = View.VISIBLE
        readAt.findViewById<TextView>(R.id.tvContinueRead).visibility = View.VISIBLE
        if (FunUtils.isAdPosExist("10")) {
            readAt.findViewById<LinearLayout>(R.id.llFreeAd).visibility = View.VISIBLE
        }
    }

    /**
     * Managers are checked in a fixed order (CSJ, GDT, TD, ADMOB) and the first with a cached view
     * for adPos wins; null when none has one.
     */
    fun findFeedAdView(adPos: String): View? {
        if (AdManagerCSJ.hasFeedAdView(adPos)){
            return AdManagerCSJ.getFeedAdView(readAt,adPos)
        }else if (AdManagerGDT.hasFeedViewAd(adPos)){
            return AdManagerGDT.getReadFeedAdView(readAt,adPos)
        }else if (AdManagerTD.hasFeedViewAd(adPos)){
            return AdManagerTD.getReadFeedAdView(readAt,adPos)
        }else if (AdManagerADMOB.hasFeedViewAd(adPos)){
            return AdManagerADMOB.getReadFeedAdView(readAt,adPos)
        }
        return null
    }

    /**
     * Only applies while readProfitView is visible: 3000 ms after an ad, otherwise the stored
     * autoTurnPageTime in seconds, default 20, giving 20000 ms.
     */
    fun updateAutoTurn(isApi: Boolean) {
        if (readAt.findViewById<SkipView>(R.id.readProfitView).visibility == View.VISIBLE) {
            ReadAt.setAutoTurnPageTime(if (isApi) 3 * 1000 else SPUtils.getInstance().getInt("autoTurnPageTime", 20) * 1000)
        }
    }

    private fun showGuideSlideDialog() {
        // Flip style 4 uses the thumb-slide guide layout; every other style uses the left-right
        // one.
        val style = if (FunUtils.getDefaultFlipStyle() == 4) R.layout.guide_thumb_slide else R.layout.guide_thumb_slide_leftright
        NewbieGuide.with(readAt)
        .setLabel("grid_view_guide")
        .addGuidePage(GuidePage.newInstance().setLayoutRes(style))
        .show()
    }

    private fun scheduleGuideSlide() {
        readAt.findViewById<SkipView>(R.id.readProfitView).postDelayed({ showGuideSlideDialog() }, 500)
    }

    /**
     * Acts only when currentChapter lies in 1..catalogs2.size. An empty cached file for the
     * chapter shows the refresh panel styled for night or day mode; a non-empty one hides the
     * failure panel.
     */
    private fun showRefreshIfEmpty() {
        if (readAt.currentChapter > 0 && readAt.currentChapter - 1 < readAt.catalogs2.size) {
            if (TextUtils.isEmpty(FileUtils.loadStringFromFile(FileUtils.getChapterPath(readAt.book.book_id, readAt.catalogs2.get(readAt.currentChapter - 1)._id)))) {
                if (PrefsManager.isNightModel()) {
                    readAt.findViewById<TextView>(R.id.tvRefresh).setTextColor(readAt.getResColor(R.color.chapter_content_night))
                    readAt.findViewById<TextView>(R.id.tvRefresh).setBackgroundResource(R.drawable.sp_read_refresh_cornor20_night)
                } else {
                    readAt.findViewById<TextView>(R.id.tvRefresh).setTextColor(readAt.getResColor(R.color.chapter_content_day))
                    readAt.findViewById<TextView>(R.id.tvRefresh).setBackgroundResource(R.drawable.sp_read_refresh_cornor20)
                }
                readAt.runOnUiThread { showRefreshButton() }
            } else {
                readAt.runOnUiThread { hideLoadFail() }
            }
        }
    }

    private fun showRefreshButton() {
        // Flip style 3 never shows the failure panel.
        if (PrefsManager.getFlipStyle() != 3) {
            readAt.findViewById<View>(R.id.llLoadFail).visibility = View.VISIBLE
        }
    }

    private fun hideLoadFail() {
        readAt.findViewById<View>(R.id.llLoadFail).visibility = View.GONE
    }
}
