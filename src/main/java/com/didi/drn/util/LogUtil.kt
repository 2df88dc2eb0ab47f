/*
 * Writes info-level Logcat lines, tagged "DRN" unless the caller passes a tag.
 */
package com.didi.drn.util

import android.util.Log

object LogUtil {
    private const val TAG = "DRN"

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
