package com.zalratec.vmnovel

/**
 * SharedPreferences keys of the daily counters. The keys are the ones in SPKey (one place for
 * them); this object only adds the names the callers use for them and adInfoStamp.
 */
object PrefKey {
    /**
     * SPKey.today: the day (yyyy-MM-dd) when SPKey was first loaded.
     */
    @get:JvmName("todayValue")
    val today: String get() = SPKey.today
    val TODAY: String get() = SPKey.today
    fun getToday(): String = SPKey.today

    //当天读过的章节数
    @get:JvmName("readChapterCountKey")
    val readChapterCount: String get() = SPKey.readChapterCount
    fun getReadChapterCount(): String = SPKey.readChapterCount

    //章节是否已计数，后接 _bookId_chapterId
    val readChapterRecord: String get() = SPKey.readChapterRecord

    //当天是否弹过阅读推荐
    @get:JvmName("readCommendShowCountKey")
    val readCommendShowCount: String get() = SPKey.readCommendShowCount
    fun getReadCommendShowCount(): String = SPKey.readCommendShowCount

    //当天是否已重置章节广告计数
    fun getResetChapterAdCount(): String = SPKey.resetChapterAdCount

    //广告配置获取的日期
    const val adInfoStamp = "adInfoStamp"
}
