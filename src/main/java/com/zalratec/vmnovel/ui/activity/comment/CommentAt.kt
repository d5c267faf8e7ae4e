/*
 * Shows one book's comments as a paged list, with a header giving the book's score, the number of
 * raters and a rating bar for the user's own vote. configViews builds the header, the adapter and
 * the refresh, load-more and praise listeners, and initDatas asks for page 1. Each page goes
 * through loadColumnData to setColumnData, which replaces the list on page 1 and appends on later
 * pages. Comments sent as a CommentEvent over RxBus are put at the top of the list, and that
 * subscription is removed in onDestroy. The companion launch passes bookId, bookName and
 * book_level, which configViews reads back.
 */
package com.zalratec.vmnovel.ui.activity.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.base.bus.RxSubscriptions
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.CommentBean
import com.zalratec.vmnovel.data.entity.CommentEvent
import com.zalratec.vmnovel.data.entity.CommentResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.vw_recyclerview.*

class CommentAt : BaseActivity() {
    // Keeps the end-of-list footer from being added twice. It is set when a load-more page comes
    // back empty and cleared when page 1 is reloaded.
    var isLoadFooter: Boolean = false
    private var bookId = 0

    private var pageIndexMap = hashMapOf<Int, Int>()
    // Last page number that was appended; load-more asks for pageIndex + 1. Example: after pages 1
    // and 2 it is 2, so the next request is for page 3, and if page 3 is empty it stays 2.
    private var pageIndex = 1

    private val layoutManager = LinearLayoutManager(this)

    private lateinit var adapter: CommentAdp
    private var subscription: Disposable? = null



