/*
 * Provides file-private logging helpers that tag each message "WeakNet", plus a timestamp taken
 * from uptime milliseconds.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import com.didiglobal.teemo.appcontext.Logger

internal const val tag = "WeakNet"

private fun logI(content: String) {
    Logger.i(tag, content)
}

private fun logE(content: String, t: Throwable? = null) {
    Logger.e(tag, content, t)
}

private fun now(): Long {
    return SystemClock.uptimeMillis()
}
