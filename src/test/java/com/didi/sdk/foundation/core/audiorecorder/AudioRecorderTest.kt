package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val recorder = AudioRecorder.getInstance()
    private val states = CopyOnWriteArrayList<Int>()
    private val uploaded = CopyOnWriteArrayList<String>()
    private var loggedIn = true

    private val passport = object : AudioRecordBizManagers.BizPassportManager {
        val listeners = mutableListOf<AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>()
        override fun isLogin() = loggedIn
        override fun addLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) { listeners.add(listener) }
        override fun removeLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) { listeners.remove(listener) }
    }
    private val uploader = object : AudioRecordBizManagers.BizAudioUploader {
        override fun upload(file: File, result: (Boolean) -> Unit) = result(file.length() > 0)
    }

    @Before
    fun microphone() {
        // the microphone: 10 ms of silence per read
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                return minOf(sizeInBytes, 320)
            }
        })
    }

    @After
    fun stop() {
        recorder.stopRecord()
        ShadowAudioRecord.clearSource()
    }

    private fun init(flag: String) = recorder.init(
        AudioRecordConfig(dirName = "audio_$flag"),
        AudioRecordServiceConfig(app, flag, bizManagers = AudioRecordBizManagers(bizPassportManager = passport, bizAudioUploader = uploader))
    )

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(check())
    }

    @Test
    fun recordsOnlyWithTheMicAndUploadsTheSlices() {
        init("serving")
        recorder.registerRecordStateListener { states.add(it) }
        recorder.registerRecordUploadListener { file, ok -> if (ok) uploaded.add(file.name) }
        recorder.startRecord()
        assertFalse(recorder.isRecording)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(recorder.isMicPermissionGranted())
        recorder.startRecord()
        assertTrue(recorder.isRecording)
        Thread.sleep(100)
        recorder.sliceAudioFile()
        recorder.pauseRecord()
        assertFalse(recorder.isRecording)
        recorder.startRecord()
        Thread.sleep(100)
        recorder.stopRecord()
        assertEquals(listOf(1, 2, 1, 0), states.toList())
        recorder.resumeUploadTasks()
        assertEquals(2, uploaded.size)
        assertEquals(0, File(app.filesDir, "audio_serving").listFiles()!!.size)
    }

    @Test
    fun logoutStopsTheRecordingAndALoggedOutDriverIsNotAskedForTheMic() {
        init("logout")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        recorder.startRecord(60_000)
        assertTrue(recorder.isRecording)
        loggedIn = false
        passport.listeners.forEach { it.onLoginStateChanged(false) }
        waitFor { !recorder.isRecording }
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val answers = mutableListOf<Boolean>()
        recorder.checkMicPermission(0, null) { answers.add(it) }
        assertEquals(listOf(false), answers)
    }

    @Test
    fun requestMicPermissionAsksTheSystemOnThePage() {
        init("mic")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        recorder.requestMicPermission(activity) { answers.add(it) }
        recorder.requestMicPermission(activity) { answers.add(it) }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, true), answers)
    }
}

@RunWith(RobolectricTestRunner::class)
class AudioRecorderBeforeInitTest {
    @Test
    fun everythingIsANoOpBeforeInit() {
        val recorder = AudioRecordServiceProviderImpl()
        val states = mutableListOf<Int>()
        recorder.registerRecordStateListener { states.add(it) }
        recorder.startRecord()
        recorder.sliceAudioFile()
        recorder.resumeUploadTasks()
        assertFalse(recorder.isInitialized())
        assertFalse(recorder.isRecording())
        assertFalse(recorder.isMicPermissionGranted())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        recorder.init(AudioRecordConfig(dirName = "audio_before"), AudioRecordServiceConfig(app, "before"))
        recorder.startRecord()
        recorder.stopRecord()
        assertEquals(emptyList<Int>(), states)
        assertEquals(AudioRecordStateListener.STATE_IDLE, 0)
    }
}
