package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.audioHistory.AudioHistoryAt
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.history.HistoryAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.commonViews.MarqueeView
import com.zalratec.vmnovel.utils.LogUpUtils

/**
 * What the shelf layouts share: the book list (covers three to a row, or rows), pull to refresh,
 * the empty state, the marquee of hot books, the menu (BookRackPopupWindow, from ivEditManager or
 * a header command) and the reading / listening history links where the layout has them. The
 * rows and the header values are bound by the layout from BookRackVM.
 */
abstract class BookRackBaseFg<B : ViewDataBinding> : BaseFg<B, BookRackVM>() {
    abstract fun recyclerView(): RecyclerView

    abstract fun refreshLayout(): SmartRefreshLayout?

    abstract fun emptyView(): View?

    open fun marquee(): MarqueeView? = null

    override fun initVariableId() = BR.viewModel

    // BaseFg would read the view model type from the subclass's second type argument, which the
    // shelf fragments don't have.
    override fun initViewModel(): BookRackVM = ViewModelProvider(this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(BookRackVM::class.java)

    override fun initData() {
        applyMode()
        refreshLayout()?.apply {
            setEnableLoadMore(false)
            setOnRefreshListener { viewModel.refresh() }
        }
        viewModel.refreshDoneEvent.observe(viewLifecycleOwner) { refreshLayout()?.finishRefresh() }
        viewModel.emptyEvent.observe(viewLifecycleOwner) { empty ->
            emptyView()?.visibility = if (empty == true) View.VISIBLE else View.GONE
        }
        viewModel.menuEvent.observe(viewLifecycleOwner) { showMenu() }
        viewModel.marqueeEvent.observe(viewLifecycleOwner) { hots ->
            marquee()?.apply {
                startWithList(hots.map { it.book_name ?: "" })
                setOnItemClickListener { position, _ ->
                    DetailAt.invoke(requireContext(), hots[position].book_id, LogUpUtils.Factory.LOG_MARQUEE)
                }
            }
        }
        requireView().findViewById<View>(R.id.ivEditManager)?.setOnClickListener { showMenu() }
        requireView().findViewById<View>(R.id.llSearch)?.setOnClickListener { SearchAt.invoke(requireContext()) }
        requireView().findViewById<View>(R.id.tvReadHistory)?.setOnClickListener { HistoryAt(context) }
        requireView().findViewById<View>(R.id.tvAudioHistory)?.setOnClickListener { AudioHistoryAt(requireContext()) }
    }

    private fun applyMode() {
        recyclerView().layoutManager = if (viewModel.gridMode) {
            GridLayoutManager(context, 3)
        } else {
            LinearLayoutManager(context)
        }
    }

    /**
     * The menu drops down from ivEditManager (the list when the layout has none); its mode item
     * switches covers and rows.
     */
    private fun showMenu() {
        val menu = BookRackPopupWindow(requireActivity())
        menu.setClickListener(object : BookRackPopupWindow.ShelfMenuListener {
            override fun onModeClick() {
                viewModel.switchMode()
                applyMode()
            }

            override fun onManageClick() {}
        })
        menu.togglePopup(requireView().findViewById(R.id.ivEditManager) ?: recyclerView())
    }
}
