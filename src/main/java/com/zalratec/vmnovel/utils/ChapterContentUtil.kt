package com.zalratec.vmnovel.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object ChapterContentUtil {

    /**
     * Decodes the encoded `data` of a response or of a chapter file: Base64 text (padded or not)
     * of AES/ECB/PKCS5Padding ciphertext, keyed with the UTF-8 bytes of key (24 characters give
     * AES-192). It is the inverse of DateUtils.encode(bytes, Base64 of key's bytes). Null or empty
     * data gives "", which EasySubscriber reads as "keep the bean as it came"; bad input throws.
     */
    fun decode(data: String?, key: String): String {
        if (data.isNullOrEmpty()) return ""
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
