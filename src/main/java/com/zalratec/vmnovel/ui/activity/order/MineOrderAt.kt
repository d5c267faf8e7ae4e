/*
 * Shows the user's recharge orders in a pull-to-refresh list, with an empty state that links to a
 * VIP page. initDatas and each pull-to-refresh call apiOrderList, which shows a loading indicator,
 * requests the order list, puts the result into OrderAdp and switches the empty layout through
 * noData. The adapter is a lateinit field assigned in configViews, so apiOrderList depends on
 * configViews having run first. When dark theme is on, the page, title bar, status bar and each
 * list card get dark colours.
 */
package com.zalratec.vmnovel.ui.activity.order

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VipOrderListResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.ui.activity.costrecord.CostChaptersAt
import com.zalratec.vmnovel.ui.activity.vip.Vip2At
import com.zalratec.vmnovel.ui.activity.vip.Vip3At
import com.zalratec.vmnovel.ui.activity.vip.Vip4At
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.DateUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.at_mine_order.*

class MineOrderAt : BaseActivity() {
    companion object {
        /**
         * With a null context nothing is started.
         */
        fun invoke(context: Context?) {
            context?.run {
                startActivity(Intent(context, MineOrderAt::class.java))
            }
        }

        /**
         * Alias of invoke, so callers can use either name.
         */
        fun start(context: Context?) = invoke(context)
    }

    override fun getLayoutId(): Int = R.layout.at_mine_order
    override fun getPageName(): String = "我的订单"

    override fun configViews() {
        if (FunUtils.isDarkTheme()) {
            layout.setBackgroundResource(R.color._21272E)
            titleView.setLeftSrc(R.drawable.ic_login_back)
            titleView.setBackgroundColor(getResColor(R.color._2A313A))
            // The cast expects titleView's layout params to be ConstraintLayout.LayoutParams. The
            // top margin of status-bar height moves the title below the status bar in dark mode
            // only.
            titleView.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                topMargin = BarUtils.getStatusBarHeight()
            }
        }
        titleView.setOnClickLeftListener {
            finish()
        }
        titleView.setOnClickRightListener {
            CostChaptersAt.start(this)
        }
        // The spinner this starts is stopped in onFinish of the request.
        refreshLayout.setOnRefreshListener {
            apiOrderList()
        }
        // Opens the VIP page variant currently configured
        tvbutton.setOnClickListener {
            // Any value other than "1" to "4" makes the button do nothing.
            when (FunUtils.tmp_vip) {
                "1" -> {
                    VipAt.start(this)
                }
                "2" -> {
                    Vip2At.start(this)
                }
                "3" -> {
                    Vip3At.start(this)
                }
                "4" -> {
                    Vip4At.start(this)
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OrderAdp()
        adapter.bindToRecyclerView(recyclerView)
    }

    override fun initDatas() {
        apiOrderList()
    }

    private fun apiOrderList() {
        showLoading()
        BookApi.getInstance().orderList().subscribe(object : SimpleEasySubscriber<VipOrderListResp>() {
            override fun onSuccess(t: VipOrderListResp) {
                super.onSuccess(t)
                // If the response or its result is null, the list and the empty layout stay as
                // they were. A non-empty result replaces the rows and hides the empty layout. An
                // empty result clears the rows and shows it, e.g. zero orders gives noData(false).
                t?.run {
                    result?.let {
                        adapter?.replaceData(it)
                        noData(it.isNotEmpty())
                    }
                }
            }

            override fun onFail(reason: String) {
                super.onFail(reason)
                ToastUtils.showShort("订单获取失败，请稍后在试")
            }

            // Loading and the refresh spinner are cleared here rather than in onSuccess or onFail,
            // so both the success and the failure case end them.
            override fun onFinish(isSuccess: Boolean, resp: VipOrderListResp?, e: Throwable?) {
                super.onFinish(isSuccess, resp, e)
                dismissLoading()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

            override fun getClassType(): Class<VipOrderListResp> = VipOrderListResp::class.java
        })

    }

    lateinit var adapter: OrderAdp

    inner class OrderAdp : BaseQuickAdapter<VipOrderListResp.ResultBean, BaseViewHolder>(R.layout.it_order_list) {
        override fun convert(helper: BaseViewHolder?, payBean: VipOrderListResp.ResultBean?) {
            payBean?.apply {
                // The creation time is rendered with the pattern given here, e.g. 2000-01-01
                // 08:30:00.
                val createData = DateUtils.format(create_time,"yyyy-MM-dd HH:mm:ss")
                var status = ""
                // Status codes 1, 2 and 3 map to in-progress, success and failure labels. Any
                // other code leaves the status text empty.
                when (this.status) {
                    1 -> {
                        status = "充值中"
                    }
                    2 -> {
                        status = "充值成功"
                    }
                    3 -> {
                        status = "充值失败"
                    }
                }

                helper?.apply {
                    setText(R.id.tvProductName,product_name)
                    // price is joined to the currency suffix by string concatenation.
                    setText(R.id.tvPrice,price + "元")
                    setText(R.id.tvPayWay,pay_name )
                    setText(com.biquge.mianfei.reds.R.id.tvNum,order_number)
                    setText(R.id.tvPayTime,createData )
                    setText(R.id.tvStatus,status )
                }

                // The card background is only set when dark theme is on.
                if (FunUtils.isDarkTheme()) {
                    helper?.run {
                        getView<CardView>(R.id.cardView)?.run {
                            setCardBackgroundColor(ContextCompat.getColor(mContext, R.color._2A313A))
                        }
                    }
                }

            }
        }
    }

    // Hiding needs only a visibility change. Showing also sets the background, the tip text and
    // the button label, and the button then opens the VIP page chosen in configViews.
    fun noData(hasData: Boolean) {
        if (hasData) {
            noDataLayout.visibility = View.GONE
        } else {
            noDataLayout.visibility = View.VISIBLE
            tvbg.setBackgroundResource(R.drawable.ic_no_record_bg)
            tvTips.text = "亲，您还没有充值过~~~"
            tvbutton.text = "去充值"
        }
    }

    // In dark theme the status bar is reset to a dark colour with light icons. Otherwise the base
    // activity's setup is used.
    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color._2A313A).init()
        } else {
            super.initStatusBar()
        }
    }
}
