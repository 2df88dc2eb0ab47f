/*
 * Shows one web page in a fragment. onViewCreated creates a WebView, attaches it to the view with
 * id layout_web_view, stores it, and loads the URL passed under KEY_URL. Page-finished and error
 * events reach the two open hooks only while the WebView is stored. onDestroyView destroys the
 * WebView and clears the field, which closes that window.
 */
package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.peltelin.driver.R

/**
 * A web page: a WebView placed in the view with id layout_web_view (the default view is that
 * container alone), loading the "webview_url" argument and reporting to the two hooks below.
 */
open class HybridFragment : Fragment() {

    /**
     * Non-null only between onViewCreated and onDestroyView; subclasses can read it but not
     * replace it.
     */
    protected var webView: WebView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context).apply { id = R.id.layout_web_view }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = WebView(view.context)
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(v: WebView?, url: String?) {
                // Events that arrive after onDestroyView has cleared webView are dropped, so the
                // hooks never run for a destroyed view.
                if (webView != null) this@HybridFragment.onPageFinished(url)
            }

            @Deprecated("Also called for main-frame errors on newer versions")
            override fun onReceivedError(v: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                if (webView != null) onReceiveError(failingUrl, errorCode, description)
            }
        }
        // A subclass that overrides onCreateView must still include a ViewGroup with this id, or
        // the !! throws.
        view.findViewById<ViewGroup>(R.id.layout_web_view)!!
            .addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Stored before loading starts, so the guards in the client already pass when the first
        // event comes.
        webView = web
        // With no URL argument the WebView stays blank.
        arguments?.getString(KEY_URL)?.let { web.loadUrl(it) }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    open fun onPageFinished(url: String?) {}

    open fun onReceiveError(url: String?, errorCode: Int, description: String?) {}

    companion object {
        const val KEY_URL = "webview_url"
    }
}
