/*
 * Adds a per-activity hook and a page list to the base interface of the same name.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity

/**
 * A grey style strategy that also greys single activities, limited to the given pages.
 */
interface GreyStyleStrategy : com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy {
    fun hookActivity(activity: Activity)

    fun setWhitePage(pages: List<String>)
}
