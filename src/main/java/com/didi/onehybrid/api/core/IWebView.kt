/*
 * view is nullable, and WebViewPool refuses to hold an IWebView whose view is null.
 */
package com.didi.onehybrid.api.core

import android.view.View

/**
 * A hybrid web view; [view] is the Android view that shows it.
 */
interface IWebView {
    val view: View?
}
