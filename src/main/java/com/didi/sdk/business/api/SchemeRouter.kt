/*
 * Builds a VIEW intent for a url and starts it from the given context, keeping non-web schemes
 * inside the app's own package.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a url: an http(s) page in a browser, any other scheme on the app's screen that handles it. */
class SchemeRouter private constructor() {

    fun openScheme(context: Context, url: String) {
        val uri = Uri.parse(url)
        // A url without a scheme, such as a bare path, is ignored.
        val scheme = uri.scheme ?: return
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // setPackage limits resolution to this app, so a custom scheme can't open another app,
        // while http and https go to any handler, such as a browser.
        if (scheme != "http" && scheme != "https") intent.setPackage(context.packageName)
        // Starting an activity from a non-activity context requires NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When nothing resolves, startActivity throws, and the url is dropped without notice.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no screen handles it
        }
    }

    companion object {
        private val INSTANCE by lazy { SchemeRouter() }

        @JvmStatic
        fun getInstance(): SchemeRouter = INSTANCE
    }
}
