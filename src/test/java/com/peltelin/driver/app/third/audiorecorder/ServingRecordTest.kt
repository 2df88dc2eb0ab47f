/*
 * Covers when VoiceCollectCheckManager.voiceCollectIntercept blocks a start, and how voice
 * collection follows OneSdk's audio-recording flag, the control toggle, the record permission and
 * login. Check events are read back from Omega.getRecentEvents. A second test checks which updates
 * ServingRecordCacheModel reports as changes.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.Manifest
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.sdk.foundation.passport.sdk.login.LoginHelper
import com.didi.security.onesdk.OneSdk
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ServingRecordTest : ToggleServerTest() {

    /**
     * Turns each check event into a (voice_collect_finished, voice_collect_status) pair, in event
     * order.
     */
    private fun checks() = Omega.getRecentEvents().filter { it.eventId == "tech_voice_collect_check" }.map {
        it.attrs["voice_collect_finished"] to it.attrs["voice_collect_status"]
    }

    @Test
    fun voiceCollectWaitsForOneSdkThenRecordsForTheLoggedInDriverUntilLogout() {
        val type = AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE
        OneSdk.setAudioRecording(true)
        // Before the control toggle is served, the recording flag alone does not intercept.
        assertFalse(VoiceCollectCheckManager.voiceCollectIntercept(type))

        setToggle("hhdriver_voice_collect_check_logic_control", true)
        refreshUntil { ApolloManager.getInstance().getToggle("hhdriver_voice_collect_check_logic_control").allow() }
        OneSdk.setAudioRecording(false)
        // With the toggle on but OneSdk not recording, there is no intercept and no check event.
        assertFalse(VoiceCollectCheckManager.voiceCollectIntercept(type))
        assertTrue(checks().isEmpty())

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Makes the shadow AudioRecord return up to 320 bytes per read, every 10 ms, so a running
        // recorder writes real data to disk.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                return minOf(size, 320)
            }
        })
        val recorder = AudioRecorder.getInstance()
        LoginHelper.setUserToken("ticket")
        LoginHelper.setUserId(7)
        try {
            OneSdk.setAudioRecording(true)
            // Toggle on, permission granted, a driver logged in and OneSdk recording: the start is
            // intercepted, a (0, 1) check is logged and AudioRecorder stays idle.
            assertTrue(VoiceCollectCheckManager.voiceCollectIntercept(type))
            assertEquals(listOf(0 to 1), checks())
            assertFalse(recorder.isRecording)

            OneSdk.setAudioRecording(false)
            // When OneSdk stops recording, a (1, 0) check follows and the recorder starts.
            assertEquals(listOf(0 to 1, 1 to 0), checks())
            assertTrue(recorder.isRecording)
            OneSdk.setAudioRecording(true)
            OneSdk.setAudioRecording(false)
            // Another start and stop of OneSdk while already recording adds no further check
            // events.
            assertEquals(2, checks().size)
            // Waits until some file under filesDir/audio_record holds bytes; logging out must then
            // stop the recorder.
            await { File(app.filesDir, "audio_record").listFiles()!!.any { it.length() > 0 } }
            LoginHelper.logout()
            assertFalse(recorder.isRecording)
        } finally {
            LoginHelper.logout()
            ShadowAudioRecord.clearSource()
        }
    }

    @Test
    fun cacheModelReportsOrderAndDurationChanges() {
        fun order(id: String, flag: Int?, status: Int) = NOrderInfo().apply {
            orderId = id
            mStatus = status
            mRecordInfo = NOrderInfo.RecordInfo().apply { this.flag = flag }
        }
        // Starts from order o1 with record flag 1, status 2 and a duration of 60 000 ms.
        val model = ServingRecordCacheModel(order("o1", 1, 2), 60_000)
        // For the same order id, the stored order is replaced (flag 0, status 4) yet false is
        // returned. Only a new id such as o2 returns true, and o2 is then treated as the same
        // order.
        assertFalse(model.updateRecordOrderInfo(order("o1", 0, 4)))
        assertEquals(0, model.orderInfo.mRecordInfo!!.flag)
        assertEquals(4, model.orderInfo.mStatus)
        assertTrue(model.updateRecordOrderInfo(order("o2", 1, 5)))
        assertEquals("o2", model.orderInfo.orderId)
        assertFalse(model.updateRecordOrderInfo(order("o2", 0, 6)))

        // An unchanged 60 000 reports false. A new 90 000 reports true and becomes
        // prolongedDuration.
        assertFalse(model.updateDuration(60_000))
        assertTrue(model.updateDuration(90_000))
        assertEquals(90_000, model.prolongedDuration)
    }
}
