package com.zalratec.vmnovel.utils.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalratec.vmnovel.SPKey
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.entity.BannerResp
import com.zalratec.vmnovel.data.entity.BookCityResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.entity.LastLoginInfo
import com.zalratec.vmnovel.data.entity.LoginBean
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.entity.MyChannelResp
import com.zalratec.vmnovel.data.entity.SdkConfigResp
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.PrefsProvider
import java.lang.reflect.Type

/**
 * The app's settings and cached answers, typed. Plain values live in PrefsProvider.p1, beans as
 * Gson JSON in p1 (user and settings) or PrefsProvider.mainCache (answers kept to show before the
 * network answers).
 */
object PrefsManager {
    private val gson = Gson()
    private val prefs get() = PrefsProvider.p1
    private val cache get() = PrefsProvider.mainCache

    private const val SEARCH_HISTORY = "search_history"
    private const val SEARCH_HOTS = "search_hots"
    private const val CATE_SEX = "cate_sex"
    private const val LOGIN_INFO = "login_info"
    private const val USER_TOKEN = "user_token"
    private const val USER_UID = "user_uid"
    private const val USER_INFO = "user_info"
    private const val USER_ALIAS = "user_alias"
    private const val AUTO_BUY = "auto_buy"
    private const val NIGHT_MODEL = "night_model"
    private const val FLIP_STYLE = "flip_style"
    private const val KEEP_SCREEN_ON = "keep_screen_on"
    private const val SCREEN_ROTATION_LOCK = "screen_rotation_lock"
    private const val READ_FONT = "read_font"
    private const val SPEAK_SPEED = "speak_speed"
    private const val SPEAK_VOICE_NAME = "speak_voice_name"
    private const val SHELF_MODE = "shelf_mode"
    private const val RED_DOT = "red_dot_"
    private const val AD_CONFIG_DAY = "ad_config_day"
    private const val SDK_CONFIG = "sdk_config"
    private const val SYS_INIT = "sys_init"
    private const val SHUJIA_LIST = "shujia_list"
    private const val CACHE_LAST_BOOK = "cache_last_book"
    private const val AUDIO_HISTORY = "audio_history"
    private const val CLASSIFY = "classify_"
    private const val SHUCHENG = "shucheng_"
    private const val BOOK_CITY_TITLE = "book_city_title"
    private const val PLAYER = "player"
    private const val BANNER = "banner_"

    /** At most this many search words are kept, newest first. */
    private const val SEARCH_HISTORY_MAX = 10

    private fun put(p: PrefsProvider.Prefs, key: String, value: Any) {
        p.putString(key, gson.toJson(value))
    }

