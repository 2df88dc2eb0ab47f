/*
 * Eager singleton; log writes each message at info level under the AppContext tag.
 */
package com.didichuxing.appcontext.appcontext;

import android.util.Log;

/** The app-context module's log: one Logcat line per call. */
public final class Logger {
    private static final String TAG = "AppContext";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }
}
