/*
 * Holds string ids for ad placements as compile-time constants, so callers compare or pass these
 * strings instead of literals. Most are short numeric strings; a few use a pos_ prefixed form. Two
 * entries are key names, not placement ids.
 */
package com.zalratec.vmnovel.data.entity

class AdPostion {
    companion object {
        const val READ_CHAPTER_END = "9"
        const val OLD_USER_CHARGE = "8"
        const val SUSPEND_BOOKCITY = "7"
        const val SUSPEND_BOOKRACK = "6"
        const val CACHE_DOUBLE_AD = "102"
        const val READ_FREE_AD = "10"
        const val SC_FEED = "15"
        const val SJ_ADD_VIDEO = "17"
        const val LISTEN_DOUBLE_AD = "101"
        const val VIDEO_CHAPTER_SHOW = "16"
        const val VIDEO_CHAPTER_SHOW_FULL = "20"
        const val VIDEO_PLAYER = "21"
        const val VIDEO_READ_CYCLE = "19"
        const val VIDEO_READ_FREE_ADD = "18"

        const val SEARCH_AD = "11"
        const val READ_START_DOUBLE_AD = "103"
        const val SCROLL_DOUBLE_AD = "104"
        const val SJ_ZKGG = "105"
        const val SJ_BANNER = "2"
        const val SJ_LIST = "12"
        const val DG_RECOMMEND = "5"//订购推荐栏
        const val SPLASH = "1"
        const val READ_CHAPTER_CENTER = "3"
        const val READ_BOTTOM_BANNER = "4"


        /**
         * These placements use the pos_ prefixed id form, unlike the plain numeric ids above.
         */
        const val READ_BANNER = "pos_10011"
        const val SEARCH_RESULT = "pos_10023"
        const val READ_BOTTOM_FEED = "pos_1009"
        const val APP_EXIT = "pos_10024"

        /**
         * Key names, not placement ids.
         */
        const val APPID = "app_id"
        const val APPKey = "key"

        //视频固定位置
        const val VIDEO_SIGN = "pos_10013"//签到界面视频广告位
        const val VIDEO_FULI = "pos_10021"//领福利界面视频广告位
    }
}
