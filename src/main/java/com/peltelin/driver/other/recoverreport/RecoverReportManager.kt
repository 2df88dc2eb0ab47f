/*
 * Stores one long, the last alive time, in a private SharedPreferences file. The file is opened
 * lazily on first use, which must come after DriverApp.onCreate. Writes use apply, so they reach
 * disk asynchronously.
 */
package com.peltelin.driver.other.recoverreport

import android.content.Context
import com.peltelin.driver.app.DriverApp

/** Keeps when the serving page was last alive, for the report after a crash or kill. */
object RecoverReportManager {

    private const val KEY_LAST_TIME = "last_time"

    private val storage by lazy {
        DriverApp.getInstance().getSharedPreferences("serving_recover_report", Context.MODE_PRIVATE)
    }

    /** [lastTime] is in epoch seconds. */
    fun updateLastTime(lastTime: Long) {
        storage.edit().putLong(KEY_LAST_TIME, lastTime).apply()
    }

    /** The last alive time in epoch seconds, 0 when none was kept. */
    fun getLastTime(): Long = storage.getLong(KEY_LAST_TIME, 0L)
}
