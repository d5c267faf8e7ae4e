/*
 * Builds a drop-down popup menu for an activity from the read_more_menu layout. Each entry
 * forwards its tap to a caller-supplied Listener and then closes the popup. The auto-buy row
 * instead flips a preference in PrefsManager, redraws its icon and label from that preference, and
 * posts an AutoBuyChapterEvent on the default EventBus. show() dims the host window to 0.4 alpha
 * and the dismiss listener sets it back to 1, so both share the activity's window attributes.
 */
package com.zalratec.vmnovel.ui.activity.read.moremenu

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AutoBuyChapterEvent
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.greenrobot.eventbus.EventBus

class MoreMenuWindow(var context: Activity, var anchorView: View?) {
    private var popupWindow: PopupWindow? = null
    private var listener: Listener? = null
    private var ivAuto: ImageView? = null
    private var tvAuto: TextView? = null

    init {
        val popupView = LayoutInflater.from(context).inflate(R.layout.read_more_menu, null, false)
        val feedBackView = popupView.findViewById<View>(R.id.llFeedBack)
        val autoPalContainer = popupView.findViewById<View>(R.id.ll_isAutoPay)
        val bookIntro = popupView.findViewById<View>(R.id.llBookIntro)
        val shuqian = popupView.findViewById<View>(R.id.llShuqian)
        val autoDivider = popupView.findViewById<View>(R.id.divider2)

        ivAuto = popupView.findViewById(R.id.mIvisAuto)
        tvAuto = popupView.findViewById(R.id.mTvisAuto)

        /* 书籍反馈 */
        feedBackView?.setOnClickListener {
            // The listener is read at tap time, so one set by addListener after construction still
            // receives the call; with no listener the tap only dismisses.
            listener?.apply {
                onFeedBack()
            }
            popupWindow?.dismiss()
        }
        /* 简介 */
        bookIntro?.setOnClickListener {
            listener?.apply {
                onBookIntro()
            }
            popupWindow?.dismiss()
        }
        /* 书签 */
        shuqian?.setOnClickListener {
            listener?.apply {
                onShuqianListener()
            }
            popupWindow?.dismiss()
        }
        /* 自动 */
        val isOpen = FunUtils.checkOpenStatus(OpenStatus.MINE_COIN)
        // The auto-buy row, and its divider, are hidden unless the MINE_COIN status check passes;
        // the check runs once, at construction.
        autoPalContainer?.visibility = if (isOpen) View.VISIBLE else View.GONE
        if (!isOpen) {
            autoDivider?.visibility = View.GONE
        }
        // This row keeps the popup open; it writes the inverted preference first so that
        // setAutoStutes reads the new value.
        autoPalContainer?.setOnClickListener {
            PrefsManager.setAutoBuy(!PrefsManager.isAutoBuy())
            setAutoStutes()
        }
        // The final true makes the popup focusable, so tapping outside or pressing back dismisses
        // it and fires the dismiss listener below.
        popupWindow = PopupWindow(popupView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        popupWindow?.isTouchable = true
        popupWindow?.setOnDismissListener {
            // Undoes the 0.4 dimming applied in show().
            val lp = context.window.attributes
            lp.alpha = 1f
            context.window.attributes = lp
        }
        // Draws the initial state from the stored preference; this also posts an
        // AutoBuyChapterEvent at construction.
        setAutoStutes()
    }

    /**
     * Returns this for chaining, as in MoreMenuWindow(a, v).addListener(l).show().
     */
    fun addListener(l: Listener?): MoreMenuWindow {
        listener = l
        return this
    }

    /**
     * Posts AutoBuyChapterEvent on every call, not only when the value changes.
     */
    fun setAutoStutes() {
        if (PrefsManager.isAutoBuy()) {
            ivAuto?.setImageResource(R.drawable.ic_isauto_pay)
            tvAuto?.setText("取消自动订阅")
        } else {
            ivAuto?.setImageResource(R.drawable.ic_no_auto_pay)
            tvAuto?.setText("自动订阅")
        }
        EventBus.getDefault().post(AutoBuyChapterEvent())
    }

    fun show() {
        popupWindow?.showAsDropDown(anchorView)
        val lp = context.window.attributes
        lp.alpha = 0.4f
        context.window.attributes = lp
    }

    interface Listener {
        fun onShareListener()

        fun onFeedBack()

        fun onBookIntro()

        fun onShuqianListener()
    }
}
