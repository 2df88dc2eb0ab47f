/*
 * log and error write under the fixed tag Teemo at debug and error level, while i and e take the
 * caller's own tag.
 */
package com.didiglobal.teemo.appcontext

import android.util.Log

/**
 * Teemo's log lines, to Logcat.
 */
object Logger {
    private const val TAG = "Teemo"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
