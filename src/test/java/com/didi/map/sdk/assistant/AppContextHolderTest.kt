/*
 * Verifies that AppContextHolder stores the application context rather than the activity passed to
 * it, and that a later call with null leaves the stored context unchanged.
 */
package com.didi.map.sdk.assistant

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppContextHolderTest {

    @Test
    fun keepsOnlyTheApplicationContext() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        AppContextHolder.setAppContext(activity)
        AppContextHolder.setAppContext(null)
        assertSame(RuntimeEnvironment.getApplication(), AppContextHolder.getAppContext())
    }
}
