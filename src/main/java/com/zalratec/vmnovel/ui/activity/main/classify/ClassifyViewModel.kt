package com.zalratec.vmnovel.ui.activity.main.classify

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.mvvmhabit.base.BaseModel
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingAction
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Categories from getClassify(type, gender): a grid of categories (typeId 5 by the reader's sex,
 * 8 the "书荒" list, otherwise by a type id), or, for ClassifyChildFragment, the blocks of one
 * gender as tabs. Every answer is cached per gender and type, and a failed request shows the cache;
 * only when there is none does the no-network layout show. A category opens its books in ColumnAt.
 */
class ClassifyViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    private var typeId = 6
    private val noNet = MutableLiveData<Boolean>()
    private val blocks = MutableLiveData<List<BlockBean>>()
    // The sex the grid was loaded for; -1 until a load succeeds
    private var loadedSex = -1

    val items: ObservableList<ClassifyItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<ClassifyItemViewModel> = ItemBinding.of(BR.viewModel, R.layout.it_classfy_5)
    val backCommand = BindingCommand<Any>(BindingAction { finish() })

    fun setTypeId(typeId: Int) {
        this.typeId = typeId
    }

    fun getTypeId() = typeId

    fun getNoNetEvent(): LiveData<Boolean> = noNet

    fun showNoNet(): LiveData<Boolean> = noNet

    fun blockList(): LiveData<List<BlockBean>> = blocks

    // fg_classify_5's binding lists the categories under this name.
    fun getListItems() = items

    /**
     * The grid is loaded again when it is empty, or when typeId 5 was loaded for another sex than
     * the one now chosen.
     */
    fun needRefresh() = items.isEmpty() || (typeId == 5 && loadedSex != PrefsManager.getCateSex())

    fun loadCategory(gender: Int) = apiClassify(typeId, gender) { showCategories(it, gender) }

    fun loadCategoryByTypeId(typeId: String) = apiClassify(typeId.toIntOrNull() ?: this.typeId, 0) { showCategories(it, 0) }

    fun loadBlocks(gender: Int) = apiClassify(5, gender) { blocks.value = it }

    private fun showCategories(list: List<BlockBean>, gender: Int) {
        loadedSex = gender
        items.clear()
        list.forEach { items.add(ClassifyItemViewModel(this, it)) }
    }

    private fun apiClassify(type: Int, gender: Int, show: (List<BlockBean>) -> Unit) {
        showDialog()
        BookApi.getInstanceStatic().getClassify(type, gender)
                .subscribe(object : SimpleEasySubscriber<ClassifyResp>() {
                    override fun getClassType(): Class<ClassifyResp> = ClassifyResp::class.java

                    override fun onFinish(suc: Boolean, resp: ClassifyResp?, throwable: Throwable?) {
                        super.onFinish(suc, resp, throwable)
                        dismissDialog()
                    }

                    override fun onSuccess(resp: ClassifyResp) {
                        super.onSuccess(resp)
                        PrefsManager.setClassifyCache(resp, gender, type)
                        noNet.value = false
                        show(resp.result ?: listOf())
                    }

                    override fun onFail(reason: String) {
                        super.onFail(reason)
                        val cached = PrefsManager.getClassifyCache(gender, type).result
                        noNet.value = cached.isNullOrEmpty()
                        if (!cached.isNullOrEmpty()) show(cached)
                    }
                })
    }

    /**
     * Two categories to a row.
     */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    }

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().trackEvent("分类页")
    }

    /**
     * One category: its cover, name and intro; a tap opens its books.
     */
    class ClassifyItemViewModel(viewModel: ClassifyViewModel, val blockBean: BlockBean) :
            ItemViewModel<ClassifyViewModel>(viewModel) {
        val onItemClickCommand = BindingCommand<BindingAction>(BindingAction {
            val bundle = Bundle()
            bundle.putInt("blockId", blockBean.block_id)
            bundle.putString("exposureTag", LogUpUtils.Factory.LOG_CLASSIFY)
            viewModel.startActivity(ColumnAt::class.java, bundle)
        })
    }

    /**
     * A title row between categories (it_cate_title_1/2).
     */
    class CateTitleItem(viewModel: ClassifyViewModel) : ItemViewModel<ClassifyViewModel>(viewModel)
}
