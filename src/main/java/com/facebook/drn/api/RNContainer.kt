/*
 * Host contract: reload with a reason, lifecycle calls taking a nullable Activity, error-view
 * display and JSON page info.
 */
package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

interface RNContainer {
  fun reload(context: Context, reason: String): Boolean

  fun onDestroy(activity: Activity?)

  fun onPause(activity: Activity?)

  fun onResume(activity: Activity?)

  fun showErrorView(errorViewDelegate: ErrorViewDelegate)

  fun acquirePageInfo(): JSONObject
}
