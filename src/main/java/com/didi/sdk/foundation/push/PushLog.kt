/*
 * Holds the push module's debug flag and forwards info lines to the business Logger; @Volatile
 * lets the main-thread dispatch see a change made on another thread.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.Logger

/** The push module's log; with [debug] on, the push service also logs each message it gets. */
object PushLog {
    @Volatile
    @JvmStatic
    var debug = false

    @JvmStatic
    fun info(tag: String, msg: String) = Logger.getInstance().info(tag, msg)
}
