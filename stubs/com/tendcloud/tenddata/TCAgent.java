// Stand-in for the TalkingData analytics SDK (vendor jar, which no registry serves). Analytics is
// a service that is not rebuilt here: the calls are accepted and, with LOG_ON, written to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    public static boolean LOG_ON = true;

    private static final String TAG = "TCAgent";

    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    public static void onPageStart(Context context, String pageName) {
        log("page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("page end " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("event " + eventId + " " + label);
    }

    private static void log(String msg) {
        if (LOG_ON) Log.d(TAG, msg);
    }
}
