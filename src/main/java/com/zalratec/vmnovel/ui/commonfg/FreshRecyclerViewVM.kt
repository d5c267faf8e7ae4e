package com.zalratec.vmnovel.ui.commonfg

import android.app.Application
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * View model of a refreshable list (fg_recyclerview_refresh). The items are RecyclerItemViewModels,
 * each bound (as viewModel) to its own layout. The refresh layout is handed over through opNoNet;
 * its pull and its end call the RefreshCallback, which loads and then calls finishRefresh /
 * finishLoadMore here.
 */
open class FreshRecyclerViewVM(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * An item of the list together with the layout it is shown with.
     */
    open class RecyclerItemViewModel(viewModel: BaseViewModel<*>, @LayoutRes val layoutId: Int) :
            MultiItemViewModel<BaseViewModel<*>>(viewModel)

    /**
     * Loads the list: from the start (onRefresh) or its next page (onLoadMore).
     */
    interface RefreshCallback {
        fun onRefresh()
        fun onLoadMore()
    }

    val items: ObservableList<RecyclerItemViewModel> = ObservableArrayList()

    val itemBinding: ItemBinding<RecyclerItemViewModel> = ItemBinding.of { binding, _, item ->
        binding.set(BR.viewModel, item.layoutId)
    }

    var refreshCallback: RefreshCallback? = null

    private var refreshLayout: SmartRefreshLayout? = null

    val opNoNet = BindingCommand<View>(BindingConsumer { view ->
        if (view is SmartRefreshLayout) {
            refreshLayout = view
            view.setOnRefreshListener { refreshCallback?.onRefresh() ?: it.finishRefresh() }
            view.setOnLoadMoreListener { refreshCallback?.onLoadMore() ?: it.finishLoadMore() }
        }
    })

    /**
     * Ends the pull-to-refresh; the list may load more again.
     */
    fun finishRefresh() {
        refreshLayout?.finishRefresh()
        refreshLayout?.setNoMoreData(false)
    }

    /**
     * Ends a load of the next page; noMore when there is nothing after it.
     */
    fun finishLoadMore(noMore: Boolean) {
        if (noMore) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
    }
}
