/*
 * Backs a book detail screen: apiBookDetail fetches the book, falling back to apiDetail on a 404,
 * and loadDetailData stores it, builds the multi-type observableList and starts the comment,
 * author-books and catalog requests. Layouts for the header, recommendation block, comment block
 * and bottom bar depend on the FunUtils.tmp_detail template string, which onCreate applies before
 * any data arrives. Inner item view models read the outer book, bookId and catalogs, so they are
 * only created after loadDetailData has set book. One-shot UI signals go out through uc, shelf
 * state through joinBookTxt and isJoined, and every reading entry point funnels into startRead.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ChapterWrapper
import com.zalratec.vmnovel.data.entity.CommentBean
import com.zalratec.vmnovel.data.entity.CommentResp
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.ItCommentBinding
import com.zalratec.vmnovel.databinding.ItDetailBottomfun1Binding
import com.zalratec.vmnovel.databinding.ItDetailBottomfun2Binding
import com.zalratec.vmnovel.databinding.ItDetailBottomfun3Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter
import com.zalratec.vmnovel.mvvmhabit.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.comment.CommentAt
import com.zalratec.vmnovel.ui.activity.invitecode.InviteCodeAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.ui.commonvm.BookItemVM
import com.zalratec.vmnovel.ui.commonvm.CommentItemVM
import com.zalratec.vmnovel.ui.dialog.DetailIntroDg
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.RvFastScroller
import com.zalratec.vmnovel.utils.StringUtils
import com.zalratec.vmnovel.utils.manager.CacheManager
import com.scwang.smartrefresh.layout.api.RefreshLayout

import me.tatarka.bindingcollectionadapter2.ItemBinding

import retrofit2.adapter.rxjava.HttpException

import rx.Subscriber

class DetailViewModel : BaseViewModel<BaseRepository>() {

    //封装一个界面发生改变的观察者
    var uc: UIChangeObservable = UIChangeObservable()
    /**
     * Set only by apiBookDetail and 0 before that, so commentAdd, the comment request and the
     * retry command all depend on that call having run first.
     */
    private var bookId = 0

    /**
     * Signals posted by this view model: catalogLayout carries the sort flag (true after switching
     * to "正序"), drawerLock is 0 when the drawer opens and 1 when it closes, loadMore says whether
     * another author page may exist, isHaveNetwork carries the detail load result, and openCatalog
     * carries the toggled catalog drawer state.
     */
    inner class UIChangeObservable {

        internal var catalogLayout = SingleLiveEvent<Boolean>()
        internal var drawerLock = SingleLiveEvent<Int>()
        //加载更多动画状态
        internal var loadMore = SingleLiveEvent<Boolean>()
        internal var isTop = SingleLiveEvent<Boolean>()
        internal var isHaveNetwork = SingleLiveEvent<Boolean>()
        internal var openCatalog = SingleLiveEvent<Boolean>()

        internal var tobBgColor = MutableLiveData<Int>()
    }

    /**
     * Created in initMainData and null until the detail loads, which is why commentAdd and
     * apiCommentList reach it through safe calls.
     */
    var commentItem: CommentViewModel? = null

    /**
     * Only created when tmp_detail is "6"; under any other template it stays null and
     * apiFirstChapter's result is dropped by the safe call.
     */
    var firstChapterItem: FirstChapterViewModel? = null

    //加入/已加入书架
    var joinBookTxt: ObservableField<String> = ObservableField("加入书架")

    /**
     * Boolean twin of joinBookTxt; onResume, loadDetailData and joinSj always set the two together
     * so they cannot disagree.
     */
    var isJoined = ObservableField<Boolean>()


    /**
     * 根据 tmp_detail 模板切换详情页布局
     */
    inner class DetailTemplate {

        // Default title shown until loadDetailData replaces it with the book name.
        var titleName = ObservableField<String>("书籍详情")

        // Defaults equal the template "1" layouts, so any tmp_detail value that initTemlate does
        // not match keeps these.
        var headerItemResource: Int = R.layout.header_detail

        var allLikeItemResource: Int = R.layout.it_detail_like

        // Receives the bottom bar container from the layout and fills it through
        // bindBottomContainer with this outer view model.
        var viewBottomContainer: BindingCommand<View> = BindingCommand<View>({ view ->
            bindBottomContainer(this@DetailViewModel, view)
        })


        // Template "1" gets bottomfun_3, "6" gets bottomfun_2 and anything else bottomfun_1. Each
        // is inflated with attachToParent true, so it is added straight into the container, and
        // the outer view model is bound as viewModel. A view that is not a ViewGroup is left
        // untouched and stays in its current visibility.
        private fun bindBottomContainer(model: DetailViewModel, view: View) {
            if (FunUtils.tmp_detail == "1") {
                if (view is ViewGroup) {
                    view.visibility = View.VISIBLE
                    val b: ItDetailBottomfun3Binding = DataBindingUtil.inflate<ItDetailBottomfun3Binding>(LayoutInflater.from(view.context), R.layout.it_detail_bottomfun_3, view, true)
                    b.setVariable(BR.viewModel, model)
                }
            } else {
                if (view is ViewGroup) {
                    view.visibility = View.VISIBLE
                    if (FunUtils.tmp_detail == "6") {
                        val b: ItDetailBottomfun2Binding = DataBindingUtil.inflate<ItDetailBottomfun2Binding>(LayoutInflater.from(view.context), R.layout.it_detail_bottomfun_2, view, true)
                        b.setVariable(BR.viewModel, model)
                    } else {
                        val b: ItDetailBottomfun1Binding = DataBindingUtil.inflate<ItDetailBottomfun1Binding>(LayoutInflater.from(view.context), R.layout.it_detail_bottomfun_1, view, true)
                        b.setVariable(BR.viewModel, model)
                    }
                }
            }
        }

        // Maps the template to header and recommendation layouts; templates "4" to "6" share
        // it_detail_like_2. It must run before mainItemBinding resolves any item, which onCreate
        // guarantees.
        fun initTemlate() {
            when (FunUtils.tmp_detail) {
                "1" -> {
                    headerItemResource = R.layout.header_detail
                    allLikeItemResource = R.layout.it_detail_like
                }
                "2" -> {
                    headerItemResource = R.layout.header_detail_2
                    allLikeItemResource = R.layout.it_detail_like_2
                }
                "3" -> {
                    headerItemResource = R.layout.header_detail_3
                    allLikeItemResource = R.layout.it_detail_like_3
                }
                "4" -> {
                    headerItemResource = R.layout.header_detail_4
                    allLikeItemResource = R.layout.it_detail_like_2
                }
                "5" -> {
                    headerItemResource = R.layout.header_detail_5
                    allLikeItemResource = R.layout.it_detail_like_2
                }
                "6" -> {
                    headerItemResource = R.layout.header_detail_6
                    allLikeItemResource = R.layout.it_detail_like_2
                }
            }
        }
    }

    var template: DetailTemplate = DetailTemplate()


    /**
     * 获取作者更多书籍时候要用的 标志
     */
    var pageIndex = 1

    /**
     * Requires book to be set, because the author name is read with !!. It fetches page pageIndex
     * of the author's books and appends them to the end of observableList.
     */
    fun apiAuthorBooks(refreshLayout: RefreshLayout? = null) {
        BookApi.getInstance().getAuthorBooks(bookId, book.get()!!.author_name, pageIndex).subscribe(object : SimpleEasySubscriber<MultiBooksResp>() {
            override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

            override fun onSuccess(t: MultiBooksResp) {
                super.onSuccess(t)
                t.result?.let {

                    val size = it.size
                    if (size > 0) {

                        // The author title row is inserted only for the first non-empty page, so
                        // later pages continue under the same heading.
                        if (pageIndex == 1) {
                            AuthorTitleViewModel(this@DetailViewModel).apply {
                                itemType = TAG_AUTHOR_TITLE
                                observableList.add(this)
                            }
                        }

                        loadAuthorBooks(it)
                        // A page of 10 is treated as full. For example, 10 results advance
                        // pageIndex to 2 and post loadMore true, while 7 results keep pageIndex
                        // and post false. A null result posts nothing.
                        if (size == 10) {
                            pageIndex++
                        }
                        uc.loadMore.apply {
                            postValue(size == 10)
                        }
                    } else {
                        uc.loadMore.apply {
                            postValue(false)
                        }
                    }
                }
            }

            override fun onFinish(z: Boolean, resp: MultiBooksResp?, e: Throwable?) {
                super.onFinish(z, resp, e)
                // Ends the caller's load-more animation when the request finishes; the initial
                // call from loadDetailData passes no layout.
                refreshLayout?.finishLoadMore()
            }
        })
    }

    /**
     * Each book becomes a TAG_AUTHOR_BOOK item tagged with the author-books log source and the
     * "detail" log page, so it renders with it_book_info after the existing items.
     */
    fun loadAuthorBooks(books: List<Books.Book>) {
        val len = books.size
        for (i in 0 until len) {
            val item = BookItemVM(this, books[i], LogUpUtils.LOG_AUTHOR_BOOKS)
            item.setLogPage("detail")
            item.itemType = TAG_AUTHOR_BOOK
            item.setAuthorBook(true)
            observableList.add(item)
        }
    }

    /**
     * Only comments whose book_id matches the open book are shown; a comment for another book is
     * ignored.
     */
    fun commentAdd(commentBean: CommentBean) {
        if (bookId == commentBean.book_id) {
            commentItem?.addComment(commentBean)
        }
    }


    /**
     * The loaded book, null until loadDetailData. Several commands and requests read it with !!,
     * so they must not run before the detail has loaded.
     */
    var book: ObservableField<Books.Book> = ObservableField()

    /**
     * Filled by loadDetailData, for example "连载 共120章" for an ongoing book with 120 chapters.
     */
    var chapterInfo = ObservableField<String>("")

    /**
     * Starts as "倒序" with the arrow at 0 degrees; sortListenerCommand flips the label, the
     * rotation and the catalogLayout flag together.
     */
    var sortTxt = ObservableField<String>("倒序")

    var rotation = ObservableField<Float>(0f)

    /**
     * 来源，加入书架和曝光统计时上报
     */
    var from_source = ""

    /**
     * Every catalog row uses the same it_catalog layout bound to viewModel.
     */
    var itemBinding = ItemBinding.of<ItemViewModel<*>> { itemBinding, _, _ ->
        itemBinding.set(BR.viewModel, R.layout.it_catalog)
    }

    /**
     * Filled by apiChapters in catalog order; ChapterItemViewModel turns a row's position here
     * into a chapter number.
     */
    var catalogObservableList: ObservableList<ItemViewModel<*>> = ObservableArrayList()


    /**
     * Posts 0 when the drawer opens and 1 when it closes, for the observer of drawerLock.
     */
    var drawerListenerCommand: BindingCommand<Boolean> = BindingCommand<Boolean>({ isOpen ->
        if (isOpen) {
            uc.drawerLock.postValue(0)
        } else {
            uc.drawerLock.postValue(1)
        }
    })

    /**
     * Toggles the order: from "正序" back to "倒序" (rotation 0, posts false), otherwise to "正序"
     * (rotation 180, posts true).
     */
    var sortListenerCommand = BindingCommand<Any>({
        if (sortTxt.get() == "正序") {
            sortTxt.set("倒序")
            rotation.set(0f)
            uc.catalogLayout.postValue(false)
        } else {
            sortTxt.set("正序")
            rotation.set(180f)
            uc.catalogLayout.postValue(true)
        }
    })

    /**
     * Forwards whether the list is scrolled to the top to uc.isTop.
     */
    var scrollCommand = BindingCommand<ViewAdapter.ScrollDataWrapper>({ data ->
        uc.isTop.postValue(data.isTop)
    })

    /**
     * Set in onCreate from the SHARE_BOOK open status; hidden by default.
     */
    var isShowShare = ObservableField(View.GONE)


    var selfView: ObservableField<String> = ObservableField("view")

    /**
     * Closes the screen through BaseViewModel.finish.
     */
    var commandBack: BindingCommand<Any> = BindingCommand<Any>({
        finish()
    })

    /**
     * Closes DetailAt activities through ActivityUtils rather than only the current one.
     */
    var homeClickCommand: BindingCommand<Any> = BindingCommand<Any>({
        ActivityUtils.finishActivity(DetailAt::class.java)
    })

    /**
     * Does nothing until a book is loaded. The link is the SHARE_BOOK_URL resource, then the book
     * id, then channel and app id query parameters; for book 42 it becomes that base +
     * "42?td_channelid=android&appid=" + the app id.
     */
    var commandShareDg: BindingCommand<View> = BindingCommand<View>({ view ->
        if (book.get() != null) {
            val b = book.get()!!
            val url = FunUtils.getResourceString(R.string.SHARE_BOOK_URL) + b.book_id + "?td_channelid=android&appid=" + FunUtils.getAppID()
            val title = "发现一本好书《" + b.book_name + "》"
            val desc = "我在" + FunUtils.getResourceString(R.string.APP_NAME) + "看这本书，推荐给你"
            DialogUtils.showShareDialog(view.context, url, title, desc, b.book_cover)
            XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_SHARE, AppConstants.SHARE_DETAIL)
        }
    })

    var joinShuJiaCommand: BindingCommand<View> = BindingCommand<View>({ view ->
        joinShuJia(view)
    })

    /**
     * Opens the invite code screen from the bottom bar.
     */
    var mianAD: BindingCommand<View> = BindingCommand<View>({ view ->
        InviteCodeAt.start(view.context)
    })

    /**
     * Kept so loadDetailData can set the audio entry's visibility again once the book arrives
     * after the view was bound.
     */
    var viewAudioPlayer: View? = null

    var viewPlayer: BindingCommand<View> = BindingCommand<View>({ view ->
        viewAudioPlayer = view
        // 两个分支都隐藏音频播放入口
        if (book.get()?.is_player == 1) {
            viewAudioPlayer?.visibility = View.GONE
        } else {
            viewAudioPlayer?.visibility = View.GONE
        }
    })

    /**
     * 播放的点击事件
     */
    var commandPlayer: BindingCommand<View> = BindingCommand<View>({ view ->
        book.get()?.let {
            // Ignored until book is set; otherwise it opens the player screen for this book id.
            PlayerDetailAt.start(view.context, it.book_id)
        }
    })

    /**
     * Logs the tap, then opens the reader with index -100, a value distinct from the 1, 2 and -1
     * the header buttons pass. ReadAt alone decides what it means.
     */
    var commandRead: BindingCommand<Any> = BindingCommand<Any>({
        if (book.get() != null) {
            LogUpUtils.userAction("小说详情页", "书籍详情-立即阅读", book.get()?.book_name!!, "立即阅读按钮", book.get()?.book_id!!, book.get()?.book_name!!)
            startRead(-100)
        }
    })

    //没网的时候，进行重新加载的命令
    var noNetRefreshCommand: BindingCommand<Any> = BindingCommand<Any>({
        // A retry is only sent when connected, and it reuses the stored bookId, so it only works
        // after apiBookDetail has run once.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong("没有网络，请检查网络连接状态")
        } else {
            apiBookDetail(bookId)
        }
    })

    /**
     * Hides the network error view when isHaveNetwork is true and shows it when false.
     */
    var viewNetError: BindingCommand<View> = BindingCommand<View>({ view ->
        uc.isHaveNetwork.observeForever {
            view.visibility = if (it) View.GONE else View.VISIBLE
        }
    })

    /**
     * Attaches the fast scroller only when the bound view really is a RecyclerView.
     */
    var viewCatalogRv: BindingCommand<View> = BindingCommand<View>({ view ->
        if (view is RecyclerView) {
            RvFastScroller.initFastScroller(view)
        }
    })

    /**
     * Raw catalog entries appended by apiChapters; apiFirstChapter and FirstChapterViewModel read
     * catalogs[0], so they need at least one entry.
     */
    val catalogs = ArrayList<BookCatalogs.BookCatalog>()


    /**
     * itemType values that mainItemBinding switches on to pick each row's layout.
     */
    companion object {

        private const val TAG_HEAD = "head"
        private const val TAG_COMMENT = "comment"
        private const val TAG_FIRST_CHAPTER = "FirstChapter"
        private const val TAG_AUTHOR_TITLE = "author_title"
        private const val TAG_AUTHOR_BOOK = "author_book"
        private const val TAG_DIVIDER = "divider"
        private const val TAG_GUESS_LIKE = "guess_like"
        private const val TAG_ALL_LOOK = "all_look"
    }

    // 详情页多类型列表，按 itemType 选择布局
    var mainItemBinding = ItemBinding.of<MultiItemViewModel<*>> { itemBinding, _, item ->
        val itemType = item.itemType as String
        // The cast fails for any item whose itemType is not a String. Each item added in this
        // class sets one of the TAG_ constants. Header and recommendation layouts come from
        // template, so initTemlate must already have run.
        when (itemType) {
            TAG_HEAD -> {
                itemBinding.set(BR.viewModel, template.headerItemResource)
            }
            TAG_AUTHOR_TITLE -> {
                itemBinding.set(BR.viewModel, R.layout.it_author_title)
            }
            TAG_AUTHOR_BOOK -> {
                itemBinding.set(BR.viewModel, R.layout.it_book_info)
            }
            TAG_GUESS_LIKE, TAG_ALL_LOOK -> {
                itemBinding.set(BR.viewModel, template.allLikeItemResource)
            }
            TAG_FIRST_CHAPTER -> {
                itemBinding.set(BR.viewModel, R.layout.it_detail_first_chapter)
            }
            TAG_COMMENT -> {
                // Template "6" uses its own comment block layout, matching its different bottom
                // bar and header.
                if (FunUtils.tmp_detail == "6") {
                    itemBinding.set(BR.viewModel, R.layout.it_detail_comment_2)
                } else {
                    itemBinding.set(BR.viewModel, R.layout.it_detail_comment)
                }
            }
            TAG_DIVIDER -> {
                itemBinding.set(BR.viewModel, R.layout.vw_detail_footer)
            }
        }
    }
    /**
     * Rows in add order: header, comment block, the first-chapter preview (template "6" only),
     * "readers also read", then the author title and author books appended as pages arrive.
     */
    var observableList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList()

    // 作者其他作品的标题
    inner class AuthorTitleViewModel(viewModel: DetailViewModel) : MultiItemViewModel<DetailViewModel>(viewModel)

    /**
     * Formats every display string once from the book passed in, so later changes to the outer
     * book are not reflected. The tag and intro commands read that constructor book, not the
     * ObservableField of the same name.
     */
    inner class HeaderItemViewModel(viewModel: DetailViewModel, book: Books.Book) : MultiItemViewModel<DetailViewModel>(viewModel) {

        // Captured through viewTop; the template "6" cover only becomes the background if this
        // view is bound before Glide delivers the bitmap.
        var viewTopContainer: View? = null

        var book: ObservableField<Books.Book> = ObservableField()
        // book_level is a numeric string, and bookLevel holds half of it as a float; for example
        // "9" gives 4.5. A non-numeric level makes toFloat throw while the header is built.
        var book_level = ObservableField<String>()
        //评分
        var bookLevel = ObservableField<Float>()
        var bookDes = ObservableField<String>()
        var bookStatus = ObservableField<String>()
        var readNum = ObservableField<String>()
        var isShowWan = ObservableField<Boolean>(true)
        // 2 lines while collapsed and 1000 while expanded, which in practice lifts the limit.
        var maxLines = ObservableField(2)
        var isIntroSpread = ObservableField(false)
        var update = ObservableField<String>()
        var updateTime = ObservableField<String>()
        var chapterFirst = ObservableField<String>()
        var chapterSecond = ObservableField<String>()

        // 展开/收起简介
        var bookIntroListenerCommand = BindingCommand<Any>({
            // Flips the expanded flag and then picks maxLines from the new value.
            isIntroSpread.set(!isIntroSpread.get()!!)
            if (isIntroSpread.get()!!) {
                maxLines.set(1000)
            } else {
                maxLines.set(2)
            }
        })

        var commandBack = BindingCommand<Any>({
            this@DetailViewModel.finish()
        })

        var homeClickCommand = BindingCommand<Any>({
            ActivityUtils.finishActivity(DetailAt::class.java)
        })

        var viewTop = BindingCommand<View>({ view ->
            viewTopContainer = view
        })

        // The tag row is shown whenever the tag list exists, even an empty one; the individual
        // tags below handle their own visibility.
        var viewTag = BindingCommand<View>({ view ->
            view.visibility = if (book.book_tags != null) View.VISIBLE else View.GONE
        })

        // Each of the four tag views shows the tag at its position, or hides itself when the list
        // is too short. With 3 tags, tags 1 to 3 are visible and tag 4 is hidden.
        var viewTag1 = BindingCommand<View>({ view ->
            val tags = book.book_tags
            if (tags != null && tags.isNotEmpty()) {
                view.visibility = View.VISIBLE
                (view as TextView).text = book.book_tags[0]
            } else {
                view.visibility = View.GONE
            }
        })

        var viewTag2 = BindingCommand<View>({ view ->
            val tags = book.book_tags
            if (tags != null && tags.size > 1) {
                view.visibility = View.VISIBLE
                (view as TextView).text = book.book_tags[1]
            } else {
                view.visibility = View.GONE
            }
        })

        var viewTag3 = BindingCommand<View>({ view ->
            val tags = book.book_tags
            if (tags != null && tags.size > 2) {
                view.visibility = View.VISIBLE
                (view as TextView).text = book.book_tags[2]
            } else {
                view.visibility = View.GONE
            }
        })

        var viewTag4 = BindingCommand<View>({ view ->
            val tags = book.book_tags
            if (tags != null && tags.size > 3) {
                view.visibility = View.VISIBLE
                (view as TextView).text = book.book_tags[3]
            } else {
                view.visibility = View.GONE
            }
        })

        var selfView = ObservableField<String>("view")

        var commandIntro = BindingCommand<View>({ view ->
            LogUpUtils.userAction("小说详情页", "书籍详情-简介", book.book_name, "小说简介按钮", book.book_id, book.book_name)
            // Two ideographic spaces are prepended to indent the first line of the intro, as in
            // Chinese paragraph style.
            DetailIntroDg(view.context, "\u3000\u3000" + book.book_brief).show()
        })

        //点击更多目录，切换目录抽屉
        var moreListenerCommand = BindingCommand<Any>({
            LogUpUtils.userAction("小说详情页", "书籍详情-更多目录", book.book_name, "更多目录按钮", book.book_id, book.book_name)
            // Posts the opposite of the last value; with no value yet (null) it posts true, so the
            // first tap opens the catalog.
            uc.openCatalog.postValue(uc.openCatalog.value != true)
        })

        // The first, second and last-chapter buttons pass 1, 2 and -1 to startRead.
        var fistChapterCommand = BindingCommand<Any>({
            startRead(1)
        })

        var secondChapterCommand = BindingCommand<Any>({
            startRead(2)
        })

        var endChapterCommand = BindingCommand<Any>({
            startRead(-1)
        })

        // Set in init to the owning view model passed to the constructor.
        var superViewModel: DetailViewModel

        init {
            this.book.set(book)
            bookLevel.set(book.book_level.toFloat() / 2)
            book_level.set(book.book_level)
            val header_isFull = if (book.book_is_action == 1) {
                "已完结"
            } else {
                "连载中"
            }
            bookStatus.set(header_isFull)

            if (FunUtils.tmp_detail == "6") {
                // Template "6" shows the number without a unit suffix. Above 10000 it is shortened
                // through numberToString and isShowWan stays true; otherwise the raw count is
                // shown and isShowWan is false. Exactly 10000 takes the raw path.
                if (book.book_read_num > 10000) {
                    readNum.set(FunUtils.numberToString(book.book_read_num.toString()))
                } else {
                    isShowWan.set(false)
                    readNum.set(book.book_read_num.toString())
                }
                bookDes.set(String.format("%s · %s万字", book.category_name, FunUtils.numberToString(book.book_word_num.toString())))
            } else {
                bookDes.set(String.format("%s | %s | %s万字", header_isFull, book.category_name, FunUtils.numberToString(book.book_word_num.toString())))
                // Other templates put the unit into the text, for example "%s万人阅读" above 10000 and
                // "%s人阅读" at or below it.
                if (book.book_read_num > 10000) {
                    readNum.set(String.format("%s万人阅读", FunUtils.numberToString(book.book_read_num.toString())))
                } else {
                    readNum.set(String.format("%s人阅读", book.book_read_num))
                }
            }


            update.set(String.format("更新至 %s", book.chapter_new_name))
            updateTime.set(FunUtils.timeStampToString(book.update_time))

            // The chapter preview names are only set when the book carries that many chapters;
            // otherwise they stay null.
            if (book.chapters.size >= 1) {
                chapterFirst.set(book.chapters[0].chapter_name)
            }

            if (book.chapters.size >= 2) {
                chapterSecond.set(book.chapters[1].chapter_name)
            }

            superViewModel = this.viewModel

            // Template "6" loads the cover as a bitmap through the application context and sets it
            // as the header background when it is ready.
            if (FunUtils.tmp_detail == "6")
                Glide.with(XsApp.getInstance())
                        .asBitmap()
                        .load(book.book_cover)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                viewTopContainer?.background = BitmapDrawable(XsApp.getInstance().resources, resource)
                            }

                        })
        }
    }

    // 章节的binding实体
    inner class ChapterItemViewModel(viewModel: DetailViewModel, catalog: BookCatalogs.BookCatalog) : ItemViewModel<DetailViewModel>(viewModel) {

        /**
         * The catalog entry this row shows.
         */
        var catalog = ObservableField<BookCatalogs.BookCatalog>()

        var catalogTip = ObservableField<String>()

        init {
            this.catalog.set(catalog)
            // Needs the outer book to be set, because word_coin is read with !!. The tip is
            // derived from the book id, the book's coin price and this chapter.
            catalogTip.set(FunUtils.catalogTipStatus(bookId, book.get()!!.word_coin, catalog))
        }

        var itemClick = BindingCommand<Any>({
            // The chapter number comes from the row's position; the third row calls startRead(3).
            // indexOf is a linear search over the catalog list.
            startRead(viewModel.catalogObservableList.indexOf(this) + 1)
        })
    }

    /**
     * The bookId and categoryId parameters shadow the outer fields and are only used for the
     * recommendation request.
     */
    inner class LikeItemViewModel(viewModel: DetailViewModel, title: String, private val bookId: Int, private val categoryId: Int) : MultiItemViewModel<DetailViewModel>(viewModel) {

        /**
         * Null until the first successful fetch. After that, "换一批" rotates this list locally
         * instead of requesting again.
         */
        var loopList: MutableList<Books.Book>? = null
        var title = ObservableField<String>()
        /**
         * Number of books shown at once: 6 for template "6", 3 otherwise.
         */
        var showCount = if (FunUtils.tmp_detail == "6") 6 else 3
        var booksObservableList: ObservableList<BookItemVM> = ObservableArrayList()
        var itemBinding = ItemBinding.of<BookItemVM> { itemBinding, _, _ ->
            itemBinding.set(BR.viewModel, R.layout.it_detail_like_vm)
        }

        /**
         * The "换一批" button; each tap shows the next batch.
         */
        var chageListenerCommand = BindingCommand<Any>({
            apiGuessLike()
        })

        init {
            this.title.set(title)
            // Fetches as soon as the item is constructed, before it is even added to the list.
            apiGuessLike()
        }

        /**
         * The first call fetches; later calls rotate by showCount and refresh. With 9 books and
         * showCount 3, [0..8] becomes [3..8,0,1,2], so books 3, 4 and 5 appear. If the fetch
         * failed, loopList stays null and the next tap tries again.
         */
        private fun apiGuessLike() {
            //获取猜你喜欢
            val list = loopList
            if (list == null) {
                BookApi.getInstance().getMultiBooks(bookId, categoryId).subscribe(object : SimpleEasySubscriber<MultiBooksResp>() {
                    override fun getClassType(): Class<MultiBooksResp> = MultiBooksResp::class.java

                    override fun onSuccess(t: MultiBooksResp) {
                        super.onSuccess(t)
                        loopList = t.result?.toMutableList()
                        // Items are only built when the response had a result list.
                        if (loopList != null) load()
                    }

                })
            } else {
                loopList(list, showCount)
                load()
            }
        }

        fun load() {
            // The first load creates the item view models. Later loads update those same items in
            // place, so the list size stays the same.
            if (booksObservableList.isEmpty()) {
                // The first fill creates min(showCount, size) items; 2 books with showCount 3 give
                // 2 items. Later refreshes index loopList up to that count, which holds because
                // the fetched list keeps its size when rotated.
                for (i in 0 until minOf(showCount, loopList!!.size)) {
                    BookItemVM(viewModel, loopList!![i], "", "").apply {
                        setFrom("detail")
                        booksObservableList.add(this)
                    }
                }
            } else {
                for (i in 0 until booksObservableList.size) {
                    (booksObservableList[i]).apply {
                        updateBook(loopList!![i])
                    }
                }
            }
        }


        // 把前 loopSize 本书依次移到末尾，实现换一批
        fun loopList(loopList: MutableList<Books.Book>?, loopSize: Int = 3) {
            // Null, empty and non-positive sizes are skipped. Each step moves the head to the
            // tail, so a list shorter than loopSize wraps; 2 books rotated 3 times end up shifted
            // by one.
            if (loopList != null && loopList.size != 0 && loopSize > 0) {
                for (i in 0 until loopSize) {
                    loopList.add(loopList.removeAt(0))
                }
            }
        }


    }

    /**
     * Two comment slots whose layouts are inflated lazily into their containers. tmp1 and tmp2
     * hold comments that arrive before their container has been bound.
     */
    inner class CommentViewModel(viewModel: DetailViewModel) : MultiItemViewModel<DetailViewModel>(viewModel) {

        private var binding1: ItCommentBinding? = null
        private var binding2: ItCommentBinding? = null

        /**
         * The comment currently in slot 1; addComment moves it down to slot 2 before placing the
         * new one.
         */
        var commentVM: CommentItemVM? = null
        var tmp1: CommentItemVM? = null
        var tmp2: CommentItemVM? = null

        var selfView = ObservableField<String>("view")

        //没有评论/更多评论 默认隐藏
        var showNoComment = ObservableField<Int>(View.GONE)
        var showMoreComment = ObservableField<Int>(View.GONE)

        var showSecondComment = ObservableField<Int>(View.GONE)
        var commentTitle = ObservableField<String>("书评")

        var editComment = BindingCommand<View>({ it ->
            DialogUtils.showCommentDialog(it.context, bookId)
        })

        /**
         * Inflates at most once per slot and binds any comment already waiting in tmp1; comment2
         * below does the same for slot 2.
         */
        var comment1 = BindingCommand<View>({ view ->
            if (view is ViewGroup && binding1 == null) {
                binding1 = DataBindingUtil.inflate<ItCommentBinding>(LayoutInflater.from(view.context), R.layout.it_comment, view, true)
                tmp1?.let {
                    binding1?.setVariable(BR.viewModel, it)
                }
            }
        })

        var comment2 = BindingCommand<View>({ view ->
            if (view is ViewGroup && binding2 == null) {
                binding2 = DataBindingUtil.inflate<ItCommentBinding>(LayoutInflater.from(view.context), R.layout.it_comment, view, true)
                tmp2?.let {
                    binding2?.setVariable(BR.viewModel, it)
                }
            }
        })

        //跳转全部书评页面
        var moreComment = BindingCommand<View>({ it ->
            CommentAt.launch(it.context, bookId, book.get()!!.book_name, book.get()!!.book_level)
        })

        // 新评论放在第一条，原第一条移到第二条
        fun addComment(commentBean: CommentBean) {
            // The previous first comment is pushed to slot 2 before the new one takes slot 1, so
            // the two newest stay visible.
            if (commentVM != null) {
                bind2ViewModel(commentVM!!)
                bind1ViewModel(CommentItemVM(this@DetailViewModel, commentBean))
            } else {
                bind1ViewModel(CommentItemVM(this@DetailViewModel, commentBean))
            }
        }

        /**
         * Becomes the new commentVM and sets the "no comment" and "more comments" flags to GONE
         * before binding or parking the comment.
         */
        fun bind1ViewModel(commentVM: CommentItemVM) {
            this.commentVM = commentVM
            showMoreComment.set(View.GONE)
            showNoComment.set(View.GONE)

            // 布局还未创建时先暂存，创建后再绑定
            if (binding1 == null) {
                tmp1 = commentVM
            } else {
                binding1?.setVariable(BR.viewModel, commentVM)
            }
        }


        fun bind2ViewModel(commentVM: CommentItemVM) {
            // Sets the second-slot flag to GONE and binds the comment, or parks it in tmp2 until
            // the slot view exists.
            showSecondComment.set(View.GONE)
            if (binding2 == null) {
                tmp2 = commentVM
            } else {
                binding2?.setVariable(BR.viewModel, commentVM)
            }
        }

        fun setCommentNum(num: Int) {
            // For example, 37 gives "书评 · 37".
            commentTitle.set("书评 · $num")
        }


    }


    /**
     * Reveals the first chapter in count parts, one more per tap, and finally opens chapter 2.
     */
    inner class FirstChapterViewModel(viewModel: DetailViewModel) : MultiItemViewModel<DetailViewModel>(viewModel) {
        /**
         * Number of parts shown beyond the first; commandRead raises it on every tap.
         */
        var index = 0

        var isShowFirstchapter = ObservableField<Boolean>(false)

        var firstChapterName = ObservableField<String>()

        var readTip = ObservableField<String>()

        var textContent = ObservableField<String>()

        var tmpText = StringBuilder()

        val count = 6

        private var textList: MutableList<String> = ArrayList()

        var selfView = ObservableField<String>("view")

        /**
         * Needs catalogs to hold at least one entry for the title. Content is split into count
         * parts, with the last taking the remainder: 100 characters give itemSize 16, five parts
         * of 16 and a last part of 20. With fewer than 6 characters, itemSize is 0, so the first
         * five parts are empty and the last holds everything.
         */
        fun chapterContent(chapterContent: String) {
            isShowFirstchapter.set(true)
            firstChapterName.set("第一章 " + catalogs[0].chapter_name)
            readTip.set("抢先阅读第一章")
            val content = StringUtils.formatContent(chapterContent)
            val totalSize = content.length

            // 按 count 等分章节内容，最后一段取剩余全部
            val itemSize = totalSize / count

            var start = 0
            for (i in 0 until count) {
                if (i == count - 1) {
                    textList.add(content.substring(start, content.length))
                } else {
                    val end = start + itemSize
                    textList.add(content.substring(start, end))
                    start = end
                }
            }

            tmpText.append(this.textList[0])
            textContent.set(tmpText.toString())
        }

        var commandRead = BindingCommand<View>({
            // Tap trace: index 1 to 4 append parts 1 to 4, index 5 appends the last part and
            // changes the tip, index 6 opens chapter 2, and later taps do nothing.
            index++
            if (index <= count) {
                if (index == count) {
                    startRead(2)
                } else {
                    tmpText.append(this.textList[index])
                    textContent.set(tmpText.toString())

                    if (index == count - 1) {
                        readTip.set("立即阅读第二章")
                    }
                }
            }

        })
    }

    inner class FooterItemViewModel(viewModel: DetailViewModel) : MultiItemViewModel<DetailViewModel>(viewModel)


    /**
     * Re-checks the app bookshelf on every resume, so a shelf change made on another screen shows
     * when the user returns.
     */
    override fun onResume() {
        super.onResume()
        book.get()?.let {
            //遍历书架
            joinBookTxt.set(if (XsApp.getInstance().getBookshelf().contains(it)) "已加入书架" else "加入书架")
            isJoined.set(XsApp.getInstance().getBookshelf().contains(it))
        }
    }

    /**
     * Stores bookId before requesting so the retry, comment and recommendation calls use it. A 404
     * falls back to apiDetail's endpoint, and any other error marks the network as missing. The
     * loading dialog is dismissed in onFinish; the fallback shows its own.
     */
    fun apiBookDetail(bookId: Int) {
        this.bookId = bookId
        showDialog()
        BookApi.getInstanceStatic().getNovelDetail(bookId)
                .subscribe(object : SimpleEasySubscriber<BookResp>() {
                    override fun getClassType(): Class<BookResp> = BookResp::class.java

                    public override fun onError(e: Throwable?) {
                        super.onError(e)
                        if (e is HttpException) {
                            if (e.code() == 404) {
                                this@DetailViewModel.apiDetail(bookId)
                            } else {
                                this@DetailViewModel.uc.isHaveNetwork.setValue(false)
                            }
                        } else {
                            this@DetailViewModel.uc.isHaveNetwork.setValue(false)
                        }
                    }

                    override fun onSuccess(t: BookResp) {
                        super.onSuccess(t)
                        this@DetailViewModel.loadDetailData(t)
                        // Exposure is reported only after the detail has loaded, because it reads
                        // the book id with !!.
                        this@DetailViewModel.apiBookExpose()
                    }

                    override fun onFinish(z: Boolean, resp: BookResp?, e: Throwable?) {
                        super.onFinish(z, resp, e)
                        this@DetailViewModel.dismissDialog()
                    }
                })
    }

    private fun joinShuJia(view: View) {
        // An already shelved book only gets a toast.
        if (joinBookTxt.get() == "已加入书架") {
            showToast("已加入书架")
            return
        }
        book.get()?.let {
            LogUpUtils.userAction("小说详情页", "书籍详情-加入书架", it.book_name, "加入书架按钮", it.book_id, it.book_name)
            val size = XsApp.getInstance().getBookshelf().size
            val adsCount = XsApp.getInstance().getSysInitBean()?.sys_conf?.ads_book_shelf_count
            // 书架数量到达广告间隔时，提示看视频扩充容量
            if (adsCount != null && adsCount != 0 && size % adsCount == 0 && FunUtils.isAdPosExist(AdPostion.SJ_ADD_VIDEO)) {
                DialogUtils.showCommonDialog(view.context, "书架提示", "书架已满,看视频扩充容量", { _, _ ->
                    joinSj()
                    if (view.context is Activity) {
                        RewardVideoActivity.start(view.context as Activity, AdPostion.SJ_ADD_VIDEO, it.book_id)
                    }
                })
            } else {
                joinSj()
            }
        }
    }

    /**
     * Shows the loading dialog, tracks the event and adds the book; status 1 in the callback means
     * the book is now on the shelf, and any other status resets the labels.
     */
    fun joinSj() {
        showDialog()

        XsApp.getInstance().trackEventWithLabel(AppConstants.EVENT_ADD_SHELF, "${book.get()?.book_name}-${book.get()?.book_id}")

        FunUtils.joinShuJia(null, book.get(), from_source, object : FunUtils.SJCallBack {
            override fun callBack(status: Int) {
                dismissDialog()
                joinBookTxt.set(if (status == 1) "已加入书架" else "加入书架")
                isJoined.set(status == 1)
            }
        })
    }

    /**
     * Fallback detail request used after a 404; a failed response marks the network as missing.
     */
    fun apiDetail(bookId: Int) {
        showDialog()

        BookApi.getInstance().getDetail(bookId)
                .subscribe(object : SimpleEasySubscriber<BookResp>() {
                    override fun getClassType(): Class<BookResp> = BookResp::class.java

                    override fun onSuccess(t: BookResp) {
                        super.onSuccess(t)
                        this@DetailViewModel.loadDetailData(t)
                        this@DetailViewModel.apiBookExpose()
                    }

                    override fun onFail(reason: String) {
                        super.onFail(reason)
                        this@DetailViewModel.uc.isHaveNetwork.setValue(false)
                    }

                    override fun onFinish(z: Boolean, resp: BookResp?, e: Throwable?) {
                        super.onFinish(z, resp, e)
                        this@DetailViewModel.dismissDialog()
                    }
                })

    }

    fun loadDetailData(t: BookResp) {
        // The response must carry a result, because book_id is read with !!.
        LogUpUtils.userAction("小说详情页", "书籍详情页", t.result?.book_name.toString(), "打开小说详情页", t.result?.book_id!!, t.result?.book_name.toString())

        template.titleName.set(t.result?.book_name.toString())

        // Hides the network error view before the rows are built.
        uc.isHaveNetwork.setValue(true)
        // book must be set before initMainData and the requests below, since each of them reads it
        // with !!.
        book.set(t.result)
        joinBookTxt.set(if (XsApp.getInstance().getBookshelf().contains(book.get())) "已加入书架" else "加入书架")
        isJoined.set(XsApp.getInstance().getBookshelf().contains(book.get()))
        val s = if (book.get()!!.book_is_action == 1) "完结" else "连载"
        chapterInfo.set(String.format("%s 共%d章", s, book.get()!!.chapter_count))

        initMainData()
        apiCommentList()
        apiAuthorBooks()
        apiChapters()

        if (book.get()?.is_player == 1) {
            viewAudioPlayer?.visibility = View.GONE
        } else {
            viewAudioPlayer?.visibility = View.GONE
        }
    }

    /**
     * Rows are added in display order; author rows from apiAuthorBooks land after these because
     * they are appended later.
     */
    private fun initMainData() {

        val b = book.get()!!

        HeaderItemViewModel(this, b).apply {
            itemType = TAG_HEAD
            observableList.add(this)
        }

        //评论
        commentItem = CommentViewModel(this).apply {
            itemType = TAG_COMMENT
            observableList.add(this)
        }

        if (FunUtils.tmp_detail == "6") {
            firstChapterItem = FirstChapterViewModel(this).apply {
                itemType = TAG_FIRST_CHAPTER
                observableList.add(this)
            }
        }

        // Uses the outer bookId and the book's category to fetch books read by readers of this
        // one.
        LikeItemViewModel(this, "这本书的读者都在看", bookId, book.get()!!.category_id).apply {
            itemType = TAG_GUESS_LIKE
            observableList.add(this)
        }


    }

    /**
     * Same handling as apiChapters but through a different catalog endpoint; a 404 there falls
     * back to apiChapters.
     */
    private fun apiGetChapters() {
        BookApi.getInstanceStatic().getCatalog(book.get()!!.book_id).subscribe(object : SimpleEasySubscriber<BookCatalogs>() {
            override fun getClassType(): Class<BookCatalogs> = BookCatalogs::class.java

            override fun onSuccess(t: BookCatalogs) {
                t.result?.let {
                    catalogs.addAll(it)
                    CacheManager.getInstance().saveCatalogs(book.get()!!.book_id, it)

                    for (catalog in it) {
                        catalogObservableList.add(ChapterItemViewModel(this@DetailViewModel, catalog))
                    }

                    if (FunUtils.tmp_detail == "6")
                        this@DetailViewModel.apiFirstChapter()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e is HttpException && e.code() == 404) {
                    apiChapters()
                }
            }

        })
    }

    private fun apiCommentList() {
        // Requests the first page of 10 comments. Only the first two fill the slots, and the title
        // uses total_number, not the page size.
        BookApi.getInstance().apiCommentList(bookId, 1, 10).subscribe(object : SimpleEasySubscriber<CommentResp>() {
            override fun getClassType(): Class<CommentResp> = CommentResp::class.java

            override fun onSuccess(t: CommentResp) {
                super.onSuccess(t)
                t.result?.list?.let {
                    // An empty list leaves both slots and the count untouched.
                    if (it.isNotEmpty()) {
                        commentItem?.apply {
                            setCommentNum(t.result?.total_number ?: 0)
                        }
                        commentItem?.apply {
                            bind1ViewModel(CommentItemVM(this@DetailViewModel, it[0]))
                        }
                    }
                    if (it.size > 1) {
                        commentItem?.apply {
                            bind2ViewModel(CommentItemVM(this@DetailViewModel, it[1]))
                        }
                    }
                }
            }
        })
    }


    /**
     * Appends the catalog to catalogs and the drawer list and caches it by book id. Template "6"
     * then loads the first chapter, which needs catalogs[0] to exist.
     */
    private fun apiChapters() {
        BookApi.getInstance().getCatalogApi(book.get()!!.book_id).subscribe(object : SimpleEasySubscriber<BookCatalogs>() {
            override fun getClassType(): Class<BookCatalogs> = BookCatalogs::class.java

            override fun onSuccess(t: BookCatalogs) {
                t.result?.let {
                    catalogs.addAll(it)
                    CacheManager.getInstance().saveCatalogs(book.get()!!.book_id, it)

                    for (catalog in it) {
                        catalogObservableList.add(ChapterItemViewModel(this@DetailViewModel, catalog))
                    }

                    if (FunUtils.tmp_detail == "6")
                        this@DetailViewModel.apiFirstChapter()
                }
            }
        })
    }

    //获取第一章的内容，优先读本地缓存
    fun apiFirstChapter() {
        // A cached chapter file is used first; the book id falls back to 1 when no book is set.
        val text: String? = FileUtils.loadStringFromFile(FileUtils.getChapterPath(book.get()?.book_id ?: 1, catalogs[0]._id))

        if (text != null) {
            firstChapterItem?.chapterContent(text)
        } else {
            val params = HashMap<String, Int>()
            params["book_id"] = book.get()?.book_id ?: 1
            params["chapter_id"] = catalogs[0]._id
            params["is_free"] = catalogs[0].is_free
            // On a network fetch the content is cached, so the next open reads it from file.
            // Errors are ignored, and the preview simply stays hidden.
            BookApi.getInstance().getChapterAsync(params).subscribe(object : Subscriber<ChapterWrapper>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {

                }

                override fun onNext(wrapper: ChapterWrapper?) {
                    val content = wrapper?.rows?.content
                    if (content != null) {
                        CacheManager.getInstance().saveChapterFile(book.get()?.book_id ?: 1, catalogs[0]._id, wrapper.rows.content)
                        firstChapterItem?.chapterContent(content)
                    }

                }
            })
        }


    }


    /**
     * Applies the template before any detail data arrives, so mainItemBinding and the bottom bar
     * see the final layouts.
     */
    public override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().trackPage("书籍详情", true)
        isShowShare.set(if (FunUtils.checkOpenStatus(OpenStatus.SHARE_BOOK)) View.VISIBLE else View.GONE)
        template.initTemlate()
    }

    /**
     * Reports that this book was shown, with from_source and type 2; the response and any error
     * are ignored.
     */
    private fun apiBookExpose() {
        BookApi.getInstanceStatistic()
                .bookExpose(from_source, 2, book.get()!!.book_id.toString())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                    }

                    override fun onNext(t: Any?) {
                    }
                })
    }

    /**
     * 打开阅读页的时候，需要传当前书籍，以及从目录跳转的章节index
     */
    private fun startRead(index: Int) {
        // ReadAt receives the whole book under the key "bookCityBaseFg" and the chapter index
        // chosen by the caller.
        val bun = Bundle()
        bun.putSerializable("bookCityBaseFg", book.get())
        bun.putInt("index", index)
        startActivity(ReadAt::class.java, bun)
    }
}
