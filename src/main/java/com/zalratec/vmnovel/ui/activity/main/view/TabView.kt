/*
 * A tab-bar item that inflates an icon, a title and a dot view into itself and shows whether it is
 * selected. How selection looks depends on FunUtils.tmp_home_tab. When it equals "2", the icon is
 * hidden and selection is shown by text size, fake bold and color. Otherwise selection swaps
 * between the normal and selected icons and changes the title color. Icons and title come from XML
 * attributes in initViews or later from bindData, and setonSelected reads the icon resources they
 * stored.
 */
package com.zalratec.vmnovel.ui.activity.main.view

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils

class TabView : LinearLayout {
    /**
     * Own selection flag, returned by isSelected and changed only through setonSelected.
     */
    private var selected = false
    private var normalIconRes = 0
    private var selectedIconRes = 0

    /**
     * Set only in the "2" mode; elsewhere it stays null and the fake-bold calls are skipped.
     */
    private var textPaint :TextPaint?= null
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    fun bindData(title: String, normalIconRes: Int = 0, selectedIconRes: Int = 0) {
        findViewById<TextView>(R.id.tvTab)?.let {
            it.text = title
        }
        // A zero normal icon leaves both stored icons unchanged, so icons set from XML survive a
        // title-only bind; a nonzero normal icon with no selected icon stores 0 for the selected
        // one.
        if (normalIconRes != 0) {
            this.normalIconRes = normalIconRes
            this.selectedIconRes = selectedIconRes
            findViewById<ImageView>(R.id.ivTab).setImageResource(normalIconRes)
        }
        // Every bind leaves the tab unselected.
        setonSelected(false)
    }

    fun getColor(resourceColor: Int): Int {
        return ContextCompat.getColor(context, resourceColor)
    }

    fun getTabTitle(): String {
        return findViewById<TextView>(R.id.tvTab).text.toString()
    }

    /**
     * Reports the flag kept by setonSelected, not the state changed by View.setSelected.
     */
    override fun isSelected():Boolean{
        return selected
    }

    fun setFlag(isShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        findViewById<TextView>(R.id.tvDot).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTabTitle(title: String) {
        findViewById<TextView>(R.id.tvTab).text = title
    }

    fun setonSelected(flag: Boolean) {
        selected = flag
        if(FunUtils.tmp_home_tab == "2"){
            if (selected) {
                textPaint?.setFakeBoldText(true)
                findViewById<TextView>(R.id.tvTab).textSize = 16f
                findViewById<TextView>(R.id.tvTab).setTextColor(getColor(R.color.common_h0))
            } else {
                textPaint?.setFakeBoldText(false)
                findViewById<TextView>(R.id.tvTab).textSize = 14f
                findViewById<TextView>(R.id.tvTab).setTextColor(getColor(R.color.common_h3))
            }
            // Returns early so the icon, already hidden in this mode, is never swapped.
            return
        }
        if (selected) {
            findViewById<ImageView>(R.id.ivTab)?.setImageResource(selectedIconRes)
            findViewById<TextView>(R.id.tvTab).setTextColor(getColor(R.color.colorPrimary))
        } else {
            findViewById<ImageView>(R.id.ivTab).setImageResource(normalIconRes)
            findViewById<TextView>(R.id.tvTab).setTextColor(getColor(R.color.common_h3))
        }
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.vw_tab, this, true)
        if(FunUtils.tmp_home_tab == "2"){
            findViewById<TextView>(R.id.tvTab).textSize = 14f
            textPaint  = findViewById<TextView>(R.id.tvTab).paint
            findViewById<ImageView>(R.id.ivTab).visibility = GONE
        }
        if (attrs != null) {
            // Attributes are read by index: 2 holds the title, 0 the normal icon and 1 the
            // selected icon.
            val a = context.obtainStyledAttributes(attrs, R.styleable.TabView)
            if (a.hasValue(2)) {
                val title = a.getString(2)
                findViewById<TextView>(R.id.tvTab).text = title
            }
            if (a.hasValue(0)) {
                normalIconRes = a.getResourceId(0, 0)
                findViewById<ImageView>(R.id.ivTab).setImageResource(normalIconRes)
            }
            if (a.hasValue(1)) {
                selectedIconRes = a.getResourceId(1, 0)
            }
            // Releases the TypedArray, so it must not be read after this point.
            a.recycle()
        }
    }

    constructor(context: Context) : super(context, null)
}
