/*
 * Holds up to maxSize views in a list, with every method synchronized on the pool; acquire takes
 * from the front and destroy takes from the back.
 */
package com.didi.onehybrid.android.pool

import android.content.MutableContextWrapper
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.pool.Pool
import java.util.LinkedList

/**
 * Web views kept for reuse. Only views built on a [MutableContextWrapper] are taken, so that a
 * taker can rebase them onto its own context; while pooled they hold the application context.
 */
class WebViewPool(private val maxSize: Int = 2) : Pool<IWebView> {
    private val views = LinkedList<IWebView>()

    @Synchronized
    override fun acquire(): IWebView? = views.pollFirst()

    @Synchronized
    override fun release(instance: IWebView): Boolean {
        val wrapper = instance.view?.context as? MutableContextWrapper ?: return false
        // A full pool or an instance already held gets false, and its context is left as it was,
        // because the rebase comes only after this check.
        if (views.size >= maxSize || views.contains(instance)) return false
        wrapper.setBaseContext(wrapper.applicationContext)
        return views.add(instance)
    }

    @Synchronized
    override fun destroy(size: Int) {
        // destroy(5) on a pool of 2 removes both; only entries whose view is a WebView get destroy
        // called.
        repeat(minOf(size, views.size)) { (views.pollLast()?.view as? WebView)?.destroy() }
    }

    @Synchronized
    override fun size(): Int = views.size

    object WebViewPoolHolder : Pool<IWebView> by WebViewPool()
}
