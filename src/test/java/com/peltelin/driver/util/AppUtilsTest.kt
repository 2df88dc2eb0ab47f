/*
 * Covers ActivityUtils, StringHelper and MemoryMonitor, using the shadowed ActivityManager to
 * supply tasks, processes and memory figures. The memory test also needs the toggle server from
 * ToggleServerTest. It turns on the memory toggle with a 2-second interval and waits for the app
 * to see it before the monitor starts. It then counts memory analytics events while advancing the
 * paused main looper by whole intervals.
 */
package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApolloManager
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest : ToggleServerTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Through the shadow, the test sets the tasks, processes and memory info that the helpers
     * read.
     */
    private val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)

    @Test
    fun activityAndAppStateQueries() {
        activityManager.setTasks(listOf(ActivityManager.RunningTaskInfo().apply {
            // Only the first task's topActivity is set, and it is compared by class name.
            topActivity = ComponentName(app, "com.peltelin.driver.app.LauncherActivity")
        }))
        assertTrue(ActivityUtils.isTopActivity("com.peltelin.driver.app.LauncherActivity"))
        assertFalse(ActivityUtils.isTopActivity("com.peltelin.driver.app.Other"))
        // An empty class name never matches.
        assertFalse(ActivityUtils.isTopActivity(""))
        activityManager.setTasks(emptyList())
        // With no tasks, the answer is false rather than an error.
        assertFalse(ActivityUtils.isTopActivity("com.peltelin.driver.app.LauncherActivity"))

        // The process is named after the app's package, with pid 1 and no package list.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)
        activityManager.setProcesses(listOf(process.apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        assertTrue(ActivityUtils.isAppInForeground())
        // Changing the importance on the object already handed over is enough for the next query
        // to answer false.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        assertFalse(ActivityUtils.isAppInForeground())

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // A null activity counts as dead.
        assertTrue(ActivityUtils.isActivityDead(null))
        assertFalse(ActivityUtils.isActivityDead(controller.get()))
        controller.get().finish()
        // finish() alone, without a destroy, is enough to count the activity as dead.
        assertTrue(ActivityUtils.isActivityDead(controller.get()))

        app.resources.configuration.fontScale = 1.3f
        // The returned resources have fontScale set back from 1.3 to 1.0.
        assertEquals(1.0f, ActivityUtils.resetFontScale(app.resources).configuration.fontScale)
    }

    @Test
    fun stringHelperGivesThePlainForm() {
        // Full-width letters, digits and the ideographic space become their ASCII forms, and null
        // gives the empty string.
        assertEquals("ABC 123", StringHelper.convert("ＡＢＣ　１２３"))
        assertEquals("", StringHelper.convert(null))
    }

    @Test
    fun memoryMonitorReportsEachPeriodUntilStopped() {
        // An interval of 2 matches the 2-second looper steps below, so the unit is seconds.
        setToggle("hhdriver_memory_detect_toggle", true, mapOf("polling_interval_time" to 2))
        refreshUntil { ApolloManager.getInstance().getToggle("hhdriver_memory_detect_toggle").allow() }
        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 4096 MiB is given in bytes and reported as 4096.0, so the report converts bytes to
            // MiB as a double.
            totalMem = 4096L * 1024 * 1024
            availMem = 1024L * 1024 * 1024
        })
        // This activity is the current page whose canonical class name the report carries.
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun reports() = Omega.getRecentEvents().filter { it.eventId == "tech_hh_app_memory_state_bt" }
        val looper = shadowOf(Looper.getMainLooper())

        MemoryMonitor.startMemoryMonitor()
        // The first report comes after one interval, not when the monitor starts.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, reports().size)
        val attrs = reports().single().attrs
        assertEquals(4096.0, attrs["total_mem"])
        assertEquals(1024.0, attrs["avail_mem"])
        assertEquals(page.javaClass.canonicalName, attrs["current_page_name"])
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(2, reports().size)

        MemoryMonitor.stopMemoryMonitor()
        // Ten seconds is five intervals, and no report may arrive after the stop.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(2, reports().size)
    }
}
