/*
 * Shows a modal dialog offering a reward video for the book bookId. When adposition is "19", it
 * swaps in a different image and calls ReadAt.reportAdClick with 10 on close and 3 on the reward
 * tap. The reward tap starts RewardVideoActivity with the host Activity, adposition and bookId,
 * then dismisses. Outside touches are ignored, but the back key is not intercepted.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity

import kotlinx.android.synthetic.main.dg_rest.*

class ReadVideoDg(val mContext: Activity, val bookId: Int,val adposition: String = "18") : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_rest)

        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val win = it.attributes
            win.dimAmount = 0.6f
            it.attributes = win
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // adposition defaults to "18", which keeps the layout's own image.
        if(adposition== "19"){
            ivImg.setImageResource(R.mipmap.bg_read_video_cycle)
        }

        setCanceledOnTouchOutside(false)
        ll_close.setOnClickListener { onCloseClick(it) }
        rl_rest.setOnClickListener { onRewardClick(it) }
    }

    override fun show() {
        super.show()
    }

  private fun onCloseClick(v: View){
      if(adposition== "19"){
          ReadAt.reportAdClick(10)
      }
        dismiss()
  }

    private fun onRewardClick(v: View){
        if(adposition== "19"){
            ReadAt.reportAdClick(3)
        }
        // The activity is started from mContext rather than the dialog, so it still opens after
        // dismiss runs on the next line.
        RewardVideoActivity.start(mContext,adposition,bookId)
        dismiss()
    }
}
