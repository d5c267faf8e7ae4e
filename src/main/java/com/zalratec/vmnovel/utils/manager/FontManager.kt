/*
 * Keeps the reader's font choice and turns a font key into a usable Typeface. The key is stored
 * through PrefsManager, and getCurrentFont falls back to XITONG when nothing is saved. getFontData
 * lists every key with its display name from getName and, for downloadable fonts, a URL on the
 * static server. isExist and loadFont both resolve those fonts through FileUtils.getFontFile,
 * while XITONG and SIYUAN_HEITI need no file. loadFont fills one cache field per font on first
 * success, so adding a font means touching each function between the banners and adding a field.
 */
package com.zalratec.vmnovel.utils.manager

import android.graphics.Typeface
import android.text.TextUtils
import com.zalratec.vmnovel.data.entity.FontData
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FileUtils

object FontManager {
    val XITONG = "XITONG"

    val SIYUAN_HEITI = "SIYUAN_HEITI"
    val FANGZHENG_XINKAI = "FANGZHENG_XINKAI"
    val FANGZHENG_XINSONG = "FANGZHENG_XINSONG"
    val FANGZHENG_ZHUNYUAN = "FANGZHENG_ZHUNYUAN"
    val YAPI = "YAPI"
    val MIAOWU = "MIAOWU"
    val WENQUANYI = "WENQUANYI"
    val HUAKANGSHAONV = "HUAKANGSHAONV"
    /**
     * Cache fields, one per font except XITONG. Each stays null until loadFont builds its
     * Typeface, and nothing in this object resets them, so a font file replaced on disk is not
     * reloaded while these are set.
     */
    var ht: Typeface? = null
    var xk: Typeface? = null
    var xs: Typeface? = null
    var zy: Typeface? = null
    var yp: Typeface? = null
    var mw: Typeface? = null
    var wqy: Typeface? = null
    var hksn: Typeface? = null

    //////////////////////////后续要添加字体 一定要改遍以下函数/////////////////////////
    //////////////////////////后续要添加字体 一定要改遍以下函数/////////////////////////

    fun getCurrentFont(): String {
        // TextUtils.isEmpty treats both null and "" as unset, so a missing preference reads as
        // XITONG.
        val current = PrefsManager.getReadFont()
        if (TextUtils.isEmpty(current)) {
            return XITONG
        }
        return current
    }

    /**
     * Entries without a URL are the two fonts that isExist reports as present without a file. The
     * list is rebuilt on every call.
     */
    fun getFontData(): List<FontData> {
        return listOf(
            FontData(FontManager.getName(FontManager.XITONG),FontManager.XITONG),
            FontData(FontManager.getName(FontManager.SIYUAN_HEITI),FontManager.SIYUAN_HEITI),

            FontData(FontManager.getName(FontManager.MIAOWU),FontManager.MIAOWU,BookApi.BASE_URL_STATIC+"/fonts/fzmiaowuti.ttf"),
            FontData(FontManager.getName(FontManager.FANGZHENG_XINKAI),FontManager.FANGZHENG_XINKAI,BookApi.BASE_URL_STATIC+"/fonts/fzxinkaiti.ttf"),
            FontData(FontManager.getName(FontManager.FANGZHENG_XINSONG),FontManager.FANGZHENG_XINSONG,BookApi.BASE_URL_STATIC+"/fonts/fzxinshusong.ttf"),
            FontData(FontManager.getName(FontManager.YAPI),FontManager.YAPI,BookApi.BASE_URL_STATIC+"/fonts/yapiti.ttf"),
            FontData(FontManager.getName(FontManager.FANGZHENG_ZHUNYUAN),FontManager.FANGZHENG_ZHUNYUAN,BookApi.BASE_URL_STATIC+"/fonts/fzzhunyuanti.ttf"),
            FontData(FontManager.getName(FontManager.HUAKANGSHAONV),FontManager.HUAKANGSHAONV,BookApi.BASE_URL_STATIC+"/fonts/huakangshaonv.ttc"),
            FontData(FontManager.getName(FontManager.WENQUANYI),FontManager.WENQUANYI,BookApi.BASE_URL_STATIC+"/fonts/wqywmh.ttf")
        )
    }

