/*
 * Reports reading, usage and collection events to remote endpoints through BookApi. All entry
 * points sit in a companion object, so callers reach them on the class without creating an
 * instance. Each reporting method builds its parameters, picks a BookApi instance (default,
 * statistic or ad) and subscribes with a SimpleEasySubscriber whose getClassType names the
 * response class. Calls are fire-and-forget: nothing goes back to the caller, and only
 * collectBookAction looks at the outcome, to log it. The string constants at the end hold position
 * codes.
 */
package com.zalratec.vmnovel.utils

import com.blankj.utilcode.util.GsonUtils
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.ReadtimeResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber
import com.zalratec.vmnovel.utils.manager.UserManager

class LogUpUtils {
    // <editor-fold defaultstate="collapsed" desc="日志上报">
    companion object Factory {

        fun upLoadUserInfo() {
        }

        fun upLoadDeviceInfo(again: Boolean = false) {
        }

        fun getAppListInfo() {
        }

        /**
         * 书籍打开日志
         */
        fun getBookOpenLog(log_type: Int, source: String, book_type: String, book_id: String) {
        }

        /**
         * 书籍阅读错误日志
         */
        fun getBookErrorLog(
                error_type: Int,
                source: String,
                error_desc: String,
                book_id: String,
                book_volume: String,
                chapter_id: String
        ) {
        }

        /**
         * 广告日志
         */
        fun postAdInfoLog(
                logType: LogType,
                adPosition: String,
                adSource: LogAdSource,
                adType: LogAdType,
                book_id: Int = 0,
                ad_amount: Int = 1,
                ad_success: Int = 1
        ) {
        }

        /**
         * 搜索页日志
         */
        fun getSearchLog(is_hit: String, hit_kw: String, hit_books: String, hit_count: String) {
        }

        /**
         * 章节信息日志
         */
        fun getChapterInfoLog(
                source: String,
                book_id: Int,
                chapter_id: Int,
                page_num: Int,
                read_time: Int
        ) {

            // Only book_id, chapter_id and read_time go into the request, through the default
            // BookApi instance; the response is handled by the subscriber below.
            BookApi.getInstance().saveReadtimelen(book_id, chapter_id, read_time)
                    .subscribe(object : SimpleEasySubscriber<ReadtimeResp>() {
                        // The override adds nothing and simply defers to SimpleEasySubscriber's
                        // own handling.
                        override fun onFinish(suc: Boolean, resp: ReadtimeResp?, throwable: Throwable?) {
                            super.onFinish(suc, resp, throwable)
                        }

                        // Tells SimpleEasySubscriber which class the response is read as; the
                        // other reporting methods use BaseBean instead.
                        override fun getClassType(): Class<ReadtimeResp> = ReadtimeResp::class.java
                    })
        }

        /**
         * 上报在线时长
         */
        fun onLineTime(time: Int) {
            // The time is sent as text, so a time of 120 becomes the entry online_time to "120".
            val map = HashMap<String, String>()
            map.put("online_time", "$time")
            BookApi.getInstanceStatistic()
                    .onLineTime(map)
                    .subscribe(object : SimpleEasySubscriber<BaseBean>() {
                        override fun getClassType(): Class<BaseBean> = BaseBean::class.java
                    })
        }

        /**
         * 行为日志上报
         */
        /**
         * type:模块名称
         * action：操作
         * detail：详细信息
         * position：位置
         */
        fun userAction(type: String, action: String, detail: String, position: String, book_id: Int=0, book_name: String="") {
            // The map takes Any values, so book_id stays an Int; the defaults 0 and "" mean both
            // book keys are always sent, even when the caller names no book.
            val map = HashMap<String, Any>()
            map.put("type", type)
            map.put("action", action)
            map.put("detail", detail)
            map.put("position", position)
            map.put("book_id", book_id)
            map.put("book_name", book_name)
            BookApi.getInstanceStatistic()
                    .userAction(map)
                    .subscribe(object : SimpleEasySubscriber<BaseBean>() {
                        override fun getClassType(): Class<BaseBean> = BaseBean::class.java
                    })
        }

        /**
         * 收藏数据上报
         */
        fun collectBookAction(log_type: LogType, position: String, book_id: String? = null, list_id: String? = null) {
            val map = HashMap<String, String>()

            // The request carries log_type's toString text, while the log line below prints its
            // name.
            map["log_type"] = log_type.toString()
            // The user id is read from UserManager at call time, so a report reflects whoever is
            // signed in at that moment.
            map["user_id"] = UserManager.getUid().toString()
            // Each id is added only when it is non-null, so a missing id leaves its key out rather
            // than sending the text "null".
            book_id?.let {
                map["book_id"] = it
            }
            list_id?.let {
                map["list_id"] = it
            }
            map["position"] = position

            // Unlike the other reports, this one goes through the ad API instance.
            BookApi.getInstanceAd()
                    .collectBookAction(map)
                    .subscribe(object : SimpleEasySubscriber<BaseBean>() {
                        override fun onFinish(suc: Boolean, bean: BaseBean?, throwable: Throwable?) {
                            super.onFinish(suc, bean, throwable)
                            // When bean is null the let returns null and the template prints
                            // "null"; otherwise the response is shown as JSON next to the success
                            // flag.
                            MLog.e("============>>>> 收集行为日志 ${log_type.name} $position book_ids = $book_id-->result=$suc -->${bean?.let { GsonUtils.toJson(it) }}")
                        }

                        override fun getClassType(): Class<BaseBean> = BaseBean::class.java
                    })
        }

        /**
         * 日志位置常量
         */
        val LOG_BOOKRACK = "101-01"//书架

        /**
         * These are plain vals, not const, so Java callers read them through companion getters
         * such as LogUpUtils.Factory.getLOG_SC_CHANNEL().
         */
        val LOG_SC_CHANNEL = "201"

        val LOG_SC_LIST = "211"

        val LOG_PUSH = "5001"//消息推送

        val LOG_RANK = "232-"//排行榜

        val LOG_CACHE_MANAGE = "9006"//缓存管理

        val LOG_COST_CHAPTER = "9004"//付费章节

        val LOG_SEARCH_HOT = "402-01"//热门搜索

        val LOG_SEARCH_RESULT = "401-01"//搜索结果

        val LOG_DOWNLOAD_PAGE = "5000"//缓存

        val LOG_GUESS_LIKE = "9001"//猜你喜欢

        val LOG_ALL_LIKE = "9002"

        val LOG_HISTORY = "9003"

        val LOG_AUTHOR_BOOKS = "9001"//作者的其他作品

        val LOG_BANNER = "5003"

        val LOG_CLASSIFY = "231-01"//分类

        val LOG_MARQUEE = "9005"

        val LOG_AD = "5002"

        val LOG_SC_NEWBOOK = "233-01"

        val LOG_SC_FINISHBOOK = "234-01"

        val LOG_SC_SHORTBOOK = "235-01"
    }
}
