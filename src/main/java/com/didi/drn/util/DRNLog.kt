/*
 * Sends debug-level lines to Logcat under the caller's tag.
 */
package com.didi.drn.util

import android.util.Log

object DRNLog {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
