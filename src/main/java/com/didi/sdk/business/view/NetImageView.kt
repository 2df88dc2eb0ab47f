package com.didi.sdk.business.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.foundation.net.ServerSetting
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** An ImageView that shows the image at a url, fetched through the app's HTTP client. */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    private var url: String? = null

    fun setImageUrl(url: String?) {
        if (url == this.url) return
        this.url = url
        setImageDrawable(null)
        val request = url?.let { Request.Builder().url(ServerSetting.resolve(it) ?: it).build() } ?: return
        ServerSetting.client().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                val bitmap: Bitmap? = response.use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body()?.byteStream()) else null }
                if (bitmap != null) post { if (url == this@NetImageView.url) setImageBitmap(bitmap) }
            }
        })
    }
}