    // Sends the opposite of the current praise state. Only when the server code counts as success
    // does it copy that state into the bean, change likes by one and redraw. Example: likes 5 with
    // is_praise 0 sends 1, and the row then shows 6. Loading is dismissed in onFinish whatever the
    // result.
    private fun commentPraise2(position: Int, bean: CommentBean) {
        showLoading()
        // Toggle: an already praised comment gets un-praised
        val praise = if (bean.is_praise == 1) {
            0
        } else {
            1
        }
        BookApi.getInstance().commentPraise(bean.book_id, bean.id, praise).subscribe(object : SimpleEasySubscriber<BaseBean>() {
            override fun onFinish(suc: Boolean, result: BaseBean?, throwable: Throwable?) {
                super.onFinish(suc, result, throwable)
                dismissLoading()
            }

            override fun onSuccess(t: BaseBean) {
                if (FunUtils.isSuccess(t.code)) {
                    bean.is_praise = praise
                    if (praise == 1) {
                        bean.likes = bean.likes + 1
                    } else {
                        bean.likes = bean.likes - 1
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            override fun getClassType(): Class<BaseBean> {
                return BaseBean::class.java
            }
        })
    }


    // Asks for page c with 10 items per page and hands the response to setColumnData. On error
    // both the refresh and load-more indicators are stopped so neither keeps spinning.
    private fun loadColumnData(c: Int) {
        showLoading()
        BookApi.getInstance().apiCommentList(bookId, c, 10).subscribe(object : SimpleEasySubscriber<CommentResp>() {
            override fun onFinish(suc: Boolean, t: CommentResp?, throwable: Throwable?) {
                super.onFinish(suc, t, throwable)
                dismissLoading()
            }

            override fun onSuccess(t: CommentResp) {
                super.onSuccess(t)
                setColumnData(c, t)
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                mRefresh.finishLoadMore()
                mRefresh.finishRefresh()
            }

            override fun getClassType(): Class<CommentResp> {
                return CommentResp::class.java
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setColumnData(pageIndex: Int, s: CommentResp?) {
        // A failed response code leaves the list as it is and only stops both indicators.
        if (FunUtils.isSuccess(s?.code)) {
            val datas = s?.result?.list
            // Page 1 does not set this.pageIndex here; the refresh listener resets it, and it
            // starts at 1 for the first load.
            if (pageIndex == 1) {
                if (datas != null) {
                    headerView.findViewById<TextView>(com.biquge.mianfei.reds.R.id.tvNum).text = "${s?.result?.total_number}人参与了评分"
                    adapter.replaceData(datas)
                }
                mRefresh.finishRefresh()
                // Turns load-more back on after an earlier end-of-list, and the old footer is
                // removed just below.
                mRefresh.setNoMoreData(false)
                isLoadFooter = false
                //重置新的
                if (adapter.footerLayoutCount != 0) {
                    adapter.removeAllFooterView()
                }

            } else {
                // pageIndex moves forward only when the page had items, so after an empty page the
                // same number is asked for again.
                if ((datas?.size ?: 0) > 0) {
                    datas?.let { adapter.addData(it) }
                    this.pageIndex = pageIndex
                    mRefresh.finishLoadMore()
                } else {
                    mRefresh.finishLoadMoreWithNoMoreData()
                    if (!isLoadFooter) {
                        isLoadFooter = true
                        val view = LayoutInflater.from(this).inflate(R.layout.vw_footer_bottomline, null)
                        adapter.addFooterView(view)
                    }

                }
            }
        } else {
            mRefresh.finishRefresh()
            mRefresh.finishLoadMore()
        }

    }

    // Inserts each posted comment at position 0 on the main thread. The disposable is kept so
    // onDestroy can remove it from RxSubscriptions.
    fun registerRxBus() {
        subscription = RxBus.get().toObservable(CommentEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            adapter.addData(0, it.comment)
        }
        RxSubscriptions.add(subscription)
    }

    @SuppressLint("InflateParams")
    override fun configViews() {
        registerRxBus()
        if (FunUtils.isDarkTheme()) {
            mTitleBar.setBackgroundColor(getResColor(R.color._2A313A))
            mTitleBar.setLeftSrc(R.drawable.ic_login_back)
            layout.setBackgroundColor(ContextCompat.getColor(this, R.color._21272E))
        }
        // Pads the root by the status bar height so the title bar sits below the status bar.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // bookId is 0 when the extra is missing.
        bookId = intent.getIntExtra("bookId", 0)
        mTitleBar.visibility = View.VISIBLE
        mTitleBar.setShowLine(true)
        mTitleBar.setTitle(intent.getStringExtra("bookName"))
        mTitleBar.setOnClickLeftListener { finish() }

        mRecyclerView.layoutManager = layoutManager
        this.adapter = CommentAdp()
        adapter.bindToRecyclerView(mRecyclerView)

        // A pull to refresh always starts again from page 1.
        mRefresh.setOnRefreshListener { _ ->
            pageIndex = 1
            loadColumnData(1)
        }
        // Runs for the viewClick child view that CommentAdp registers on each row, and toggles
        // praise on that row's bean.
        adapter.setOnItemChildClickListener { _, _, position ->
            commentPraise2(position, adapter.data[position])
        }

        mRefresh.setOnLoadMoreListener { _ ->
            loadColumnData(pageIndex + 1)
        }
        headerView = LayoutInflater.from(this).inflate(R.layout.it_commend_header, null)
        adapter.addHeaderView(headerView)
        //评论
        val book_level = intent.getStringExtra("book_level") ?: ""
        val rbComment = headerView.findViewById<RatingBar>(R.id.rbComment)
        headerView.findViewById<TextView>(R.id.tvScore).text = book_level
        headerView.findViewById<RatingBar>(R.id.rbBook).rating = book_level.toFloat() / 2
        // The submit text and the floating ivSuspend button both open the comment dialog with the
        // stars picked in rbComment, cut to an int. Example: 3.5 becomes 3.
        headerView.findViewById<TextView>(com.biquge.mianfei.reds.R.id.tvCommit).setOnClickListener {
            DialogUtils.showCommentDialog(this, bookId, rbComment.rating.toInt())
        }

        ivSuspend.visibility = View.VISIBLE
        ivSuspend.setOnClickListener {
            DialogUtils.showCommentDialog(this, bookId, rbComment.rating.toInt())
        }
    }

    // Set in configViews; setColumnData later writes the rater count into its tvNum.
    private lateinit var headerView: View
    override fun onDestroy() {
        super.onDestroy()
        // Removes the RxBus subscription so the handler stops adding to this adapter once the
        // activity is gone.
        RxSubscriptions.remove(subscription)
    }

    override fun initDatas() {
        loadColumnData(1)
    }

    // In dark theme the immersion bar is reset to light status bar text on the dark title color;
    // otherwise the base activity's status bar is used.
    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A)
                    .init()
        } else {
            super.initStatusBar()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.vw_recyclerview
    }

    override fun getPageName(): String {
        return "书籍评论页面"
    }

    // The extra keys must match the ones configViews reads: bookId as an int, bookName and
    // book_level as strings.
    companion object CommentLauncher {
        fun launch(context: Context, id: Int, bookName: String, book_level: String) {
            val intent = Intent(context, CommentAt::class.java)
            intent.putExtra("bookId", id)
            intent.putExtra("bookName", bookName)
            intent.putExtra("book_level", book_level)
            context.startActivity(intent)
        }
    }

    // Binds one CommentBean per row. The score is halved for the stars as in the header, and the
    // praise icon is the filled one only when is_praise is 1.
    class CommentAdp : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.it_comment) {
        override fun convert(helper: BaseViewHolder, bean: CommentBean?) {
            bean?.let {
                helper.setText(R.id.tvNick, it.nickname)
                helper.setRating(com.biquge.mianfei.reds.R.id.ratingBar, it.score / 2f)
                helper.setText(R.id.tvComment, it.content)
                helper.setText(R.id.tvTime, it.create_time.toString())
                helper.setText(R.id.tvPraiseNum, it.likes.toString())

                // With setGone the second argument true shows the view and false hides it, so a
                // reply is shown with its prefix only when reply_msg is non-empty.
                if (TextUtils.isEmpty(it.reply_msg)) {
                    helper.setGone(R.id.tvReply, false)
                } else {
                    helper.setGone(R.id.tvReply, true)
                    helper.setText(R.id.tvReply, "客服MM:" + it.reply_msg)
                }

                if (it.is_praise == 1) {
                    helper.setImageResource(R.id.ivPraise, R.drawable.ic_comment_praise_1)
                } else {
                    helper.setImageResource(R.id.ivPraise, R.drawable.ic_comment_praise)
                }
                ImgLoader.loadAvatar(helper.getView<View>(R.id.ivHead) as ImageView, it.pic)
                // Without this registration the activity's child click listener, and with it
                // praise toggling, would never fire for the row.
                helper.addOnClickListener(com.biquge.mianfei.reds.R.id.viewClick)
            }

        }

    }


}
