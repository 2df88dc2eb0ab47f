package com.didi.sdk.business.core.sfc.api

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.ServerSetting
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/** Requests to the SFC server; answers come back on the main thread, null when the request failed. */
object SFCApi {
    const val HOST = "https://api.driver.example"

    /** A plain answer. */
    class Result(
        @SerializedName("errno") val errno: Int,
        @SerializedName("errmsg") val errmsg: String?,
        @SerializedName("data") val data: JsonObject?
    )

    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    /** GETs [url] (a path on [HOST], or a full url) with [query], or POSTs [body] as JSON when it is given. */
    fun <T> request(url: String, query: Map<String, String?>, body: Map<String, Any?>?, type: Class<T>, callback: (T?) -> Unit) {
        val httpUrl = HttpUrl.get(if (url.startsWith("http")) url else HOST + url).newBuilder()
        query.forEach { (k, v) -> if (v != null) httpUrl.addQueryParameter(k, v) }
        val builder = Request.Builder().url(httpUrl.build())
        if (body != null) builder.post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(body)))
        ServerSetting.client().newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver(null)

            override fun onResponse(call: Call, response: Response) =
                deliver(runCatching { response.use { gson.fromJson(it.body()!!.charStream(), type) } }.getOrNull())

            fun deliver(answer: T?) {
                main.post { callback(answer) }
            }
        })
    }
}
