/*
 * A final class with a private constructor that only wraps Log.d.
 */
package com.didi.safety.onesdk.util;

import android.util.Log;

/** The safety SDK's log lines, to Logcat. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
