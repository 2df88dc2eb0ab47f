/*
 * Singleton that makes the loc_log directory under the app's files dir on the first init; later
 * inits return this unchanged, whatever context they pass.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.content.Context
import java.io.File

/**
 * The location SDK's file-log setup: the first init with a context makes the log directory.
 */
class LogManager private constructor() {
    var logDir: File? = null
        private set

    @Synchronized
    fun init(context: Context): LogManager {
        if (logDir == null) {
            logDir = File(context.applicationContext.filesDir, "loc_log").apply { mkdirs() }
        }
        return this
    }

    companion object {
        private val instance = LogManager()

        @JvmStatic
        fun getInstance(): LogManager = instance
    }
}
