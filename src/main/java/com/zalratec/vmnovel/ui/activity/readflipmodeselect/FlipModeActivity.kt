/*
 * Shows a settings screen listing five page-flip modes in a vertical RecyclerView backed by
 * FilpModeAdapter. getLayoutId, configViews and initDatas override BaseActivity. The adapter that
 * configViews creates is the one initDatas fills, and initDatas does nothing while it is still
 * null.
 */
package com.zalratec.vmnovel.ui.activity.readflipmodeselect

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FIlpModeBean
import com.zalratec.vmnovel.ui.commonViews.TitleView

/** 翻页方式选择 */
class FlipModeActivity : BaseActivity() {

    private var titleView: TitleView? = null
    private var flipRecyclerView: RecyclerView? = null
    private var adapter: FilpModeAdapter? = null

    /**
     * start simply forwards to invoke; a null context launches nothing.
     */
    companion object S {
        fun invoke(context: Activity?) {
            context?.apply {
                startActivity(Intent(this, FlipModeActivity::class.java))
            }
        }

        fun start(context: Activity?) = invoke(context)
    }

    override fun finish() {
        super.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.at_flip_settings
    }

    override fun getPageName(): String {
        return "翻页方式页面"
    }

    override fun configViews() {
        titleView = findViewById(R.id.view_title)
        flipRecyclerView = findViewById(R.id.rv_flip)
        adapter = FilpModeAdapter(this)
        flipRecyclerView?.apply {
            layoutManager = LinearLayoutManager(this@FlipModeActivity, RecyclerView.VERTICAL, false)
            // The qualified name is needed because a plain adapter inside apply refers to the
            // RecyclerView's own property.
            adapter = this@FlipModeActivity.adapter
        }
        titleView?.apply {
            // The title bar's left button closes the screen.
            setOnClickLeftListener {
                finish()
            }
        }
    }

    override fun initDatas() {
        adapter?.apply {
            // Each bean pairs a display label with a numeric code from 1 to 5, listed in display
            // order.
            val items = arrayOf(
                FIlpModeBean("报纸翻页", 1),
                FIlpModeBean("仿真翻页", 2),
                FIlpModeBean("上下滚动", 3),
                FIlpModeBean("上下翻页", 4),
                FIlpModeBean("无动画", 5)
            )
            setData(items.toList())
        }
    }
}
