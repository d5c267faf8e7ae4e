package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.data.entity.RedDotFlagEvent
import com.zalratec.vmnovel.data.entity.RefreshCollectionListEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus

/**
 * Posts the app-wide events on RxBus. Events that have no class of their own in data.entity are
 * the nested classes here.
 */
object EventManager {

    /**
     * 头像（账号信息）变了，url 是新头像
     */
    class AccChangeEvent(val url: String?)

    /**
     * 书城切到该性别的页面
     */
    class ChangeScPageEvent(val sex: Int)

    /**
     * 阅读页章节广告：msg 是 "chapter_ad_preload_msg"（预加载）或 "chapter_ad_msg"（显示）
     */
    class ShowChapterAdEvent(val msg: String)

    fun postAccChangeEvent(url: String?) = RxBus.getDefault().post(AccChangeEvent(url))

    fun postChangeScPageEvent(sex: Int) = RxBus.getDefault().post(ChangeScPageEvent(sex))

    fun postLoginEvent(isLogin: Boolean) = RxBus.getDefault().post(LoginInOrOutEvent(isLogin))

    fun postRedDotFlagEvent(type: String, flag: Boolean) = RxBus.getDefault().post(RedDotFlagEvent(type, flag))

    fun postShowChapterAdEvent(msg: String) = RxBus.getDefault().post(ShowChapterAdEvent(msg))

    /**
     * The shelf's books changed: the shelf list reloads and the shelf tab's dot is worked out again.
     */
    fun postUpdateShuJiaEvent() {
        RxBus.getDefault().post(RefreshCollectionListEvent())
        RxBus.getDefault().post(UpdateBookFlagEvent())
    }

    fun refreshCollectionList() = RxBus.getDefault().post(RefreshCollectionListEvent())
}
