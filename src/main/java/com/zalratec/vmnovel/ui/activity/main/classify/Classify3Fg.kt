/*
 * Builds a screen of tappable block labels in two groups that are fetched one after the other.
 * Group 1 goes into autoLayoutTags and group 2 into autoLayoutAuthors. initViewObservable starts
 * apiClassifyData(1), and its onFinish starts apiClassifyData(2), so the second request begins
 * only after the first ends, whether it succeeded or not. A successful response is cached in
 * PrefsManager for its gender before being shown, and a failure shows that cached result instead.
 * loadData turns each BlockBean into a bordered label through createTextView, and tapping a label
 * opens ColumnAt for that block.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.databinding.FgClassify3Binding
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.utils.manager.PrefsManager

/**
 * @Description: 分类
 */
@SuppressLint("ValidFragment")
class Classify3Fg : BaseFg<FgClassify3Binding, ClassifyViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_classify_3
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        // The back icon stays visible only when the host is ClassifyRankAt; activity!! throws if
        // the fragment is not attached.
        if (activity!! !is ClassifyRankAt) {
            binding.titleView.setLeftSrcVisiable(false)
        }
        // Top padding equal to the status bar height keeps the content below the bar.
        binding.llRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // Null events are ignored; true shows the no-network layout and false hides it.
        viewModel.getNoNetEvent().observe(viewLifecycleOwner) { visible: Boolean? ->
            if (visible != null) {
                binding.headerInclude?.noNetLayout?.setVisibility(if (visible) View.VISIBLE else View.GONE)
            }
        }
        // Retry goes through the view model's loadCategory with 1, separately from the
        // apiClassifyData chain below.
        binding.headerInclude?.retryText?.setOnClickListener { viewModel.loadCategory(1) }
        binding.titleView.setOnClickLeftListener { activity?.finish() }
        apiClassifyData(1)
    }

    /**
     * Each label is wrapped in a LinearLayout with 5dp padding on every side, which spaces the
     * labels apart in the parent layout.
     */
    private fun createTextView(name: String, blockBean: BlockBean): View{
        val container = LinearLayout(context)
        container.setPadding(SizeUtils.dp2px(5f), SizeUtils.dp2px(5f), SizeUtils.dp2px(5f), SizeUtils.dp2px(5f))
        val view = TextView(context)
        view.setText(name)
        view.setTextColor(ContextCompat.getColor(context!!, R.color._8C84D9))
        view.setPadding(SizeUtils.dp2px(5f), SizeUtils.dp2px(2f), SizeUtils.dp2px(5f), SizeUtils.dp2px(2f))
        view.setBackground(ContextCompat.getDrawable(context!!, R.drawable.sp_stroke_classify3))
        // The bean stored as the tag is read back on click, so the cast to BlockBean there depends
        // on this tag.
        view.setTag(blockBean)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                val tag = view.getTag()
                val bean = tag as BlockBean
                // ColumnAt receives the block under the key "blockId".
                bundle.putInt("blockId", bean.block_id)
                this@Classify3Fg.startActivity(ColumnAt::class.java, bundle)
            }
        })
        container.addView(view)
        return container
    }

    /**
     * 获取分类数据
     */
    fun apiClassifyData(gender: Int){
        val type: String = "";
        showDialog(type)
        BookApi.getInstanceStatic().getClassify(5, gender)
            .subscribe(object : SimpleEasySubscriber<ClassifyResp>() {
                override fun getClassType(): Class<ClassifyResp> {
                    return ClassifyResp::class.java
                }

                // Runs after both success and failure: it closes the dialog and, for gender 1
                // only, requests gender 2, so the chain is 1 then 2 and stops there.
                override fun onFinish(suc: Boolean, resp: ClassifyResp?, throwable: Throwable?) {
                    super.onFinish(suc, resp, throwable)
                    this@Classify3Fg.dismissDialog()
                    // 第一组加载结束后再加载第二组
                    if (gender == 1)
                        apiClassifyData(2)
                }

                override fun onSuccess(response: ClassifyResp) {
                    super.onSuccess(response)
                    // The cache is written with the same gender and 1 that onFail reads back, so a
                    // later failure for this gender shows this data.
                    PrefsManager.setClassifyCache(response, gender, 1)
                    response.result?.let { loadData(gender, it) }
                }

                override fun onFail(reason: String) {
                    super.onFail(reason)
                    // A null cached result leaves the layouts unchanged.
                    val list = PrefsManager.getClassifyCache(gender, 1).result
                    list?.let { loadData(gender, it) }
                }
            })
    }

    /**
     * 显示分类数据
     */
    fun loadData(gender: Int, data: List<BlockBean>){
        // Adds one label per item in list order, and an empty list adds nothing. Existing labels
        // are kept, and new ones are appended after them.
        val size = data.size
        if (size > 0){
            var i: Int = 0
            do {
                val currentIndex = i
                i = i + 1
                // Gender 1 fills the tags layout, and any other value fills the authors layout.
                if (gender == 1){
                    binding.autoLayoutTags.addView(createTextView(data.get(currentIndex).block_name , data.get(currentIndex)))
                }else{
                    binding.autoLayoutAuthors.addView(createTextView(data.get(currentIndex).block_name , data.get(currentIndex)))
                }
            } while (i < size)
        }
    }
}
