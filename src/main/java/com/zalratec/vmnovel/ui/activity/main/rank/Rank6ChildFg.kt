/*
 * Shows a ranking screen: a column of ranking blocks as tabs, and a paged book list for the
 * selected block. initData asks the view model for channel 1 or 2 rank blocks. The observed block
 * list fills blockBeans, checks the first tab and loads page 1. loadData fetches one page for the
 * selected block, and setColumnData caches each block's books in booksData, keyed by block_id,
 * updating the visible list only while that block is still selected. Switching tabs restores a
 * cached list and its page, or fetches page 1. Pull-to-refresh and load-more both call loadData
 * with currentPageIndex.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.FgRank6ChildBinding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

@SuppressLint("ValidFragment")
class Rank6ChildFg constructor() : BaseFg<FgRank6ChildBinding, RankViewModel>() {
    /**
     * Position in blockBeans of the selected tab. The tab click handler keeps it in step with the
     * single BlockBean whose checked flag is true.
     */
    var currentChoicTabIndex = 0
    /**
     * Next page to request for the selected block. It starts at 1, is reset to 1 on refresh and is
     * restored from the cache on a tab switch.
     */
    var currentPageIndex = 1
    /**
     * Per-block cache, keyed by block_id rather than tab position, so the entry stays tied to its
     * block.
     */
    var booksData: HashMap<Int, RankTabData> = HashMap()
    /**
     * The same list instance is handed to rankTabAdp, so the checked flags set here are what the
     * tab adapter draws.
     */
    var blockBeans: MutableList<BlockBean> = arrayListOf()

    companion object {
        val ChannelName: String = "channelName"
        // initData compares the stored name with this same literal; any other value, including a
        // missing argument, requests channel 2.
        fun newInstance(channelName: String = "男生"): Rank6ChildFg {
            val fg = Rank6ChildFg()
            val args = Bundle()
            args.putString(ChannelName, channelName)
            fg.arguments = args
            return fg
        }
    }

    /**
     * pageIndex holds the next page to fetch for this block, not the last page loaded.
     */
    class RankTabData(var books: MutableList<Books.Book>? = null, var pageIndex: Int = 1) {}

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_rank_6_child
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private lateinit var rankTabAdp: RankTabAdp
    private lateinit var rankDataAdp: RankDataAdp
    override fun initViewObservable() {
        rankTabAdp = RankTabAdp();
        binding.rankRecyclerView.layoutManager = LinearLayoutManager(context)
        rankTabAdp.bindToRecyclerView(binding.rankRecyclerView);
        // A click on the tab that is already selected is ignored, so its list and paging stay as
        // they are.
        rankTabAdp.setOnItemClickListener { adapter, view, position ->
            if (currentChoicTabIndex != position) {
                blockBeans.forEach { it.checked = false }
                blockBeans[position].checked = true
                currentChoicTabIndex = position
                rankTabAdp.notifyDataSetChanged()
                // Cached tab: restore its list and page, otherwise fetch its first page
                if (booksData.containsKey(blockBeans[position].block_id)) {
                    // Jumps back to the top so the restored list is not shown at the previous
                    // tab's scroll offset.
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                    val data = booksData[blockBeans[position].block_id]!!
                    currentPageIndex = data.pageIndex
                    rankDataAdp.replaceData(data.books!!)
                } else {
                    // Empties the list first so the previous block's books do not show while page
                    // 1 of the new block loads.
                    rankDataAdp.replaceData(arrayListOf())
                    showDialog("")
                    loadData(1)
                }
            }
        }

        rankDataAdp = RankDataAdp();
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        rankDataAdp.bindToRecyclerView(binding.recyclerView);
        // Refresh restarts at page 1. In setColumnData that replaces the block's cache entry
        // instead of appending to it.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(currentPageIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPageIndex = 1
                loadData(currentPageIndex)
            }
        })
        rankDataAdp.setOnItemClickListener { adapter, view, position ->
            val book = adapter.data[position] as Books.Book
            // context!! throws if the fragment is detached when a book is clicked.
            DetailAt.start(context!!, book.book_id)
        }

        // Both channels feed the same handler. Which LiveData emits depends on the number initData
        // passed to apiRankData.
        viewModel.boyRankData.observe(viewLifecycleOwner) { it ->
            handleBlockData(it);
        }
        viewModel.girlRankData.observe(viewLifecycleOwner) { it ->
            handleBlockData(it);
        }
        // A null value leaves the no-network layout as it is.
        viewModel.noData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.headerBinding.noNetLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // Retry repeats the whole block request, not just the current page.
        binding.headerBinding.retryText.setOnClickListener {
            initData()
        }

    }

    /**
     * Runs on the UI thread because it changes adapter data. It selects index 0 and loads page 1
     * for the tab at currentChoicTabIndex.
     */
    private fun handleBlockData(list: List<BlockBean>?) {
        if (list != null) {
            activity?.runOnUiThread(Runnable {
                blockBeans.addAll(list);
                blockBeans[0].checked = true
                rankTabAdp.replaceData(blockBeans)
                showDialog("")
                loadData(1)
            })
        }
    }

    override fun initData() {
        val channelName = arguments?.getString(ChannelName) ?: ""
        if (channelName == "男生") {
            viewModel.apiRankData(1)
        } else {
            viewModel.apiRankData(2)
        }
    }

    /**
     * Nothing is cached or shown unless the code passes FunUtils.isSuccess and both result and
     * book_list are non-null. For example, page 1 stores pageIndex 2, and page 2 then moves it to
     * 3.
     */
    private fun setColumnData(blockId: Int, pageIndex: Int, bookList: BookTypeResp?) {
        if (FunUtils.isSuccess(bookList?.code) && bookList != null) {
            bookList.result?.let {
                it.book_list?.let {
                    // Page 1 replaces the block's cache entry and later pages append to it. The
                    // list shown changes only while that block is selected.
                    val visible = blockId == blockBeans[currentChoicTabIndex].block_id
                    if (pageIndex == 1) {
                        val data = RankTabData(it.toMutableList(), pageIndex + 1)
                        booksData[blockId] = data
                        if (visible) rankDataAdp.replaceData(data.books!!)
                    } else {
                        booksData[blockId]?.pageIndex = pageIndex + 1
                        booksData[blockId]?.books?.addAll(it.toMutableList())
                        if (visible) rankDataAdp.addData(it.toMutableList())
                    }
                }
            }
        }
    }

    fun loadData(pageIndex: Int) {
        // With no blocks there is nothing to request. The refresh and load-more indicators are
        // still closed so they do not spin.
        if (blockBeans.isEmpty()) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            return
        }
        // The block id is captured when the request starts, so a late response is filed under the
        // block it was made for even if the user has switched tabs.
        val blockId = blockBeans[currentChoicTabIndex].block_id
        BookApi.getInstanceStatic().getBookTypeList(blockId, pageIndex).subscribe(object : SimpleEasySubscriber<BookTypeResp>() {
            override fun getClassType(): Class<BookTypeResp> {
                return BookTypeResp::class.java
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun onSuccess(t: BookTypeResp) {
                super.onSuccess(t)
                // Only the selected tab's request moves the next page to request. For example, a
                // successful page 3 leaves 4 here.
                if (blockId == blockBeans[currentChoicTabIndex].block_id) {
                    currentPageIndex = pageIndex + 1
                }
                setColumnData(blockId, pageIndex, t)
            }

            // Closes the loading dialog and both refresh indicators after every request, whether
            // it succeeded or failed.
            override fun onFinish(success: Boolean, resp: BookTypeResp?, e: Throwable?) {
                super.onFinish(success, resp, e)
                dismissDialog()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })
    }

    /**
     * Draws each tab from its checked flag. The selected tab gets the indicator, a white
     * background and the primary text color, and the others get a transparent background and the
     * common_h3 color.
     */
    inner class RankTabAdp : BaseQuickAdapter<BlockBean, BaseViewHolder>(R.layout.it_rank_6_tab) {
        override fun convert(helper: BaseViewHolder, item: BlockBean?) {
            item?.apply {
                helper.setText(R.id.tvTitle, item.block_name)
                if (item.checked) {
                    helper.setVisible(R.id.viewIndicator, true)
                    helper.setBackgroundColor(R.id.llTabTitle, ContextCompat.getColor(context!!, R.color.white))
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context!!, R.color.colorPrimary))
                } else {
                    helper.setVisible(R.id.viewIndicator, false)
                    helper.setBackgroundColor(R.id.llTabTitle, ContextCompat.getColor(context!!, R.color.transparent))
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(context!!, R.color.common_h3))
                }
            }
        }
    }

    /**
     * The rank number comes from the adapter position, so position 0 shows "1. " before the book
     * name. The second line joins the author, the category and the word count formatted by
     * FunUtils.numberToString.
     */
    inner class RankDataAdp : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_info_4) {
        override fun convert(helper: BaseViewHolder, book: Books.Book?) {
            ImgLoader.loadBookCover(helper.getView<ImageView>(R.id.iv_book_icon), book?.book_cover)
            helper.setText(R.id.tvBookName, "${(helper.adapterPosition + 1)}. ${book?.book_name}")
            helper.setText(R.id.tvIntro, "${book?.author_name}·${book?.category_name}·${FunUtils.numberToString(book?.book_word_num.toString())}万字")
        }
    }
}
