/*
 * Opens and draws the pre-trip travel detail. start packs the travel id and a bundle with the url
 * and title into the intent, lets the caller's applier change it, and starts the activity.
 * onCreate reads these back and shows a title line, with a web view under it when a url exists.
 * OrderInviteManagerImpl opens it with only the travel id.
 */
package com.didi.sdk.business.core.sfc.pre

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didi.sdk.foundation.net.ServerSetting

/** The pre-trip travel detail: its title (or travel id) over the detail page at its url. */
class SFCTravelBeforeDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detail = intent.getBundleExtra(SFCTravelPreConstants.PARAMS_TRAVEL_BEFORE_DETAIL)
        val url = detail?.getString(KEY_URL)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            // With no title in the bundle, the travel id is shown instead. That is the case after
            // an invite, which passes a null title.
            text = detail?.getString(KEY_TITLE) ?: intent.getStringExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID)
            textSize = 18f
            setTextColor(getColor(R.color.hh_sfc_text_main))
            setPadding(32, 32, 32, 32)
        })
        // An empty or missing url leaves the screen with only the title line.
        if (!url.isNullOrEmpty()) {
            root.addView(WebView(this).apply { loadUrl(ServerSetting.resolve(url)) })
        }
        setContentView(root)
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        /** Opens the detail of travel [id]; [applier] adds the caller's extras to the intent. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, id: String, url: String?, title: String?, applier: (Intent) -> Intent = { it }) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, SFCTravelBeforeDetailActivity::class.java)
                .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID, id)
                .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_BEFORE_DETAIL, Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_TITLE, title)
                })
            // Starting an activity from a context that is not an Activity, such as an application
            // context, needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The applier runs last, so its extras can override the ones above, and the intent it
            // returns is the one that gets started.
            context.startActivity(applier(intent))
        }
    }
}
