/*
 * Turns timestamps into display strings: fixed date patterns, relative Chinese "ago" texts, a
 * same-day check and a split of seconds into days, hours, minutes and seconds, plus an AES helper
 * that returns Base64 text. format, formatMMDD, formatYYMMDD1 and getHumanizedFormat take seconds
 * and multiply them by 1000, while isCurrentDay takes milliseconds. The private to* helpers chain
 * their divisions, so a month counts as 30 days and a year as 12 such months.
 */
package com.zalratec.vmnovel.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DateUtils {
    /**
     * Millisecond spans used as thresholds by getHumanizedFormat.
     */
    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;
    private static final long ONE_WEEK = 7 * ONE_DAY;

    private static final String SECOND_AGO = "秒前";
    private static final String MINUTE_AGO = "分钟前";
    private static final String HOUR_AGO = "小时前";
    private static final String DAY_AGO = "天前";
    private static final String MONTH_AGO = "月前";
    private static final String YEAR_AGO = "年前";

    public static String formatMMDD(long ts) {
        String res = format(ts, "MM月dd日");
        // Only a leading month zero is dropped, so 03月05日 becomes 3月05日 and the day keeps its
        // zero.
        if (res.startsWith("0")) {
            res = res.substring(1);
        }
        return res;
    }

    public static String formatYYMMDD1(long ts) {
        return format(ts, "yy年MM月dd日");
    }

    public static String format(long ts, String pattern) {
        // ts is in seconds, and the pattern is applied with the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new java.util.Date(ts * 1000));
    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }


    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }


    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }


    private static long toDays(long date) {
        return toHours(date) / 24L;
    }


    /**
     * Months are fixed 30-day blocks and years 360 days, not calendar units.
     */
    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }


    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }


    public static String getHumanizedFormat(long ts) {
        // diff is in milliseconds, and each branch floors its unit and shows at least 1. For
        // example, 200 days is below ONE_WEEK*4*12 (336 days) and gives 6月前. 340 days reaches the
        // year branch, where 340/30/12 is 0 and is shown as 1年前.
        long diff = System.currentTimeMillis() - ts * 1000;
        long r = 0;
        // A timestamp in the future gives a negative diff, which also lands here and reads 1秒前.
        if (diff < ONE_MINUTE) {
            r = toSeconds(diff);
            return (r > 0 ? r : 1) + SECOND_AGO;
        }
        if (diff < ONE_HOUR) {
            r = toMinutes(diff);
            return (r > 0 ? r : 1) + MINUTE_AGO;
        }
        if (diff < ONE_DAY) {
            r = toHours(diff);
            return (r > 0 ? r : 1) + HOUR_AGO;
        }
        if (diff < 30 * ONE_DAY) {
            r = toDays(diff);
            return (r > 0 ? r : 1) + DAY_AGO;
        }
        if (diff < ONE_WEEK * 4 * 12) {
            r = toMonths(diff);
            return (r > 0 ? r : 1) + MONTH_AGO;
        } else {
            r = toYears(diff);
            return (r > 0 ? r : 1) + YEAR_AGO;
        }
    }

    public static boolean isCurrentDay(long ts) {
        // Both calendars are cut to local midnight, so equal values mean the same calendar day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Calendar calTs = Calendar.getInstance();
        // ts is read as milliseconds here, unlike the seconds taken by format.
        calTs.setTimeInMillis(ts);
        calTs.set(Calendar.HOUR_OF_DAY, 0);
        calTs.set(Calendar.MINUTE, 0);
        calTs.set(Calendar.SECOND, 0);
        calTs.set(Calendar.MILLISECOND, 0);

        return cal.equals(calTs);
    }

    public static String getTime() {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new java.util.Date(time));
    }

    public static String encode(byte[] content, String encryptKey) throws GeneralSecurityException {
        // The Base64 key must decode to 16, 24 or 32 bytes, or init throws a
        // GeneralSecurityException.
        Key key = new SecretKeySpec(Base64.decode(encryptKey, Base64.NO_PADDING), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(content);
        // NO_PADDING alone still wraps long output into lines, so carriage returns and newlines
        // are stripped to give a single line.
        return Base64.encodeToString(result, Base64.NO_PADDING).replaceAll("\r", "").replaceAll("\n", "");
    }

    /**
     * @param ts  秒数
     * @return  int[0]-天,int[1]-小时,int[2]-分钟,int[3]-秒
     */
    public static int[] getDayHourMinSec(long ts) {
        // Example: 90061 seconds gives min 1501, hour 25 and day 1, so the result is {1, 1, 1, 1}.
        int[] dhms = new int[4];

        long min = ts / 60;
        long hour = min / 60;
        long day = hour / 24;

        dhms[0] = (int) day;
        dhms[1] = (int) (hour - day * 24);
        dhms[2] = (int) (min - hour * 60);
        dhms[3] = (int) (ts - min * 60);

        return dhms;
    }
}
