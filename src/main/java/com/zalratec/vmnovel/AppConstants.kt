/*
 * Holds only const String values, grouped by screen area under Chinese section comments. Callers
 * compile the text in, so renaming a constant changes nothing recorded while changing a value
 * does. Unlike AnalyticsKeys, it also holds page names.
 */
package com.zalratec.vmnovel

/**
 * Page names (returned from getPageName()) and the event ids and labels passed to
 * XsApp.trackEventWithLabel / onEvent / recordEvent. The values are what the statistics show.
 */
object AppConstants {
    //页面名
    const val ACT_SPLASH = "启动页面"
    /**
     * BaseActivity calls getPageName() separately in onResume and onPause and hands the result to
     * TCAgent.onPageStart and onPageEnd. A screen whose getPageName returns one of these constants
     * therefore gives both calls the same page.
     */
    const val PAGE_HOME = "首页"
    const val BOOK = "书籍详情页面"
    const val BOOK_PLAYER = "听书详情页面"
    const val CHOSE = "选择阅读偏好页面"
    const val SEARCH = "搜索页面"

    //书城
    const val B1 = "书单页面书籍点击"
    const val EVENT_SC_BACK_TOP = "书城返回顶部"
    const val LABEL_SC_BACK_TOP = "点击返回顶部"
    const val EVENT_SC_BOOK_CLICK = "书城书籍点击"
    const val EVENT_SC_SECTION_CLICK = "书城栏目点击"
    const val EVENT_SC_CHANNEL = "书城频道切换"
    const val SC_BOOK_CLICK = "书城模块书籍点击"
    const val SC_BLOCK_CLICK = "书城模块点击"
    const val SC_RANK_TAB_CLICK = "书城排行标签点击"
    const val EVENT_TAB_CLICK = "首页底部标签点击"

    //书籍
    const val EVENT_ADD_SHELF = "加入书架"
    const val EVENT_JOIN_SHUJIA = "加入书架成功"
    const val EVENT_DELETE_CACHE = "删除缓存"
    const val EVENT_SHARE = "分享"
    const val SHARE_DETAIL = "详情页分享"
    const val PASSWORD_DIALOG_EVENT = "口令弹窗"

    //阅读页
    const val EVENT_READ_MENU = "阅读页菜单"
    const val EVENT_READ_FEEDBACK = "阅读页反馈"
    const val FEEDBACK_EVENT_ID = "意见反馈"
    const val FEEDBACK_WRITE_LABEL = "写反馈"

    //广告
    const val EVENT_REWARD_VIDEO = "激励视频"
    const val LABEL_REWARD_VIDEO_END = "激励视频结束"
    const val EVENT_REWARD_CACHE = "激励视频缓存"
    const val LABEL_REWARD_CACHE = "看视频缓存章节"
    const val FULL_SCREEN_AD_EVENT = "全屏视频广告"
    const val FULL_SCREEN_AD_LABEL = "全屏视频结束"

    //搜索
    const val SEARCH_CLICK = "搜索点击"
    const val SEARCH_HOT_WORD = "搜索热词点击"
    const val SEARCH_KEYWORD = "搜索关键词"
    const val SEARCH_NO_HIT = "搜索未命中"
    const val SEARCH_NO_RESULT = "搜索无结果"
    const val SEARCH_JOIN_SHELF = "搜索页加入书架"
}