    fun getName(font: String): String {
        // Unknown keys get the same name as XITONG, so a stale or misspelled key shows that name
        // instead of failing.
        return when (font) {
            XITONG -> "系统字体"
            SIYUAN_HEITI -> "思源黑体"
            FANGZHENG_XINKAI -> "方正新楷"
            FANGZHENG_XINSONG -> "方正新宋"
            FANGZHENG_ZHUNYUAN -> "方正准圆体"
            YAPI -> "雅痞体"
            MIAOWU -> "方正喵呜体"
            WENQUANYI -> "文泉驿微米黑"
            HUAKANGSHAONV -> "华康少女"
            else -> "系统字体"
        }
    }

    fun isExist(font: String): Boolean {
        // Every other key depends on FileUtils.getFontFile, and a null file counts as absent.
        if (font == XITONG||font == SIYUAN_HEITI) return true
        return FileUtils.getFontFile(font)?.exists() ?: false
    }

    /**
     * Because getCurrentFont substitutes XITONG, XITONG reads as selected when no font has been
     * saved.
     */
    fun isSelected(font: String): Boolean = FontManager.getCurrentFont() == font

    /**
     * The callback runs synchronously, at most once, and is skipped when no Typeface results. For
     * example, YAPI with no downloaded file leaves yp null, so the callback is skipped and the
     * next call checks the disk again.
     */
    fun loadFont(font: String, callback: (Typeface) -> Unit) {
        var typeface: Typeface? = null
        try {
                when (font) {
                    XITONG -> typeface = Typeface.DEFAULT
                    SIYUAN_HEITI -> {
                        if (ht == null) {
                            // This font is the system bold sans-serif, so no file is read for it.
                            ht = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
                        }
                        typeface = ht
                    }
                    FANGZHENG_XINKAI -> {
                        if (xk == null) {
                            FileUtils.getFontFile(font)?.let {
                                if (it.exists())
                                    // A corrupt file makes createFromFile throw, which reaches the
                                    // catch below while the cache field stays null, so the load is
                                    // tried again on the next call.
                                    xk = Typeface.createFromFile(it)
                            }
                        }
                        typeface = xk
                    }
                    FANGZHENG_XINSONG -> {
                        if (xs == null) {
                            FileUtils.getFontFile(font)?.let {
                                if (it.exists())
                                    xs = Typeface.createFromFile(it)
                            }
                        }
                        typeface = xs
                    }
                    FANGZHENG_ZHUNYUAN -> {
                        if (zy == null) {
                            FileUtils.getFontFile(font)?.let {
                                if (it.exists())
                                    zy = Typeface.createFromFile(it)
                            }
                        }
                        typeface = zy
                    }
                    YAPI -> {
                        if (yp == null) {
                            FileUtils.getFontFile(font)?.let {
                                if (it.exists())
                                    yp = Typeface.createFromFile(it)
                            }
                        }
                        typeface = yp
                    }
                    MIAOWU -> {
                        if (mw == null) {
                            FileUtils.getFontFile(font)?.let {
                                if (it.exists())
                                    mw = Typeface.createFromFile(it)
                            }
                        }
                        typeface = mw
                    }
                    WENQUANYI -> {
                        if (wqy == null) {
                            FileUtils.getFontFile(font)?.let {
                                if (it.exists())
                                    wqy = Typeface.createFromFile(it)
                            }
                        }
                        typeface = wqy
                    }
                    HUAKANGSHAONV -> {
                        if (hksn == null) {
                            FileUtils.getFontFile(font)?.let {
                                if (it.exists())
                                    hksn = Typeface.createFromFile(it)
                            }
                        }
                        typeface = hksn
                    }
                    else -> typeface = null
                }

        } catch (e: Exception) {
            // Any failure still yields a Typeface, so the callback runs with the default face.
            typeface = Typeface.DEFAULT
        }
        typeface?.let {
            callback(it)
        }
    }

    fun setCurrentFont(font: String) {
        // No check is made that the key is known or downloaded. An unknown key later loads nothing
        // and is named like XITONG.
        PrefsManager.setReadFont(font)
    }

    //////////////////////////后续要添加字体 一定要改遍以上函数/////////////////////////
    //////////////////////////后续要添加字体 一定要改遍以上函数/////////////////////////
}
