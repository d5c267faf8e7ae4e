/*
 * Loads the rank (classify) data from BookApi and turns it into what the rank screen binds to, in
 * one of three shapes chosen by FunUtils.tmp_rank. apiRankData fetches the data and caches each
 * successful response. On failure it falls back to the cached copy, and either path goes through
 * setData. In modes "1" and "2", setData rebuilds observableList, whose item types drive both
 * itemBinding's layout choice and the grid span lookup. In any other mode the raw block list goes
 * out through boyRankData or girlRankData. A RankChangeEvent on RxBus triggers a reload using the
 * stored sex preference.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.entity.RankChangeEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus
import com.zalratec.vmnovel.mvvmhabit.bus.event.SingleLiveEvent
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.commonvm.CommonViewModel
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RankViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Updated after every setData pass and reset to false in onCreate, so the empty state is not
     * shown before the first load finishes.
     */
    var noData = SingleLiveEvent<Boolean>()
    /**
     * Written false after the first successful response; nothing shown here reads it.
     */
    var isFirstLoad = true
    /**
     * Only used when tmp_rank is neither "1" nor "2"; setData picks this one or girlRankData from
     * its i argument.
     */
    val boyRankData = SingleLiveEvent<List<BlockBean>>()
    val girlRankData = SingleLiveEvent<List<BlockBean>>()

    /**
     * Cleared before each rebuild, so repeated loads replace items rather than appending to them.
     */
    var observableList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList<MultiItemViewModel<*>>()
    var itemBinding: ItemBinding<MultiItemViewModel<*>>
    val item_title = "item_title"
    val item_book = "item_book"

    init {
        // When tmp_rank is "1", every item uses it_rank whatever its type. Otherwise the layout
        // follows the item type, and an item of any other type gets no layout set.
        itemBinding = ItemBinding.of { itemBinding: ItemBinding<*>, position: Int, item: MultiItemViewModel<*> ->
            if (FunUtils.tmp_rank == "1") {
                itemBinding.set(BR.viewModel, R.layout.it_rank)
            } else{
                if (item.getItemType() == item_title)
                    itemBinding.set(BR.viewModel, R.layout.it_rank_title)
                else if (item.getItemType() == item_book)
                    itemBinding.set(BR.viewModel, R.layout.it_book_mode_2)
            }
        }
    }

    // 1-男, 其他-女
    private fun setData(resp: ClassifyResp, i: Int = 1) {

        // In mode "1" there is one RankItemViewModel per block. Mode "2" lays each block out as a
        // title row followed by its books. Any other mode hands the list to the LiveData chosen by
        // i.
        if (FunUtils.tmp_rank == "1"){
            observableList.clear()
            // A null result leaves the list empty, so noData becomes true.
            resp.result?.forEach {
                observableList.add(RankItemViewModel(this@RankViewModel,it))
            }
            noData.value = observableList.isEmpty()

        } else   if (FunUtils.tmp_rank == "2") {

            // Unlike mode "1", a null result here leaves both the existing list and noData
            // unchanged.
            resp.result?.let { result ->
                observableList.clear()
                result.forEach { bean ->
                    var titleItemVM = RankTitleItemVM(this@RankViewModel, bean.block_name, bean.block_id)
                    titleItemVM.setItemType(item_title)
                    observableList.add(titleItemVM)
                    val list = bean.book_list
                    list?.forEach {
                        // The exposure tag embeds the block id; for example, block_id 7 gives
                        // LOG_RANK + "-0-7".
                        var page = LogUpUtils.Factory.LOG_RANK + "-0-" + bean.block_id
                        var item = CommonViewModel(this, it, page)
                        item.setShowDetail(true)
                        item.setPageName("detail")
                        item.setItemType(item_book)
                        observableList.add(item)
                    }
                }

                noData.value = observableList.isEmpty()
            }
        } else {

            if (i == 1) {
                boyRankData.value = resp.result
            } else {
                girlRankData.value = resp.result
            }

            // A null result counts as no data, the same as an empty one.
            noData.value = resp.result?.isEmpty() ?: true
        }
    }

    private fun subscribeEvent() {
        // Registered through addSubscribe. Each event reloads with the sex read from PrefsManager
        // at that moment, not the i used by the last load.
        addSubscribe(RxBus.getDefault().toObservable(RankChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    apiRankData(PrefsManager.getCateSex())
                }))
    }

    fun apiRankData(i: Int) {
        // Paired with dismissDialog in onFinish.
        showDialog()

        val isChannel = SPUtils.getInstance().getString("is_channel")
        // The type is 40 only when a non-empty is_channel is stored and NetworkUtils.isChannel
        // returns false for it against this build's channel. An empty value, or a matching one,
        // gives 4.
        val type = if (!TextUtils.isEmpty(isChannel) && !NetworkUtils.isChannel(isChannel, getChannel(), getApplication<Application>().applicationContext)) {
            40
        } else {
            4
        }

        BookApi.getInstanceStatic().getClassify(type, i)
                .subscribe(object : SimpleEasySubscriber<ClassifyResp>() {
                    override fun getClassType(): Class<ClassifyResp> {
                        return ClassifyResp::class.java
                    }

                    // Runs on both success and failure, so the dialog is always dismissed.
                    override fun onFinish(isSuc: Boolean, resp: ClassifyResp?, t: Throwable?) {
                        super.onFinish(isSuc, resp, t)
                        dismissDialog()
                    }

                    override fun onSuccess(resp: ClassifyResp) {
                        super.onSuccess(resp)
                        isFirstLoad = false
                        // The cache key uses i and a fixed 4 rather than type, so type-40 and
                        // type-4 responses share one slot per i.
                        PrefsManager.setClassifyCache(resp, i, 4)
                        setData(resp, i)
                    }

                    override fun onFail(reason: String) {
                        super.onFail(reason)
                        // The fallback reads the same slot that onSuccess writes for this i.
                        setData(PrefsManager.getClassifyCache(i, 4), i)
                    }
                })
    }

    fun getChannel(): String? {
        return try {
            // The channel comes from the manifest meta-data; if the package lookup throws, a fixed
            // fallback string is returned.
            val applicationInfo = XsApp.getInstance().packageManager.getApplicationInfo(XsApp.getInstance().packageName, PackageManager.GET_META_DATA)
            applicationInfo.metaData.getString("MTA_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            "guan"
        }
    }

    fun setRankLayoutManager( rv : RecyclerView){
        val gridLayoutManager = GridLayoutManager(rv.context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Title rows span all three columns and every other row takes one, so books sit three
            // per row under each title.
            override fun getSpanSize(position: Int): Int = if (observableList[position].getItemType() == item_title) 3 else 1
        }
        rv.layoutManager = gridLayoutManager
    }

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().trackEvent("排行页")
        subscribeEvent()
        noData.value = false
    }

    /**
     * typeId is passed on as blockId when the title is clicked.
     */
    inner class RankTitleItemVM(viewModel: RankViewModel, title:String, typeId:Int) : MultiItemViewModel<RankViewModel>(viewModel) {
        val title = MutableLiveData<String>()
        var itemClick: BindingCommand<BindingAction>

        init {
            this.title.value = title
            itemClick = BindingCommand(BindingAction {
                val bundle = Bundle()
                bundle.putInt("blockId", typeId)
                bundle.putString("exposureTag", LogUpUtils.Factory.LOG_RANK)
                startActivity(ColumnAt::class.java, bundle)
            })
        }
    }

    inner class RankItemViewModel(viewModel: RankViewModel, item : BlockBean) : MultiItemViewModel<RankViewModel>(viewModel) {
        var bookItem: BlockBean
        val bookList: List<Books.Book>
        var cover1: String?
        var cover2: String?
        var cover3: String?
        var itemClick: BindingCommand<BindingAction>

        init {

            bookItem = item
            // A null book_list is treated as empty, so the cover checks below never hit null.
            bookList = item.book_list ?: ArrayList<Books.Book>()
            // The covers come from the first three books; a position past the end of the list gets
            // an empty string.
            cover1 = if (bookList.isNotEmpty()) bookList[0]?.book_cover else ""
            cover2 = if (bookList.size > 1) bookList[1]?.book_cover else ""
            cover3 = if (bookList.size > 2) bookList[2]?.book_cover else ""

            // Opens ColumnAt for this block, tagged with the rank exposure tag.
            itemClick = BindingCommand(BindingAction {
                val bundle = Bundle()
                bundle.putInt("blockId", item.block_id)
                bundle.putString("exposureTag", LogUpUtils.Factory.LOG_RANK)
                startActivity(ColumnAt::class.java, bundle)
            })

        }

    }
}
