/*
 * Shows the fonts from FontManager in a vertical list. configViews finds the title and list views,
 * creates the FontAdapter and attaches it. initDatas then fills that adapter through the nullable
 * field, so the data only arrives once configViews has created the adapter.
 */
package com.zalratec.vmnovel.ui.activity.fontsettings

import android.app.Activity
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.manager.FontManager

class FontSettingsAt : BaseActivity() {

    companion object Starter {
        /**
         * The invoke operator lets callers write FontSettingsAt(activity) to open the page. A null
         * activity starts nothing.
         */
        operator fun invoke(context: Activity?) {
            context?.apply {
                startActivity(Intent(context, FontSettingsAt::class.java))
            }
        }

        /**
         * This is the same as invoke, for callers that prefer a named call.
         */
        fun start(context: Activity?) = invoke(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.at_font_settings
    }

    override fun finish() {
        super.finish()
    }

    private var mTitleView: TitleView? = null
    private var mFontTv: RecyclerView? = null
    private var mFontAdapter: FontAdapter? = null

    override fun configViews() {
        mTitleView = findViewById(R.id.view_title)
        mFontTv = findViewById(R.id.rv_font)

        mFontAdapter = FontAdapter(this)
        mFontTv?.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            it.adapter = mFontAdapter
        }

        // The left title button simply closes the page.
        mTitleView?.setOnClickLeftListener { goBack(this) }
    }

    override fun initDatas() {
        mFontAdapter?.setData(FontManager.getFontData())
    }

    override fun getPageName(): String {
        return "字体设置页面"
    }

    private fun goBack(activity: FontSettingsAt) {
        activity.finish()
    }
}
