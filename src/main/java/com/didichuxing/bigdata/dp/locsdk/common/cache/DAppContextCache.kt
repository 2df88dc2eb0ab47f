/*
 * Process-wide holder for the application context and cache directories, captured by
 * setApplicationContext. Until that call runs, every getter returns null.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LogManager
import java.io.File

object DAppContextCache {
    private var applicationContext: Context? = null
    private var cacheDir: File? = null
    private var externalCacheDir: File? = null

    fun setApplicationContext(context: Context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        applicationContext = context.applicationContext
        cacheDir = context.cacheDir
        externalCacheDir = context.externalCacheDir

        LogManager.getInstance()
            .init(context)
    }

    fun getApplicationContext(): Context? {
        return applicationContext
    }

    fun getCacheDir(): File? {
        return cacheDir
    }

    fun getExternalCacheDir(): File? {
        return externalCacheDir
    }

    /**
     * Not cached: asks the stored context on each call.
     */
    fun getExternalFilesDir(type: String?): File? {
        return applicationContext?.getExternalFilesDir(type)
    }
}
