/*
 * One eagerly created instance offers several names for the same info-level call, so any of them
 * ends up in the same Logcat stream.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The business modules' log: one line to Logcat per call, under the caller's tag or the module's. */
public final class Logger {
    private static final String TAG = "DriverBusiness";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * i, info, log and infoWithTag with a tag are interchangeable: each writes one info-level line
     * under the given tag.
     */
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void infoWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * The only method at debug level, so its lines drop out when Logcat is filtered to info and
     * above.
     */
    public void debug(String msg) {
        Log.d(TAG, msg);
    }
}
