/*
 * Writes bundle-manager messages to Logcat under one tag, at info or error level.
 */
package com.draberio.bundle.manager.util

import android.util.Log

object DRNLog {
    const val TAG = "DRNBundle"

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }
}
