/*
 * Shows a bottom dialog where the reader picks how many chapters to buy, starting at the current
 * one, and sees the price and their coin balance. Each choice button updates payChaptersNum and
 * calls calcCoin. calcCoin rebuilds the shared coin total and the chapter_ids list, counting only
 * chapters not yet bought. The buy button checks the count and the balance before apiBuyChapters
 * sends the collected ids. On success the new balance and bought ids are saved, events are posted,
 * and the dialog closes.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.BuyChaptersNumEvent
import com.zalratec.vmnovel.data.entity.BuyChaptersResp
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.ShowReadLoadingDialogEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.dg_buy_chapters.*
import org.greenrobot.eventbus.EventBus

/**
 * currentChapterPos is used as a 1-based position, because calcCoin reads catalogs[i - 1]. The
 * number of chapters left, counting the current one, is therefore catalogs.size -
 * currentChapterPos + 1.
 */
class BuyChaptersDg(var mContext: BaseActivity, var book: Books.Book, var catalogs: List<BookCatalogs.BookCatalog>, var currentChapterPos:Int) : Dialog(mContext), View.OnClickListener {

    /**
     * The selected chapter count starts at 1 to match the calcCoin(1) call in onCreate.
     */
    var payChaptersNum = 1
    /**
     * Holds the price from the last calcCoin call; the buy branch compares it with the user's
     * balance.
     */
    var coin = 0
    /**
     * Holds the ids of the unbought chapters in the selection, each followed by a comma; calcCoin
     * clears and refills it on every call.
     */
    var chapter_ids = StringBuilder()

