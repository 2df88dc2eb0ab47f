/*
 * apply registers lifecycle callbacks that run hookActivity on every activity start. hookActivity
 * checks the activity's class name against the list from setWhitePage. On a match it draws the
 * decor view through a hardware layer with greyPaint. The list is read at each start.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy

/**
 * Greys an activity by drawing its decor view through a zero-saturation layer. Only the activities
 * named in the white pages (by class name) are greyed.
 */
class NormalGreyStyleStrategy : GreyStyleStrategy {

    /**
     * Empty until setWhitePage runs, so nothing is greyed before that.
     */
    private var pages: List<String> = emptyList()

    private val greyPaint = Paint().apply {
        // Saturation 0 turns every colour to its grey; one paint serves all greyed views.
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    override fun setWhitePage(pages: List<String>) {
        this.pages = pages
    }

    override fun hookActivity(activity: Activity) {
        // Matches the full class name, so a list of simple names greys nothing.
        if (activity.javaClass.name in pages) {
            activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint)
        }
    }

    override fun apply(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) = hookActivity(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
