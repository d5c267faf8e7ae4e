/*
 * Shows the bookshelf as a three-column grid where the user selects books and removes them.
 * configViews styles the screen, creates the adapter and wires the select and delete buttons.
 * initDatas then loads the app-wide bookshelf into the adapter. The adapter's selection callback
 * keeps the delete count and the select-all label in step, and onClick keeps them in step when
 * either button is tapped.
 */
package com.zalratec.vmnovel.ui.activity.bookmanage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.at_book_manage.*

class BookManageAt : BaseActivity(), View.OnClickListener {

    // Assigned only in configViews, so initDatas and onClick must run after it, or reading this
    // lateinit throws.
    private lateinit var managerAdapter: BookManageAdapter
    override fun getLayoutId(): Int {
        return R.layout.at_book_manage
    }

    override fun initDatas() {
        managerAdapter.setData(XsApp.getInstance().bookshelf)
    }
    override fun configViews() {
        if (FunUtils.isDarkTheme()){
            layout.setBackgroundColor(getResColor(R.color._2A313A))
            rvBookManage.setBackgroundColor(getResColor(R.color._21272E))
            titleView.setLeftSrc(R.drawable.ic_login_back)
        }
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        layout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        titleView.setOnClickLeftListener {
            finish()
        }

        managerAdapter= BookManageAdapter(this)
        val layoutManager = GridLayoutManager(this, 3)
        rvBookManage.layoutManager = layoutManager
        rvBookManage.adapter = managerAdapter
        managerAdapter.setOnSelectListener(object : BookManageAdapter.OnSelectListener {
            override fun onSelectedCountChange(count: Int) {
                // A count of 2 gives the delete label "删除(2)". The select label reads "取消" once
                // everything is selected, otherwise "全选".
                tvDelete.text= String.format("删除(%d)",count)
                if (managerAdapter.isSelectedAll){
                    tvSelect.text= "取消"
                }else{
                    tvSelect.text="全选"
                }
            }

        })
        tvSelect.setOnClickListener(this)
        tvDelete.setOnClickListener(this)
    }

    override fun initStatusBar() {
        if (FunUtils.isDarkTheme()) {
            ImmersionBar.with(this)
                    .reset()//重置之前的setting
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color._2A313A)
                    .init()
        } else {
            super.initStatusBar()
        }

    }

    @SuppressLint("DefaultLocale")
    override fun onClick(v: View?) {
        // Matches the clicked view against the two button views by equality.
        when (v) {
            tvSelect -> {
                if (managerAdapter.isSelectedAll){
                    managerAdapter.unSelectAll()
                    // Labels are set directly here, so the screen does not depend on the adapter's
                    // callback firing.
                    tvDelete.text= String.format("删除(%d)",0)
                    tvSelect.text="全选"
                }else{
                    managerAdapter.seletedAll()
                    tvDelete.text= String.format("删除(%d)",managerAdapter.selectableCount)
                    tvSelect.text="取消"
                }
            }
            tvDelete -> {

                // With nothing selected, tapping delete does nothing and no dialog opens.
                if (managerAdapter.selectableCount==0){
                    return
                }
                DialogUtils.showCommonDialog(this,"书籍移出","确认要移出所选${managerAdapter.selectableCount}本书籍？",{ dialog, _ ->
                    managerAdapter.delete()
                    dialog.dismiss()
                })
            }
        }
    }

    override fun getPageName(): String = "编辑书架页面"
    companion object {
        /**
         * Starts this screen from any Context.
         */
        fun invoke(context: Context) {
            context.startActivity(Intent(context, BookManageAt::class.java))
        }
    }
}
