/*
 * Fetches images with OkHttp's enqueue on the ServerSetting client and decodes them with
 * BitmapFactory. url holds the latest request, and each reply checks it on the UI thread before
 * showing, so an older reply is dropped.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.foundation.net.ServerSetting
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** An image view that shows the picture at a URL. */
open class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var url: String? = null

    /** Fetches [url] off the main thread and shows it; a later call wins over an earlier one. */
    fun loadImage(url: String?) {
        // Set before any early return, so even a cleared or unparsable URL makes pending replies
        // stale.
        this.url = url
        if (url.isNullOrEmpty()) {
            setImageDrawable(null)
            return
        }
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            return
        }
        ServerSetting.client().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; a missing body, or bytes that do not decode, give null
                // and nothing is shown.
                val bitmap = response.use { r -> r.body()?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
                if (bitmap != null) {
                    post { if (this@NetImageView.url == url) setImageBitmap(bitmap) }
                }
            }
        })
    }
}
