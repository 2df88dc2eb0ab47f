/*
 * A WebView that is itself the IWebView, so view always returns this non-null instance.
 */
package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

open class FusionBaseWebView(context: Context) : WebView(context), IWebView {
    override val view: View
        get() = this
}
