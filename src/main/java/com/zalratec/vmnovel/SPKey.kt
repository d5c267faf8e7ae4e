/*
 * Defines string key constants for flags, launch counters, ad settings, read records and API host
 * entries. Most are compile-time constants. A few are plain vals built from today's date, which is
 * formatted once when the object is first initialized. Date-prefixed keys therefore stay fixed for
 * the life of the process and change only after a restart, even if the process runs past midnight.
 */
package com.zalratec.vmnovel

import java.text.SimpleDateFormat
import java.util.Date

object SPKey {
    //是否是渠道
    const val IS_CHANNEL = "is_channel"
    //开屏广告相关
    const val readStartAd = "readStartAd"
    const val readStartAdRealReadTime = "readStartAdRealReadTime"
    const val readStartAdDgExit = "readStartAdDgExit"
    const val XW_APPID = "xw_appid"
    const val XW_APPSecret = "xw_appsecret"
    //是否同意了隐私协议
    const val agree_private = "AGREE_PRIVATE"

    const val firstLaunch = "firstlaunch"
    const val firstLaunchTime = "firstLaunchTime"

    const val launchCount = "launchCount"
    const val readDailyRestDialog = "readDailyRestDialog"
    const val showMallDotOnce = "showMallDotOnce"
    const val appPushOpen = "appPushOpen"//app推送是否开启
    const val listenBook = "listenBook"

    const val inviteCode = "inviteCode"

    const val autoTurnPageTime = "autoTurnPageTime"

    const val mainRecommendDialog = "mainRecommendDialog"
    const val adConfig = "adConfig"
    const val costChapters = "costChapters" //已经付费的章节
    const val firstLoadVip = "firstLoadVip" //是否是第一次观看会员
    const val firstLoadVipTime = "firstLoadVipTime"
    const val volumePage = "volumePage"

    /**
     * Uses the default locale and time zone with a yyyy-MM-dd pattern. Since it is computed once,
     * it does not advance if the process outlives the day.
     */
    val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * The date prefix gives a new key each day, so a value stored under it starts unset on a new
     * day without explicit clearing.
     */
    val resetChapterAdCount = today + "_resetChapterAdCount"

    /**
     * Unlike the date-prefixed keys, these are fixed strings, so values stored under them carry
     * across days.
     */
    val readChapterCount = "read_chapter_count"
    val readChapterRecord = "read_chapter_record"
    /**
     * The trailing underscore leaves room to append a further suffix, producing a separate key per
     * suffix per day.
     */
    val readCommendShowCount = today + "_readCommendShowCount_"

    /**
     * Only the main host has a separate backup key; the static, ads and statistic hosts below do
     * not.
     */
    const val HOST_MAIN = "host_main_api"
    const val HOST_MAIN_BACKUP = "host_main_backup"

    //静态文件接口
    const val HOST_STATIC = "host_static"
    //广告接口
    const val HOST_ADS = "host_ads"
    //统计接口
    const val HOST_STATISTIC = "host_statistic"
}
