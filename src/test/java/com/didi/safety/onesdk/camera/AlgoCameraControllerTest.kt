/*
 * Runs AlgoCameraController against Robolectric activities and the stub toggle server. The tests
 * check how camera sessions load, how they follow the activity's pause and resume, how they wait
 * for a closing camera and how they report failures. Each test calls open first, which initialises
 * SafetyConfig and builds a started activity plus a controller whose error callback collects into
 * errors. reset removes the toggles a test set and waits for the close switch to read as off.
 */
package com.didi.safety.onesdk.camera

import android.app.Activity
import android.os.Looper
import com.didi.safety.onesdk.AlgoSession
import com.didi.safety.onesdk.R
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.stub.ToggleServerTest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlgoCameraControllerTest : ToggleServerTest() {

    /**
     * Writes to the list and the polling reads in await lock it, since the error callback is
     * awaited rather than assumed to have run.
     */
    private val errors = mutableListOf<Exception>()
    private lateinit var activity: ActivityController<Activity>
    private lateinit var controller: AlgoCameraController

    private fun open(params: SafetyConfig.Params? = null) {
        SafetyConfig.init(RuntimeEnvironment.getApplication(), params)
        activity = Robolectric.buildActivity(Activity::class.java).setup()
        controller = AlgoCameraController(activity.get()) { synchronized(errors) { errors += it } }
    }

    private fun startAndAwait(algoType: Int): AlgoSession {
        // Model id 7 is used throughout, and later getSession(7) calls return this same session
        // object.
        val session = controller.start(algoType, 7)
        // start returns while the session is loading, and the state leaves STATE_LOADING once the
        // load succeeds or fails.
        await { session.state != AlgoSession.STATE_LOADING }
        return session
    }

    @After
    fun reset() {
        // externalStarter is static, so it is cleared to keep later tests on the built-in start
        // path.
        AlgoCameraController.externalStarter = null
        removeToggle(CLOSE_SWITCH)
        removeToggle("OneSDK_ErrorReportSwitch")
        removeToggle("OneSDK_BizReportSwitch")
        refreshUntil { !ApolloSdk.getToggle(CLOSE_SWITCH, false).isAllowed }
    }

    @Test
    fun cameraFollowsItsActivity() {
        open()
        assertEquals(AlgoSession.STATE_READY, startAndAwait(1).state)
        // Pausing the activity pauses the preview, and resuming restarts it.
        activity.pause()
        assertTrue(controller.previewController.wasPaused())
        activity.resume()
        assertFalse(controller.previewController.wasPaused())
        activity.pause().stop().destroy()
        assertTrue(controller.previewController.wasPaused())
        // Destroying the activity closes the camera asynchronously, so the test waits for the
        // close to finish before checking that no error was reported.
        await { !controller.camera.isClosing }
        assertTrue(errors.isEmpty())
    }

    private fun closeWait(closing: () -> Boolean) {
        // Turns on the close switch with a waitTime param and waits until the toggle is live,
        // before the controller that reads it is built.
        setToggle(CLOSE_SWITCH, true, mapOf("waitTime" to "1"))
        refreshUntil { ApolloSdk.getToggle(CLOSE_SWITCH, false).isAllowed }
        open()
        // Replaces the camera so the test decides whether a close is still in progress.
        controller.camera = object : AlgoCameraController.CameraDevice(controller) {
            override fun isClosing() = closing()
        }
        activity.pause()
        // Resuming while the camera reports closing makes the guard hold a pending load and keeps
        // the preview paused.
        activity.resume()
        assertNotNull(controller.guard.loading)
        assertTrue(controller.previewController.wasPaused())
    }

    @Test
    fun closeWaitTimesOutWithToastAndError() {
        // A camera that never finishes closing ends the wait with an error, a camera-open-fail
        // toast and a cleared pending load.
        closeWait { true }
        await { synchronized(errors) { errors.isNotEmpty() } }
        // The toast is shown through the main looper, so the looper is drained before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(errors[0].message!!.contains("close camera blocked"))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.safety_onesdk_camera_open_fail),
            ShadowToast.getTextOfLatestToast())
        assertNull(controller.guard.loading)
    }

    @Test
    fun closeWaitEndsWhenTheCameraHasClosed() {
        var closing = true
        closeWait { closing }
        // Once the camera stops reporting closing, the pending load clears without any error.
        closing = false
        await { controller.guard.loading == null }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(errors.isEmpty())
        assertTrue(controller.previewController.wasPaused())
    }

    @Test
    fun loadedModelGoesToTheExternalStarterWhenAllowed() {
        open(SafetyConfig.Params().apply { useExternalStarter = true })
        var config: JSONObject? = null
        // The starter receives the session while it is still loading, together with the camera
        // config. It runs the callback at once, and the session then ends ready.
        AlgoCameraController.externalStarter = Starter { session, cameraConfig, callback ->
            config = cameraConfig
            assertEquals(AlgoSession.STATE_LOADING, session.state)
            callback.run()
        }
        assertEquals(AlgoSession.STATE_READY, startAndAwait(1).state)
        // The config handed to the starter carries the model id that was passed to start.
        assertEquals(7, config!!.getInt("modelId"))
    }

    @Test
    fun failedLoadIsReportedWhenTheTogglesAllowIt() {
        open(SafetyConfig.Params().apply { bizType = "face" })
        // Algorithm type -1 fails to load. With the report toggles off, no errorInfo is kept,
        // though the error callback still fires once.
        assertEquals(AlgoSession.STATE_FAILED, startAndAwait(-1).state)
        assertNull(controller.getSession(7).errorInfo)
        assertEquals(1, errors.size)

        setToggle("OneSDK_ErrorReportSwitch", true)
        // Reporting needs both the error switch and a biz switch whose params include the
        // session's bizType, here "face".
        setToggle("OneSDK_BizReportSwitch", true, mapOf("face" to 1))
        refreshUntil { ApolloSdk.getToggle("OneSDK_BizReportSwitch").isAllowed }
        // The session is set back to loading, so the second start runs the load again and its
        // failure shows on the same object.
        val session = controller.getSession(7).apply { state = AlgoSession.STATE_LOADING }
        startAndAwait(-1)
        assertEquals(AlgoSession.STATE_FAILED, session.state)
        // With reporting on, errorInfo holds JSON with code 100001, and an Omega biz error event
        // carries the bizType.
        assertEquals(100001, JSONObject(session.errorInfo).getInt("code"))
        assertTrue(Omega.getRecentEvents().any { it.eventId == "safety_onesdk_biz_error" && it.attrs["bizType"] == "face" })
    }

    @Test
    fun starterFailureMarksTheSessionFailed() {
        open(SafetyConfig.Params().apply { useExternalStarter = true })
        // A starter that throws fails the session, and the reported message names initAlgo and the
        // exception class.
        AlgoCameraController.externalStarter = Starter { _, _, _ -> throw IllegalStateException("no starter") }
        assertEquals(AlgoSession.STATE_FAILED, startAndAwait(1).state)
        assertTrue(errors.single().message!!.contains("initAlgo:java.lang.IllegalStateException"))
    }

    private companion object {
        const val CLOSE_SWITCH = "OneSDK_CloseCameraSwitch"
    }
}
