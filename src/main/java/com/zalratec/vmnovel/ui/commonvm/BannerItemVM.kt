/*
 * Fetches the banner list for one type id and shows it in an XBanner, with a cached copy as
 * fallback. The binding command hands in the bound view, and only an XBanner starts a load. A
 * successful reply is shown and stored in PrefsManager under typeId, and a failed request shows
 * that stored copy instead. showBanners hides an empty list, or else fills the banner and wires
 * each item's click and image loading to the same list.
 */
package com.zalratec.vmnovel.ui.commonvm

import android.view.View
import android.widget.ImageView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BannerInfo
import com.zalratec.vmnovel.data.entity.BannerResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel
import com.zalratec.vmnovel.mvvmhabit.base.MultiItemViewModel
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.stx.xhb.xbanner.XBanner

class BannerItemVM(val typeId: Int, viewModel: BaseViewModel<*>) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {

    /**
     * Any view other than an XBanner passed to this command is ignored, so nothing is fetched.
     */
    var viewBanner = BindingCommand<View>({ view -> onBannerViewClick(view) })

    private fun loadBanners(xBanner: XBanner) {
        BookApi.getInstanceStatic().getBannerList(typeId).subscribe(object : SimpleEasySubscriber<BannerResp>() {
            override fun getClassType(): Class<BannerResp> = BannerResp::class.java
            override fun onFail(reason: String) {
                super.onFail(reason)
                // fall back to the cached banners
                PrefsManager.getBanner(typeId)?.apply {
                    // A cached entry whose result is null shows nothing, so the banner keeps its
                    // current state.
                    result?.apply { showBanners(xBanner, this) }
                }
            }

            override fun onSuccess(t: BannerResp) {
                t.result?.apply {
                    showBanners(xBanner, this)
                    // Only replies with a non-null result are shown and cached, so a null result
                    // never overwrites the stored copy.
                    PrefsManager.setBanner(t, typeId)
                }
            }
        })
    }

    private fun onBannerItemClick(bannerList: MutableList<BannerInfo>, mBanner: XBanner, banner: XBanner, o: Any?, view: View?, i: Int) {
        val jumpId = bannerList[i].jump_id
        // A jump_id of 1 targets book_id, and any other value targets block_id.
        val blockId = if (jumpId == 1) bannerList[i].book_id else bannerList[i].block_id
        // A null jump_url becomes an empty string before it is forced non-null below.
        val url = if (bannerList[i].jump_url == null) "" else bannerList[i].jump_url

        if (jumpId == 1) {
            // Type 1 passes the banner log tag where the other types pass the URL.
            FunUtils.bannerIntent(mBanner.context, jumpId!!, blockId!!, LogUpUtils.Factory.LOG_BANNER)
        } else {
            FunUtils.bannerIntent(mBanner.context, jumpId!!, blockId!!, url!!)
        }
    }

    private fun loadBannerImage(banner: XBanner, o: Any?, view: View?, i: Int) {
        val targetVi = view!!.findViewById<ImageView>(R.id.bannerIv)
        // Each item object is cast to BannerInfo, so setBannerData must only receive BannerInfo
        // lists.
        ImgLoader.loadBanner(targetVi, (o as BannerInfo).banner_pic, 10)
    }


    private fun onBannerViewClick(view: View) {
        if (view is XBanner) {
            loadBanners(view)
        }
    }

    fun showBanners(mBanner: XBanner, bannerList: MutableList<BannerInfo>) {
        if (bannerList.isEmpty()) {
            mBanner.visibility = View.GONE
        } else {
            mBanner.visibility = View.VISIBLE
            // Autoplay needs at least two items: a single banner stays still, and three banners
            // rotate.
            mBanner.setAutoPlayAble(bannerList.size > 1)
            mBanner.setBannerData(R.layout.it_banner, bannerList)
            // The listener captures this list, so the index i looks up the same entries that were
            // displayed.
            mBanner.setOnItemClickListener(XBanner.OnItemClickListener { banner1, o, view, i -> onBannerItemClick(bannerList, mBanner, banner1, o, view, i) })
            mBanner.loadImage { banner, o, view, i -> loadBannerImage(banner, o, view, i) }
        }
    }

}
