/*
 * Every entry is a const val, so each use site compiles the text itself in and the event is told
 * apart only by that text: renaming a constant changes nothing recorded, but changing a value
 * does.
 */
package com.zalratec.vmnovel

/**
 * Event ids passed to XsApp.trackEventWithLabel.
 */
object AnalyticsKeys {
    const val CHANNEL_LOAD = "书城频道加载"
    const val DELETE_FROM_SHELF = "书架删除书籍"
    const val SHUJIA_COMMEND_READ = "书架推荐弹窗阅读"
    const val EVENT_KEY_CATEGORY_ONE = "阅读完推荐同类"
    const val EVENT_KEY_DEFAULT = "阅读完推荐"

    //广告位点击，按广告位 id 区分
    const val EVENT_AD_POS_1 = "开屏广告点击"
    const val EVENT_AD_POS_2 = "书城信息流广告点击"
    const val EVENT_AD_POS_3 = "阅读页信息流广告点击"
    const val EVENT_AD_POS_4 = "阅读页底部广告点击"
    const val EVENT_AD_POS_9 = "书架信息流广告点击"
    const val EVENT_AD_POS_12 = "详情页广告点击"
    const val EVENT_AD_POS_15 = "听书页广告点击"
    const val EVENT_AD_VIDEO = "激励视频广告点击"
    const val EVENT_AD_OTHER = "其他广告点击"
}
