package com.zalratec.vmnovel.common.binding.adapter;

import java.util.Calendar;

/**
 * Date helper of the player screen.
 */
public class ImageBindingUtils {

    public static class ImageBindingAdapter {

        /**
         * Today as a number (year * 10000 + month * 100 + day, local time), to compare with a
         * stored day.
         */
        public static long currentDay() {
            Calendar c = Calendar.getInstance();
            return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
        }
    }
}
