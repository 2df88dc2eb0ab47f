/*
 * Adds setImageUrl to the shared network image view, forwarding the URL unchanged to the base
 * class's loadImage.
 */
package com.didi.sdk.business.view

import android.content.Context
import android.util.AttributeSet

/** The business modules' name for [com.didi.sdk.tools.widgets.NetImageView]. */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.didi.sdk.tools.widgets.NetImageView(context, attrs) {

    fun setImageUrl(url: String?) = loadImage(url)
}
