/*
 * install first checks for an existing file. It downloads with a blocking call on the caller's
 * thread, writes to a temporary file beside the target and renames it into place. The callback
 * then runs on that same thread.
 */
package com.draberio.bundle.manager.core

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.foundation.net.ServerSetting
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.DRNLog
import okhttp3.HttpUrl
import okhttp3.Request
import java.io.File

/**
 * Downloads a bundle version from the bundle server into the app's files, under
 * drn_bundles/<name>/<version>/.
 */
object BundleInstaller {
    const val BUNDLE_FILE = "index.android.bundle"

    fun bundleFile(name: String, version: String): File =
        File(BusinessContext.getInstance().appContext().filesDir, "drn_bundles/$name/$version/$BUNDLE_FILE")

    /**
     * Reports true once the version is in place; unless [force], one already installed is kept.
     */
    fun install(name: String, version: String, force: Boolean, callback: (Boolean) -> Unit) {
        val target = bundleFile(name, version)
        if (!force && target.isFile) {
            callback(true)
            return
        }
        val url = HttpUrl.get(ServerSetting.resolve(BundleRepository.DOWNLOAD_URL)).newBuilder()
            .addQueryParameter("name", name)
            .addQueryParameter("version", version)
            .build()
        val ok = try {
            ServerSetting.client().newCall(Request.Builder().url(url).build()).execute().use {
                // A non-2xx status becomes an exception, so it falls into the catch below and
                // reports false.
                if (!it.isSuccessful) throw IllegalStateException("http ${it.code()}")
                val temp = File(target.parentFile, "$BUNDLE_FILE.tmp")
                temp.parentFile!!.mkdirs()
                temp.writeBytes(it.body()!!.bytes())
                // The callback receives renameTo's result, so a failed rename reports false even
                // after a good download. Writing to the temporary file first means a partial
                // download never sits at the target path.
                temp.renameTo(target)
            }
        } catch (e: Exception) {
            DRNLog.logError("install $name@$version failed: $e")
            false
        }
        callback(ok)
    }
}
