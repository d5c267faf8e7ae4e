/*
 * Shows a refreshable list whose content is chosen by a typeId taken from the fragment arguments,
 * and newInstance builds it with those arguments. initViewObservable applies the status bar
 * padding and dark colours, stores the typeId in the view model, and shows a title bar only inside
 * ClassifyRankAt. It then calls loadCateData before binding the RecyclerView to the view model.
 * loadCateData picks a view model load call from the typeId and runs again on retry, and also when
 * the fragment is shown again while the view model reports needRefresh.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgClassify5Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

class Classify5Fg : BaseFg<FgClassify5Binding, ClassifyViewModel>() {
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fg_classify_5;
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 顶部留出系统状态栏的位置
        binding.container.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        if (FunUtils.isDarkTheme()) {
            binding.container.background = getResDrawable(R.color._21272E);
        }

        // Missing arguments give typeId 6, while newInstance defaults to 5.
        viewModel.setTypeId(arguments?.getInt("typeId", 6) ?: 6);
        if(activity is ClassifyRankAt){
            binding.titleView.visibility = View.VISIBLE;
            binding.titleView.setOnClickLeftListener { activity?.finish() }
            arguments?.getString("typeName")?.let { binding.titleView.setTitle(it) }
            if(FunUtils.isDarkTheme()){
                binding.titleView.background = ContextCompat.getDrawable(context!!, R.color._2A313A)
                binding.titleView.setLeftSrc(R.drawable.ic_login_back);
            }
        }else{
            binding.titleView.visibility = View.GONE;
        }
        // Pull-to-refresh only ends the refresh animation after 500 ms and does not load data.
        binding.refreshLayout.setOnRefreshListener { binding.refreshLayout.finishRefresh(500) }

        loadCateData();
        viewModel.bindRecyclerView(binding.recyclerView)

        viewModel.getNoNetEvent().observe(viewLifecycleOwner) { visible: Boolean? ->
            if (visible != null) {
                binding.includedContent.noNetLayout
                    .setVisibility(if (visible) View.VISIBLE else View.GONE)
            }
        }
        binding.includedContent.retryText.setOnClickListener {
            loadCateData();
        }
    }

    /**
     * Reloads only when the fragment becomes visible and the view model reports that it needs a
     * refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (viewModel.needRefresh()) {
                loadCateData()
            }
        }
    }

    //获取数据
    fun loadCateData() {
        // For example, typeId 5 loads with the sex saved in PrefsManager and 8 loads with 0. Any
        // other value, such as 7 or the default 6, loads by the fixed string "6".
        when(viewModel.getTypeId()){
            5 -> viewModel.loadCategory(PrefsManager.getCateSex())
            8 -> viewModel.loadCategory(0)
            else -> viewModel.loadCategoryByTypeId("6")
        }
    }

    companion object FACTORY {
        /**
         * Both values go into the bundle keys that initViewObservable reads for the type and the
         * title.
         */
        fun newInstance(typeId: Int = 5, typeName: String = "分类"): Classify5Fg {
            var fragment = Classify5Fg();
            var bundle = Bundle();
            bundle.putInt("typeId", typeId);
            bundle.putString("typeName", typeName);
            fragment.arguments = bundle;
            return fragment;
        }
    }
}
