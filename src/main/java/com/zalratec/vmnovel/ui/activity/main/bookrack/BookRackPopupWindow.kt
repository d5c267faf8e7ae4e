/*
 * Drop-down shelf menu anchored to a view. Construction inflates pw_bookrack, sets the window
 * flags and wires the rows; togglePopup then shows or dismisses the menu. The mode label comes
 * from the stored shelf mode, read once at construction. A mode tap goes to the listener from
 * setClickListener, and the manage row opens BookManageAt. Every row tap dismisses the menu, and
 * each dismissal sets the host window's alpha back to 1.0.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.pw_bookrack.view.*

class BookRackPopupWindow(context: Activity) : PopupWindow(context) {

    // Set in initPopupWindow before bindItems reads its children, so the !! lookups hold once init
    // is done.
    private var contentView: View? = null
    private val activity: Activity = context
    // Null until setClickListener is called; a mode tap before then only dismisses the menu.
    private var clickListener: ShelfMenuListener? = null

    fun setClickListener(clickListener: ShelfMenuListener){
        this.clickListener = clickListener
    }
    // Runs after the property initializers above, so activity is already set when initPopupWindow
    // uses it.
    init {
        this.initPopupWindow()
    }
    private fun bindItems(){
        val llLocal = contentView!!.ll_localbook
        val llShelfmode = contentView!!.ll_shelfmode
        val ivShelfmode = contentView!!.iv_shelfmode
        val tvShelfmode = contentView!!.tv_shelfmode
        val llShelfManage = contentView!!.ll_shelfmanage
        // Only the stored value grid gives 列表模式; any other value gives 封面模式.
        if("grid" != PrefsManager.getShelfMode()){
            tvShelfmode.text = "封面模式"
        } else {
            tvShelfmode.text = "列表模式"
        }
        // The local-book row only closes the menu.
        llLocal.setOnClickListener {
            dismiss()
        }
        llShelfManage.setOnClickListener {
            BookManageAt.invoke(activity)
            dismiss()
        }
        llShelfmode.setOnClickListener {
            clickListener?.onModeClick()
            dismiss()
        }
    }
    // Implemented by the host to react to the menu's mode row.
    interface ShelfMenuListener {
        fun onModeClick()
        fun onManageClick()
    }
    private fun initPopupWindow() {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // 引入窗口配置文件
        contentView = inflater.inflate(R.layout.pw_bookrack, null)
        // 设置PopupWindow的View
        setContentView(contentView)
        // 设置PopupWindow弹窗的高
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置PopupWindow弹窗的宽
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置PopupWindow弹窗可获取焦点
        this.isFocusable = true

        // With focusable set, a touch outside the menu closes it.
        this.isOutsideTouchable = true
        this.update()
        // 设置PopupWindow的背景
        val dw = ColorDrawable(0x00000000)
        this.setBackgroundDrawable(dw)
        bindItems()
        // Runs on every dismissal and resets the activity window alpha to 1.0, whatever value it
        // held while the menu was up.
        this.setOnDismissListener {
            val wl = activity.window.attributes
            wl.alpha = 1.0f//设置透明度为1.0，完全不透明
            activity.window.attributes = wl

        }
    }
    // A showing popup is only dismissed. Otherwise the menu drops below parent, shifted by half of
    // parent's layout width, using integer division: a width of 200 gives 100, and WRAP_CONTENT
    // (-2) gives -1.
    fun togglePopup(parent: View){
        if(this.isShowing){
            this.dismiss()
            return
        }
        this.showAsDropDown(parent,parent.layoutParams.width/2,0)
    }
}
