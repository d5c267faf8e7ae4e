package com.zalratec.vmnovel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    @Test
    public void encodeIsAesOverTheDecodedKeyAndOneLineOfBase64() throws Exception {
        String key = Base64.encodeToString("0123456789abcdef".getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING).trim();
        byte[] text = "第一章 12345678901234567890123456789012345678901234567890".getBytes(StandardCharsets.UTF_8);

        String encoded = DateUtils.encode(text, key);

        assertEquals(-1, encoded.indexOf('\n'));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"));
        assertArrayEquals(text, cipher.doFinal(Base64.decode(encoded, Base64.NO_PADDING)));
    }

    @Test
    public void humanizedFormatCountsBackFromNow() {
        long now = System.currentTimeMillis() / 1000;
        assertEquals("3分钟前", DateUtils.getHumanizedFormat(now - 3 * 60));
        assertEquals("2天前", DateUtils.getHumanizedFormat(now - 2 * 24 * 3600 - 10));
        assertArrayEquals(new int[]{1, 2, 3, 4}, DateUtils.getDayHourMinSec(86400 + 2 * 3600 + 3 * 60 + 4));
    }
}
