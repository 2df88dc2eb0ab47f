/*
 * Hands out IWebView instances, reusing a pooled view when the pool yields one and pointing it at
 * the caller's context, otherwise building a new FusionBaseWebView.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.Logger

/**
 * Declared open so subclasses can override createWebView.
 */
open class FusionWebViewFactory : IWebViewFactory {
    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        val webView = WebViewPool.WebViewPoolHolder.acquire()
        (webView?.view?.context as? MutableContextWrapper)?.setBaseContext(context)
        Logger.d(TAG, "web pool is hit ${null != webView}")
        // A new view is wrapped in MutableContextWrapper so that a later reuse can swap its base
        // context, as happens above for pooled views.
        return webView ?: FusionBaseWebView(MutableContextWrapper(context))
    }

}
