/*
 * Gathers app-wide constants: string codes, key strings, storage directory paths and agreement
 * page URLs. The paths and URLs are computed when the object is first initialized.
 * XsApp.getInstance() and FunUtils.getAppID() must therefore already return usable values at that
 * moment. Reading only the const values is inlined and does not trigger that initialization.
 */
package com.zalratec.vmnovel

import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils

object Constant {
    /**
     * These codes are strings, not integers. They run from "1" to "11" and skip "7".
     */
    const val ADAPI = "1"
    const val CSJ = "2"
    const val DM = "3"
    const val GDT = "4"
    const val INNER = "5"
    const val JL = "6"
    const val JuHe = "8"
    const val KS = "9"
    const val TaoDou = "10"
    const val WX = "11"
    const val chapter_encrypt = "CHAPTER_ENCRYPT_KEY_PLACEHOLDER"

    /**
     * PATH_BASE has no trailing slash. Each directory below adds one, so file names can be
     * appended directly.
     */
    @JvmField val PATH_BASE = FileUtils.createRootPath(XsApp.getInstance()) + "/xdata"
    @JvmField val PATH_DATA = PATH_BASE + "/data/"
    @JvmField val PATH_BOOK = PATH_BASE + "/bookCityBaseFg/"
    @JvmField val PATH_FONT = PATH_BASE + "/font/"
    @JvmField val PATH_BD_DAT = PATH_BASE + "/baiduTTS/"
    @JvmField val PATH_APK = PATH_BASE + "/apk/"
    /**
     * Built from a different root helper with the same /xdata suffix, not from PATH_BASE.
     */
    @JvmField val PATH_OLD_BASE = FileUtils.createOldRootPath(XsApp.getInstance()) + "/xdata"

    const val data_key: String = "DATA_KEY_PLACEHOLDER"

    /**
     * Declared as var, so it can be reassigned at runtime. Each URL joins the static host,
     * /static/agree/, the app ID and a page name.
     */
    var protocol_private = "${BookApi.BASE_URL_STATIC}/static/agree/${FunUtils.getAppID()}/private.html"

    var protocol_user = "${BookApi.BASE_URL_STATIC}/static/agree/${FunUtils.getAppID()}/loginProtocol.html"

    var protocol_vip = "${BookApi.BASE_URL_STATIC}/static/agree/${FunUtils.getAppID()}/member.html"
}