    private fun apiBuyChapters() {
        // The listener is detached so further taps cannot start a second request while this one
        // runs; onFinish puts it back.
        tvBuy.setOnClickListener(null)
        EventBus.getDefault().post(ShowReadLoadingDialogEvent(true))
        // Removes the trailing comma that calcCoin leaves after the last id.
        var selectChapter_ids = chapter_ids.substring(0,chapter_ids.length-1)
        BookApi.getInstance().buyChapters(book.book_id,selectChapter_ids).subscribe(object : SimpleEasySubscriber<BuyChaptersResp>() {
            override fun onSuccess(t: BuyChaptersResp) {
                super.onSuccess(t)
                ToastUtils.showShort(t.message)
                if (FunUtils.isSuccess(t.code)) {
                    t.result?.let { XsApp.getInstance().setCoin(it.coin) }
                    // Saving the ids locally makes isBuyThisChapter skip these chapters in later
                    // price sums.
                    FunUtils.saveBuyChapters(book.book_id,selectChapter_ids.split(",").toMutableList())
                    // The chapter count is sent here before the dialog is dismissed.
                    EventBus.getDefault().post(BuyChaptersNumEvent(payChaptersNum))
                    EventBus.getDefault().post(ReLoadChapterEvent())
                    dismiss()
                }
            }

            override fun getClassType(): Class<BuyChaptersResp> {
                return BuyChaptersResp::class.java
            }

            // This runs after both success and failure, so the loading indicator is always hidden
            // and the buy button always re-enabled.
            override fun onFinish(success: Boolean, resp: BuyChaptersResp?, e: Throwable?) {
                super.onFinish(success, resp, e)
                EventBus.getDefault().post(ShowReadLoadingDialogEvent(false))
                tvBuy.setOnClickListener(this@BuyChaptersDg)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature has to be requested before setContentView, so this line comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_buy_chapters)
        // The layout and gravity are applied after the content is set, which gives a full-width
        // sheet anchored to the bottom of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        if(FunUtils.isDarkTheme()){
            llBottomContainer.background = ContextCompat.getDrawable(mContext, R.drawable.sp_buy_chapters_dark_dialog)
        }
        tvTenChapters.setOnClickListener(this)
        tvChapters.setOnClickListener(this)
        tvReduceChapter.setOnClickListener(this)
        tvAddChapter.setOnClickListener(this)
        tvBuy.setOnClickListener(this)
        // The balance is read once when the dialog is created.
        tvMineCoin.text = "我的书币：${XsApp.getInstance().coin2}"
        calcCoin(1)
    }

    override fun onClick(v: View?) {
        when (v) {
            tvTenChapters -> {
                checkFocus(tvTenChapters)
                // Example: with 20 chapters and position 15, only 6 chapters remain, so the price
                // covers 6 chapters instead of 10.
                if (10 < catalogs.size - currentChapterPos + 1 ) {
                    calcCoin(10)
                }else {
                    calcCoin(catalogs.size - currentChapterPos + 1 )
                }
                payChaptersNum = minOf(10, catalogs.size - currentChapterPos + 1)
                tvBuyChapterNum.text = "$payChaptersNum"
            }
            tvChapters -> {
                checkFocus(tvChapters)
                calcCoin(catalogs.size - currentChapterPos + 1)
                payChaptersNum = catalogs.size - currentChapterPos + 1
                tvBuyChapterNum.text = "$payChaptersNum"
            }
            tvReduceChapter -> {
                checkFocus(llChangeChapters)
                // At 1 the count does not change; only the price for one chapter is shown again.
                if (payChaptersNum > 1 ) {
                    payChaptersNum--
                    tvBuyChapterNum.text = "$payChaptersNum"
                    calcCoin(payChaptersNum)
                }else{
                    calcCoin(1)
                    ToastUtils.showShort("不能低于1章节")
                }
            }
            tvAddChapter -> {
                checkFocus(llChangeChapters)
                // The count cannot go above the number of remaining chapters.
                if (payChaptersNum < catalogs.size - currentChapterPos + 1 ) {
                    payChaptersNum++
                    tvBuyChapterNum.text = "$payChaptersNum"
                    calcCoin(payChaptersNum)
                }else{
                    ToastUtils.showShort("已选择全部章节")
                }
            }
            tvBuy -> {
                val chapterSize = catalogs.size
                if (1 <= payChaptersNum && payChaptersNum <= chapterSize) {
                    // If the balance is below the price, VipAt opens and no purchase request is
                    // sent.
                    if (XsApp.getInstance().coin2 < coin) {
                        VipAt.launcher.start(mContext!!)
                    } else {
                        apiBuyChapters()
                    }
                }else{
                    ToastUtils.showShort("购买章节数错误")
                }
            }
        }
    }

    // Sums the price of the not yet bought chapters starting at the current one and collects their ids
    fun calcCoin(chapterNum: Int) {
        // The list is emptied first so that ids from an earlier selection are not carried over.
        if (0 < chapter_ids.length) {
            chapter_ids.delete(0, chapter_ids.length)
        }
        coin = 0
        val nextChapter = currentChapterPos
        // Example: position 15 and chapterNum 6 give i from 15 to 20, which reads catalogs[14]
        // through catalogs[19]. Chapters already bought add nothing to coin or to the ids.
        for (i in nextChapter until chapterNum + nextChapter) {
            if (!FunUtils.isBuyThisChapter(book.book_id, catalogs[i - 1]._id)) {
                coin += FunUtils.calcCoin(catalogs[i - 1].words_count, book.word_coin)
                chapter_ids.append(catalogs[i - 1]._id).append(",")
            }
        }
        tvCoin.text = "$coin"
    }

    /**
     * All three options are reset to the unselected background, then only v is highlighted.
     */
    fun checkFocus(v: View) {
        tvTenChapters.setBackgroundResource(R.drawable.sp_stroke_divider4_50dp)
        tvChapters.setBackgroundResource(R.drawable.sp_stroke_divider4_50dp)
        llChangeChapters.setBackgroundResource(R.drawable.sp_stroke_divider4_50dp)
        when (v) {
            tvTenChapters -> {
                tvTenChapters.setBackgroundResource(R.drawable.sp_primary_stroke)
            }
            tvChapters -> {
                tvChapters.setBackgroundResource(R.drawable.sp_primary_stroke)
            }
            llChangeChapters -> {
                llChangeChapters.setBackgroundResource(R.drawable.sp_primary_stroke)
            }
        }
    }
}
