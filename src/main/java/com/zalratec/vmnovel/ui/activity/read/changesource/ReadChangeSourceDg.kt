/*
 * Shows a bottom dialog listing four fixed novel sources and highlights the one stored under the
 * "changeSource" preference, which defaults to "31小说". The stored name is read once when the
 * dialog is constructed and is used both for highlighting and for ignoring taps. Tapping a
 * different source saves its name, posts a ChangeSourceEvent and closes the dialog.
 */
package com.zalratec.vmnovel.ui.activity.read.changesource

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.ChangeSourceEvent

import org.greenrobot.eventbus.EventBus

class ReadChangeSourceDg(context: Context, bookName: String) : Dialog(context) {

    var bookName = bookName
    //获取保存的换源
    private val sourceSave = SPUtils.getInstance().getString("changeSource", "31小说")

    inner class SourceAdp : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dg_change_source_layout_it) {

        val commonColor = ContextCompat.getColor(context, R.color.common_h1)
        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)

        // Both branches set every colour and visibility, because recycled rows would otherwise
        // keep the previous row's highlight.
        override fun convert(helper: BaseViewHolder, item: String?) {
            //选中源高亮显示
            if (item == sourceSave) {
                //书名和字体颜色
                helper.setTextColor(com.biquge.mianfei.reds.R.id.tvBookName, primaryColor)
                helper.setTextColor(R.id.tvSource, primaryColor)
                // In this adapter library, setGone(id, false) hides the view. So the selected row
                // shows cbChangeSource and hides tvChangeSource, and other rows show the reverse.
                helper.setGone(R.id.tvChangeSource, false)
                helper.setGone(R.id.cbChangeSource, true)
            } else {
                helper.setTextColor(com.biquge.mianfei.reds.R.id.tvBookName, commonColor)
                helper.setTextColor(R.id.tvSource, commonColor)
                helper.setGone(R.id.tvChangeSource, true)
                helper.setGone(R.id.cbChangeSource, false)
            }
            // bookName is read at bind time, so each row shows the same book title with the "新："
            // prefix.
            helper.setText(com.biquge.mianfei.reds.R.id.tvBookName, "新：" + bookName)
            helper.setText(R.id.tvSource, item)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)//无标题
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_change_source_layout)

        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.BOTTOM)//底部

            window.setWindowAnimations(R.style.bottom_menu_animation)//添加动画


            // The attributes are assigned back to the window so that the changed dimAmount takes
            // effect.
            val params = window.attributes
            params.dimAmount = 0.4f//灰度0-1
            window.attributes = params
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//背后灰色

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        }

        //点外取消
        setCanceledOnTouchOutside(true)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        val adapter = SourceAdp()
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        adapter.setOnItemClickListener { adapter, view, position ->
            onSourceSelected(adapter, view, position)
        }

        // List order sets the position passed to onSourceSelected.
        val ls = ArrayList<String>()
        ls.add("31小说")
        ls.add("新笔趣阁")
        ls.add("八一中文网")
        ls.add("笔趣看")
        adapter.replaceData(ls)
    }


    private fun onSourceSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as String
        // Tapping the current source does nothing: it saves nothing, posts no event and keeps the
        // dialog open.
        if (item==sourceSave)return
        // The name is saved before the event is posted, so code that reads "changeSource" in
        // response sees the new value.
        SPUtils.getInstance().put("changeSource", item )

        //刷新换源
        EventBus.getDefault().post(ChangeSourceEvent())
        dismiss()

    }

}