    private fun <T> get(p: PrefsProvider.Prefs, key: String, type: Type): T? {
        val json = p.getString(key)
        if (json.isEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    private inline fun <reified T> get(p: PrefsProvider.Prefs, key: String): T? = get(p, key, object : TypeToken<T>() {}.type)

    // 搜索

    fun getSearchHistory(): MutableList<String> = get<MutableList<String>>(prefs, SEARCH_HISTORY) ?: mutableListOf()

    /**
     * Puts the word first; an earlier search of the same word moves up instead of repeating.
     */
    fun appendSearchHistory(word: String) {
        val list = getSearchHistory()
        list.remove(word)
        list.add(0, word)
        put(prefs, SEARCH_HISTORY, list.take(SEARCH_HISTORY_MAX))
    }

    fun deleteSearchHistory(word: String) {
        val list = getSearchHistory()
        list.remove(word)
        put(prefs, SEARCH_HISTORY, list)
    }

    fun clearSearchHistory() {
        prefs.remove(SEARCH_HISTORY)
    }

    fun getSearchHots(): WordsResp? = get(cache, SEARCH_HOTS)

    fun setSearchHots(resp: WordsResp) = put(cache, SEARCH_HOTS, resp)

    // 用户

    /**
     * 0 until the reader chose, then 1 (male) or 2 (female).
     */
    fun getCateSex(): Int = prefs.getInt(CATE_SEX, 0)

    fun setCateSex(sex: Int) {
        prefs.putInt(CATE_SEX, sex)
    }

    fun hasSetCateSex(): Boolean = getCateSex() != 0

    fun getLoginInfo(): LoginBean = get(prefs, LOGIN_INFO) ?: LoginBean()

    fun setLoginInfo(bean: LoginBean) = put(prefs, LOGIN_INFO, bean)

    /**
     * The account last logged in, from the stored user; no platform name, so it reads as a phone
     * login.
     */
    fun getLastLoginInfo(): LastLoginInfo {
        val user = getUserInfo()
        return LastLoginInfo(user?.pic, user?.nickname ?: user?.account, null)
    }

    fun getUserToken(): String? = prefs.getString(USER_TOKEN).ifEmpty { null }

    fun setUserToken(token: String?) {
        prefs.putString(USER_TOKEN, token ?: "")
    }

    fun getUserUid(): String? = prefs.getString(USER_UID).ifEmpty { null }

    fun setUid(uid: Int) {
        prefs.putString(USER_UID, uid.toString())
    }

    fun getUserInfo(): UserInfoResp.UserInfo? = get(prefs, USER_INFO)

    fun setUserInfo(info: UserInfoResp.UserInfo) = put(prefs, USER_INFO, info)

    fun getUserAlias(): String = prefs.getString(USER_ALIAS)

    fun setUserAlias(alias: String) {
        prefs.putString(USER_ALIAS, alias)
    }

    // 阅读与听书

    fun isAutoBuy(): Boolean = prefs.getBoolean(AUTO_BUY, false)

    fun setAutoBuy(auto: Boolean) {
        prefs.putBoolean(AUTO_BUY, auto)
    }

    @JvmStatic
    fun isNightModel(): Boolean = prefs.getBoolean(NIGHT_MODEL, false)

    @JvmStatic
    fun setNightModel(night: Boolean) {
        prefs.putBoolean(NIGHT_MODEL, night)
    }

    /**
     * The page-turn mode (1–5, see FlipModeActivity), the app's default until one is chosen.
     */
    fun getFlipStyle(): Int = prefs.getInt(FLIP_STYLE, FunUtils.getDefaultFlipStyle())

    fun setFlipStyle(style: Int) {
        prefs.putInt(FLIP_STYLE, style)
    }

    fun isKeepScreenOn(): Boolean = prefs.getBoolean(KEEP_SCREEN_ON, false)

    fun setKeepScreenOn(on: Boolean) {
        prefs.putBoolean(KEEP_SCREEN_ON, on)
    }

    fun isScreenRotationLock(): Boolean = prefs.getBoolean(SCREEN_ROTATION_LOCK, false)

    fun setScreenRotationLock(lock: Boolean) {
        prefs.putBoolean(SCREEN_ROTATION_LOCK, lock)
    }

    /**
     * The reader font's name; empty for the system font.
     */
    fun getReadFont(): String = prefs.getString(READ_FONT)

    fun setReadFont(font: String) {
        prefs.putString(READ_FONT, font)
    }

    /**
     * Speech speed, 1–9; 5 until changed.
     */
    fun getSpeakSpeed(): Int = prefs.getInt(SPEAK_SPEED, 5)

    fun setSpeakSpeed(speed: Int) {
        prefs.putInt(SPEAK_SPEED, speed)
    }

    /**
     * The speaker's id ("0", "3", "4", …); "0" until changed.
     */
    fun getSpeakVoiceName(): String = prefs.getString(SPEAK_VOICE_NAME, "0")

    fun setSpeakVoiceName(name: String) {
        prefs.putString(SPEAK_VOICE_NAME, name)
    }

    // 缓存

    /**
     * Categories of a gender and kind; an empty answer when none is cached.
     */
    fun getClassifyCache(gender: Int, type: Int): ClassifyResp = get(cache, "$CLASSIFY${gender}_$type") ?: ClassifyResp()

    fun setClassifyCache(resp: ClassifyResp, gender: Int, type: Int) = put(cache, "$CLASSIFY${gender}_$type", resp)

    fun getShuChengCache(channelId: Int): BookCityResp? = get(cache, "$SHUCHENG$channelId")

    fun setShuChengCache(resp: BookCityResp, channelId: Int) = put(cache, "$SHUCHENG$channelId", resp)

    fun getBookCityTitleCache(): MyChannelResp? = get(cache, BOOK_CITY_TITLE)

    fun setBookCityTitleCache(resp: MyChannelResp) = put(cache, BOOK_CITY_TITLE, resp)

    fun getPlayerCache(): MultiBooksResp? = get(cache, PLAYER)

    fun setPlayerCache(resp: MultiBooksResp) = put(cache, PLAYER, resp)

    fun getBanner(typeId: Int): BannerResp? = get(cache, "$BANNER$typeId")

    fun setBanner(resp: BannerResp, typeId: Int) = put(cache, "$BANNER$typeId", resp)

    /**
     * Audio books listened to, latest first.
     */
    fun getAudioHistory(): MutableList<Books.Book> = get<MutableList<Books.Book>>(prefs, AUDIO_HISTORY) ?: mutableListOf()

    /**
     * Puts the book first (PlayerDetailVM, when an audio book opens), dropping its older entry.
     */
    fun addAudioHistory(book: Books.Book) {
        val list = getAudioHistory()
        list.remove(book)
        list.add(0, book)
        put(prefs, AUDIO_HISTORY, list)
    }

    fun deleteAudioHistory(book: Books.Book) {
        val list = getAudioHistory()
        list.remove(book)
        put(prefs, AUDIO_HISTORY, list)
    }

    fun clearAudioHistory() {
        prefs.remove(AUDIO_HISTORY)
    }

    /**
     * The book last open in the reader, which the home screen reopens.
     */
    fun getCacheLastBook(): Books.Book? = get(prefs, CACHE_LAST_BOOK)

    fun setCacheLastBook(book: Books.Book) = put(prefs, CACHE_LAST_BOOK, book)

    @JvmStatic
    fun getShuJiaList(): MutableList<Books.Book> = get<MutableList<Books.Book>>(prefs, SHUJIA_LIST) ?: mutableListOf()

    fun setShuJiaList(list: List<Books.Book>) = put(prefs, SHUJIA_LIST, list)

    fun removeShuJiaList() {
        prefs.remove(SHUJIA_LIST)
    }

    /**
     * How the shelf shows its books: "grid" (covers) or "list".
     */
    fun getShelfMode(): String = prefs.getString(SHELF_MODE, "grid")

    fun setShelfMode(mode: String) {
        prefs.putString(SHELF_MODE, mode)
    }

    /**
     * Whether the red dot of this place ("9": mine) is on.
     */
    fun getRedDotNotify(type: String): Boolean = prefs.getBoolean(RED_DOT + type, false)

    // 配置

    /**
     * True on the first call of each day: the daily ad quotas are then to be reset from a fresh ad
     * config. The call records the day.
     */
    fun isAdTimeInterval(): Boolean {
        if (prefs.getString(AD_CONFIG_DAY) == SPKey.today) return false
        prefs.putString(AD_CONFIG_DAY, SPKey.today)
        return true
    }

    fun getAdConfig(): AdInfoResp? = get(cache, SPKey.adConfig)

    @JvmStatic
    fun setAdConfig(resp: AdInfoResp) = put(cache, SPKey.adConfig, resp)

    fun getSdkConfig(): SdkConfigResp.ResultBean? = get(cache, SDK_CONFIG)

    fun setSdkConfig(config: SdkConfigResp.ResultBean) = put(cache, SDK_CONFIG, config)

    /**
     * The start-up config last stored, to use before the server answers.
     */
    @JvmStatic
    fun getSysInitBean(): SysInitBean? = get(cache, SYS_INIT)

    fun setSysInitBean(bean: SysInitBean) = put(cache, SYS_INIT, bean)
}
