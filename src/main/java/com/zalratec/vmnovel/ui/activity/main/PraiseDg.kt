package com.zalratec.vmnovel.ui.activity.main

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils

/**
 * Asks the reader to rate the app in the store. Showing it stores the time under
 * KEY_STORE_LAST_PRAISED, so HomeVM waits seven days before asking again whatever the answer.
 */
class PraiseDg(context: Context) : Dialog(context) {

    companion object {
        const val KEY_STORE_LAST_PRAISED = "key_store_last_praised"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_praise)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)

        SPUtils.getInstance().put(KEY_STORE_LAST_PRAISED, System.currentTimeMillis())

        // "去好评" opens this app's page in the store (jump 5).
        findViewById<TextView>(R.id.tvPraise)?.setOnClickListener {
            dismiss()
            FunUtils.jsJumpTo(5, context)
        }
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener { dismiss() }
    }
}
