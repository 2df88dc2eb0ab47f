package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * The return type is non-null, so implementations must always produce a view.
 */
interface IWebViewFactory {

    /**
     * 创建webview
     * @param [context] 上下文
     * @return webview
     */
    fun createWebView(context: Context): IWebView
    
}
