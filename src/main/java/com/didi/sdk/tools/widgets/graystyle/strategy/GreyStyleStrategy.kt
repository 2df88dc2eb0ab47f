package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity
import android.app.Application

/**
 * 灰度策略
 */
abstract interface GreyStyleStrategy {
    /**
     * Takes the Application, so it acts app-wide rather than per activity.
     */
    fun apply(app: Application)

    /** Greys one activity, unless it is a white page. */
    fun hookActivity(activity: Activity)

    /** Class names of the activities that stay in colour. */
    fun setWhitePage(pages: List<String>)
}
