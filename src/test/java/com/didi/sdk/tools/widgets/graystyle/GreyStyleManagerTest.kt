/*
 * Checks that GreyStyleManager greys listed activities, seen as a hardware layer on the decor
 * view. At first the stored flag drives it, and after that the answer that arrives through the
 * flag request. The fakes below let each test pick the starting flag and fire the request's
 * callback by hand. So init must run before any activity is built, and the callback exists only
 * once init has called request.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.flag.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GreyStyleManagerTest {

    /**
     * In-memory flag store. saveGreyFlag overwrites the field, so a test reads storage.flag to see
     * what the manager saved.
     */
    private class Storage(var flag: Boolean) : GreyStyleFlagStorage {
        override fun getGreyFlag() = flag
        override fun saveGreyFlag(flag: Boolean) { this.flag = flag }
    }

    /**
     * Keeps the callback it is given instead of answering, so the test decides when and how the
     * answer arrives. The callback stays null if request is never called.
     */
    private class Request : GreyStyleFlagRequest {
        var callback: GreyStyleFlagRequest.Callback? = null
        override fun request(callback: GreyStyleFlagRequest.Callback) { this.callback = callback }
    }

    /**
     * The page list holds the plain Activity class name, which is the class Robolectric builds in
     * these tests.
     */
    private val pages = listOf(Activity::class.java.name)

    /**
     * The layer type tells a greyed page (LAYER_TYPE_HARDWARE) from an untouched one
     * (LAYER_TYPE_NONE).
     */
    private fun layerOf(activity: Activity) = activity.window.decorView.layerType

    @Test
    fun storedFlagGreysStartedPagesAndTheAnswerIsSaved() {
        val storage = Storage(true)
        val request = Request()
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), request, storage, pages)
        // setup() runs the full start path, so a true stored flag greys the page without an
        // explicit hookActivity call.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(View.LAYER_TYPE_HARDWARE, layerOf(activity))

        // A no-grey answer is written to storage, and pages hooked afterwards follow it, so the
        // next activity stays at LAYER_TYPE_NONE.
        request.callback!!.onNoNeedApplyGreyStyle()
        assertEquals(false, storage.flag)
        val next = Robolectric.buildActivity(Activity::class.java).create().get()
        GreyStyleManager.hookActivity(next)
        assertEquals(View.LAYER_TYPE_NONE, layerOf(next))
    }

    @Test
    fun answerToGreyIsUsedByHookActivity() {
        val storage = Storage(false)
        val request = Request()
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), request, storage, pages)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The stored flag is false and no answer has come yet, so hooking leaves the page as it
        // is.
        GreyStyleManager.hookActivity(activity)
        assertEquals(View.LAYER_TYPE_NONE, layerOf(activity))

        // After a grey answer, hooking the same activity again gives it the hardware layer.
        request.callback!!.onNeedApplyGreyStyle()
        GreyStyleManager.hookActivity(activity)
        assertEquals(View.LAYER_TYPE_HARDWARE, layerOf(activity))
    }

    @Test
    fun pagesOutsideTheWhitePagesAndAnEmptyListStayUntouched() {
        val request = Request()
        // The stored flag is true but this activity's class is not in the list, so it stays
        // untouched.
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), request, Storage(true), listOf("other.Page"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GreyStyleManager.hookActivity(activity)
        assertEquals(View.LAYER_TYPE_NONE, layerOf(activity))

        val unused = Request()
        // With an empty page list, init never calls request, so the callback stays null.
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), unused, Storage(true), emptyList())
        assertNull(unused.callback)
    }
}
