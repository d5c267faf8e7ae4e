/*
 * Loads pages of player books from BookApi and wraps each result as a CommonViewModel in
 * observableList, which itemBinding renders. pn holds the page to request: it is reset to 1 on
 * refresh and advanced after each non-null result. Refreshed results are cached in PrefsManager,
 * and a failed request made while pn is 1 falls back to that cache. noData and noMoreData report
 * an empty list and a short page to the fragment.
 */
package com.zalratec.vmnovel.ui.activity.main.player

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PlayerFgViewModel : BaseViewModel<BaseModel> {
    var noData = SingleLiveEvent<Boolean>()
    var noMoreData = SingleLiveEvent<Boolean>()
    /**
     * Stays true until a response succeeds; a cache fallback does not clear it.
     */
    var isFirstLoad = true
    /**
     * Next page number to request, starting at 1.
     */
    var pn = 1
    companion object {
        private const val topicType = "Topic"
    }
    var observableList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList<MultiItemViewModel<*>>()
    var itemBinding: ItemBinding<MultiItemViewModel<*>> =
        ItemBinding.of<MultiItemViewModel<*>> { itemBinding, position, item ->
            when (item.itemType) {
                topicType -> itemBinding.set(BR.viewModel, R.layout.it_sc_topic)
                else -> itemBinding.set(BR.viewModel, R.layout.it_sc_topic)
            }
        }
    /**
     * Refresh results replace the list, and other results are appended. A null response, or one
     * with a null result, leaves the list unchanged but still updates both events.
     */
    private fun setData(it: MultiBooksResp?, isRefresh: Boolean = true) {
        val items = it?.result
        if (it != null && items != null) {
            if (isRefresh) {
                observableList.clear()
                // Only refreshed data is cached, so the cache holds the latest successful first
                // page.
                PrefsManager.setPlayerCache(it)
            }
            // Even an empty result advances the page. For example, refresh sets pn to 1, a
            // successful page-1 response makes it 2, and the next load-more requests page 2.
            pn++
            val itemVMList =
                items.mapIndexed { index, item ->
                    item.index = (index + 1).toString()
                    // The index is taken from the position within this page, so every page numbers
                    // its items from "1".
                    CommonViewModel(this, item,"").apply {
                        from = "detail"
                        itemType = PlayerFgViewModel.topicType
                    }
                }
            observableList.addAll(itemVMList)
        }
        // A result of 10 or more items means more may follow; 9 or fewer, or a null response, ends
        // paging.
        noMoreData.setValue(if ((it?.result?.size ?: 0) >= 10) false else true)
        // Checked against the whole list, so a stale list that was not cleared still counts as
        // data.
        noData.setValue(observableList.isEmpty())
    }
    fun apiPlayerData(isRefresh: Boolean = true) {
        if (isRefresh) {
            pn = 1
        }
        // Paired with dismissDialog in onFinish.
        showDialog()
        BookApi.getInstance().getPlayerBooks(pn)
            .subscribe(object : SimpleEasySubscriber<MultiBooksResp>() {
                override fun onSuccess(t: MultiBooksResp) {
                    super.onSuccess(t)
                    isFirstLoad = false
                    setData(t, isRefresh)
                }

                override fun onFinish(
                    success: Boolean,
                    resp: MultiBooksResp?,
                    error: Throwable?
                ) {
                    super.onFinish(success, resp, error)
                    dismissDialog()
                }

                override fun onFail(reason: String) {
                    super.onFail(reason)
                    // Applies while pn is still 1, which means a refresh, or a load-more before
                    // any page has succeeded. The cached page replaces the list.
                    if (pn == 1) {
                        setData(PrefsManager.getPlayerCache(), true)
                    }
                }

                override fun getClassType(): Class<MultiBooksResp> {
                    return MultiBooksResp::class.java
                }
            })
    }
    fun setRankLayoutManager(rv:RecyclerView){
        // With 12 spans and every item taking all 12, the grid shows one item per row.
        val manager = GridLayoutManager(rv.context,12)

        //区分不同的列
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //这里判断当前item的布局文件，用当前item的ViewType就行
                val itemViewType = observableList[position].itemType
                //每个item都占满12份，即占满整行
                return if (itemViewType == topicType) 12 else 12
            }
        })
        rv.layoutManager = manager
    }
    constructor(application: Application) : super(application) {
    }
    override fun onCreate() {
        super.onCreate()
        // Records an analytics event each time the view model is created.
        XsApp.getInstance().trackEvent("有声听书" );
    }
}
