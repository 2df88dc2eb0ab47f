/*
 * Checks that ActivityLauncher.of(activity).launch starts an activity for result through a router
 * fragment on the host FragmentActivity. The result code and data must reach the callback exactly
 * once.
 */
package com.kf.universal.base.router

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {

    @Test
    fun resultReachesTheCallbackOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Pair<Int, String?>>()
        ActivityLauncher.of(activity).launch(Activity::class.java) { code, data ->
            results.add(code to data?.getStringExtra("k"))
        }
        // of() again reuses the router fragment added the first time
        ActivityLauncher.of(activity)
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        // Robolectric records the started intent instead of launching it. receiveResult then feeds
        // a result back for that same intent, which is how the callback gets triggered.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Activity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        // A single entry proves the callback ran once, with RESULT_OK and the extra from the
        // result intent.
        assertEquals(listOf(Activity.RESULT_OK to "v"), results)
    }
}
