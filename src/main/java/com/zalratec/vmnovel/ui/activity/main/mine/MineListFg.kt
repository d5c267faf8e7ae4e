package com.zalratec.vmnovel.ui.activity.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import com.blankj.utilcode.util.BarUtils
import com.zalratec.vmnovel.BR
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.MineBinding10
import com.zalratec.vmnovel.mvvmhabit.base.BaseFg
import kotlinx.android.synthetic.main.fg_mine_3.*

/**
 * Mine tab of the layouts with a promotion or audio tab, this flavor's among them (fg_mine_3). The
 * user, VIP and coin values and every row are bound from MineViewModel, which reloads the user on
 * resume and each time the tab is shown again. The header logs a guest in or opens the profile
 * (commandLogin), the prefs row opens the reading preference, and the invite row shows the count.
 */
class MineListFg : BaseFg<MineBinding10, MineViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_mine_3

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        binding.headerLayout.setOnClickListener { viewModel.commandLogin.execute() }
        itemPrefs.setOnClickListener { viewModel.commandPrefs.execute() }
        viewModel.codenumer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                tvInviteNum?.text = viewModel.codenumer.get()
            }
        })
    }

    // A tab switch only hides and shows the fragment, so it does not resume.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel?.refresh()
    }
}
