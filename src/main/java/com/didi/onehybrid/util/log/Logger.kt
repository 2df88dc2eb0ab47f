/*
 * Sends debug-level lines to Logcat under the tag the caller passes.
 */
package com.didi.onehybrid.util.log

import android.util.Log

object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
