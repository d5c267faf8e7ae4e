package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import androidx.databinding.ObservableField
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingConsumer
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.AdManager

/**
 * The app's own (image) ad as a shelf item. It is reported as shown when created; a tap reports
 * the click and follows the ad's jump.
 */
class AdItemViewModel(viewModel: BaseViewModel<*>, adBean: AdBean) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {
    var adField: ObservableField<AdBean> = ObservableField(adBean)

    /** The ad's title, or "广告" when it has none. */
    var tagText: ObservableField<String> = ObservableField(if (adBean.title.isNullOrEmpty()) "广告" else adBean.title)

    var clickCommand = BindingCommand<View>(BindingConsumer { view ->
        adField.get()?.let {
            AdManager.apiBack(it, 1)
            FunUtils.bannerIntent(view.context, it.jump_id, it.book_id, it.jump_url ?: "")
        }
    })

    init {
        AdManager.apiBack(adBean)
    }
}
