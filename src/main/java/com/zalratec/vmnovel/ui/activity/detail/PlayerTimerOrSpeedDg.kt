/*
 * Shows a bottom dialog where the user picks either a sleep timer or a playback speed from six
 * fixed rows, depending on the from argument. onCreate sets up the window and layout, then
 * initView fills data, binds the inner adapter and wires the clicks. A row click stores its index
 * in currentPos, which the adapter reads to highlight that row. The click handler then maps the
 * index to a value, posts it on RxBus as a PlayerTimerEvent or PlayerSpeedEvent and closes the
 * dialog.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.PlayerSpeedEvent
import com.zalratec.vmnovel.data.entity.PlayerTimerEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus

class PlayerTimerOrSpeedDg(
    var mContext: Context,
    var from: String,
    var currentPos: Int = 0
) : Dialog(mContext) {

    companion object {
        const val Timer = "timer"
        const val Speed = "speed"
    }

    var data: MutableList<String> = mutableListOf()
    lateinit var adpter: Adpter

    fun initView() {
        // Any from value other than Timer falls through to the speed list, and the row order here
        // must match the index tables in the click handler.
        when (from) {
            Timer -> {
                findViewById<TextView>(R.id.tvTitle).text = "定时停止播放"
                data.add("不开启")
                data.add("15分钟")
                data.add("30分钟")
                data.add("45分钟")
                data.add("60分钟")
                data.add("90分钟")
            }
            else -> {
                findViewById<TextView>(R.id.tvTitle).text = "语速设置"
                data.add("0.5倍速")
                data.add("0.75倍速")
                data.add("正常语速")
                data.add("1.25倍速")
                data.add("1.5倍速")
                data.add("2.0倍速")
            }
        }

        adpter = Adpter()
        adpter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)

        adpter.setOnItemClickListener { adapter, view, position ->
            currentPos = position
            // Rebinds every row so the highlight moves before the dialog closes.
            adapter.notifyDataSetChanged()
            when (from) {
                Timer -> {
                    // timer length in seconds, -1 turns the timer off
                    val time = when (currentPos) {
                        1 -> 60 * 15
                        2 -> 60 * 30
                        3 -> 60 * 45
                        4 -> 60 * 60
                        5 -> 60 * 90
                        else -> -1
                    }
                    // The event carries the row index as well as the value.
                    RxBus.get().post(PlayerTimerEvent(time, currentPos))
                }
                else -> {
                    // Index 2 is the normal speed 1f, and the else branch also falls back to 1f.
                    val speed = when (currentPos) {
                        0 -> 0.5f
                        1 -> 0.75f
                        2 -> 1f
                        3 -> 1.25f
                        4 -> 1.5f
                        5 -> 2f
                        else -> 1f
                    }
                    RxBus.get().post(PlayerSpeedEvent(speed, currentPos))
                }
            }
            dismiss()
        }
        adpter.replaceData(data)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature must be requested before setContentView, and initView must run after
        // it because it looks up views in dg_player_timer.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_player_timer)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        initView()
    }

    inner class Adpter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.it_audio_timer) {
        /**
         * Both colors are resolved once, when the adapter is built, not for each row.
         */
        val commonColor = ContextCompat.getColor(context, R.color.common_h0)
        val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)

        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(R.id.tvName, item)
            // The selected row gets colorPrimary with ivImg shown, and other rows get common_h0
            // with ivImg hidden.
            if (helper.adapterPosition == currentPos) {
                helper.setTextColor(R.id.tvName, primaryColor)
                helper.setGone(com.biquge.mianfei.reds.R.id.ivImg, true)
            } else {
                helper.setTextColor(R.id.tvName, commonColor)
                helper.setGone(com.biquge.mianfei.reds.R.id.ivImg, false)
            }
        }
    }

}
