/*
 * Asks the bundle update server, over HTTP, for the latest version of a named bundle.
 * fetchBundleInfo resolves INFO_URL through ServerSetting, adds the bundle name and local version
 * as query parameters, and runs the call on the IO dispatcher with ServerSetting's OkHttp client.
 * A successful JSON body is parsed with Gson into BundleInfoResponse, whose data holds a
 * BundleInfo. An IOException is logged through DRNLog and becomes null.
 */
package com.draberio.bundle.manager.repo

import com.didi.sdk.foundation.net.ServerSetting
import com.draberio.bundle.manager.util.DRNLog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import java.io.IOException

/**
 * Client of the bundle update server.
 */
class BundleRepository {

    /**
     * Asks for the latest version of [bundleName]; data is null when [localVersion] is already the
     * latest. Null when the server can't be reached.
     */
    suspend fun fetchBundleInfo(bundleName: String, localVersion: String): BundleInfoResponse? =
        withContext(Dispatchers.IO) {
            val url = HttpUrl.get(ServerSetting.resolve(INFO_URL)).newBuilder()
                .addQueryParameter("name", bundleName)
                .addQueryParameter("version", localVersion)
                .build()
            try {
                ServerSetting.client().newCall(Request.Builder().url(url).build()).execute().use {
                    // A non-2xx status also gives null, without a log line, and `use` closes the
                    // response on every path.
                    if (it.isSuccessful) Gson().fromJson(it.body()!!.string(), BundleInfoResponse::class.java) else null
                }
            } catch (e: IOException) {
                DRNLog.logError("fetchBundleInfo $bundleName failed: $e")
                null
            }
        }

    companion object {
        const val HOST = "https://drn-bundle.example"
        const val INFO_URL = "$HOST/drn/bundle/info"
        const val DOWNLOAD_URL = "$HOST/drn/bundle/download"
    }
}

class BundleInfoResponse(val code: Int, val msg: String?, val data: BundleInfo?)

class BundleInfo(val name: String, val version: String)
