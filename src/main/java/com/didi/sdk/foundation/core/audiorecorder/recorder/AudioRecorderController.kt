/*
 * Runs at most one recording worker thread at a time, under an idle, recording or paused state
 * that the public calls and the worker share. startRecord checks login, online state and mic
 * permission, then either resumes a paused worker or starts a new one. pause and stop only change
 * the state, which the worker loop reads between reads. The worker writes raw reads to the current
 * file and rolls to a new file on request or when a slice is full, queueing each closed file.
 * resumeUpload drains that queue through the host uploader, and configure refills it from files
 * left on disk.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.SystemClock
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordInitializer
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Records PCM from the microphone into files under the app's files dir, one file per slice, and
 * queues each finished file for upload. Logging out or going offline stops the recording.
 */
class AudioRecorderController(
    private val checker: MicPermissionChecker,
    private val passport: BizPassportManagerDelegate,
    private val online: BizOnlineStateManagerDelegate,
    private val orderServing: BizOrderServingManagerDelegate,
    private val tts: BizTtsServiceDelegate
) {
    /**
     * Written under the lock and read by the worker on every pass without it; the volatile makes
     * each change visible there.
     */
    @Volatile
    private var state = AudioRecordStateListener.STATE_IDLE
    @Volatile
    private var sliceRequested = false
    /**
     * The running worker. stop clears it, or the worker clears it when it ends by itself, and that
     * tells record's cleanup whether it still owns the state.
     */
    private var worker: Thread? = null
    private val uploads = ConcurrentLinkedQueue<File>()
    private lateinit var dir: File

    /**
     * Only a logout or going offline matters; logging in or coming back online does not restart
     * recording.
     */
    private val loginListener = object : BizPassportManager.LoginStateChangedListener {
        override fun onLoginStateChanged(isLogin: Boolean) {
            if (!isLogin) stop()
        }
    }
    private val onlineListener = object : BizOnlineStateManager.OnlineStateChangedListener {
        override fun onOnlineStateChanged(isOnline: Boolean) {
            if (!isOnline) stop()
        }
    }

    /** Ends a recording of an earlier config. */
    fun prepare() {
        stop()
    }

    /** Takes the current config: the files dir (finished files left there are queued again) and the state hooks. */
    fun configure() {
        // With the default config this is filesDir/audio_record; mkdirs does nothing when the dir
        // exists.
        dir = File(AudioRecordInitializer.context().filesDir, AudioRecordInitializer.recordConfig.dirName).apply { mkdirs() }
        // File names begin with the service flag and the creation millis, so sorting queues one
        // flag's files oldest first. Files already queued are skipped by path.
        dir.listFiles { f -> f.name.endsWith(".pcm") }?.sortedBy { it.name }?.forEach { if (it !in uploads) uploads.add(it) }
        // These are sets, so a repeated configure does not register the listeners twice.
        with(AudioRecordInitializer.dispatcher) {
            loginStateListeners.add(loginListener)
            onlineStateListeners.add(onlineListener)
        }
    }

    fun isRecording(): Boolean = state == AudioRecordStateListener.STATE_RECORDING

    /** Starts (or resumes) recording; a positive duration stops it after that long. */
    @Synchronized
    fun startRecord(durationInMillis: Long) {
        val core = AudioRecordInitializer
        if (!passport.isLogin() || !online.isOnline()) {
            core.logger.log("开始录音失败（未登录或未上线）")
            core.dispatcher.dispatchError(ERROR_STATE, "not logged in or offline")
            return
        }
        if (!checker.isGranted()) {
            core.dispatcher.dispatchError(ERROR_PERMISSION, "no mic permission")
            return
        }
        // Only the idle case starts a thread. A paused worker is still reading and starts writing
        // again as soon as the state flips, keeping its original duration limit.
        when (state) {
            AudioRecordStateListener.STATE_RECORDING -> return
            AudioRecordStateListener.STATE_PAUSED -> setState(AudioRecordStateListener.STATE_RECORDING)
            else -> {
                setState(AudioRecordStateListener.STATE_RECORDING)
                worker = Thread({ record(durationInMillis) }, "AudioRecorder").apply { start() }
            }
        }
    }

    @Synchronized
    fun pause() {
        if (state == AudioRecordStateListener.STATE_RECORDING) setState(AudioRecordStateListener.STATE_PAUSED)
    }

    fun stop() {
        val thread: Thread?
        synchronized(this) {
            if (state == AudioRecordStateListener.STATE_IDLE) return
            // Clearing worker under the lock means the worker's cleanup no longer owns the state
            // and does not dispatch idle a second time.
            setState(AudioRecordStateListener.STATE_IDLE)
            thread = worker
            worker = null
        }
        // Joining waits until the last file is closed and queued and the mic is released. The join
        // is skipped on the worker's own thread, where it would never return.
        if (thread != Thread.currentThread()) thread?.join()
    }

    /** Closes the current file and goes on in a new one. */
    fun sliceAudio() {
        // While idle there is no file, so the request is dropped; while paused, the request waits
        // until writing resumes.
        if (state != AudioRecordStateListener.STATE_IDLE) sliceRequested = true
    }

    /** Uploads the queued files; each result goes to the upload listeners and a sent file is deleted. */
    fun resumeUpload() {
        val core = AudioRecordInitializer
        // Draining first means a file put back by a failed or missing upload waits for the next
        // call and is not retried in this loop.
        val files = generateSequence { uploads.poll() }.toList()
        files.forEach { file ->
            val handed = core.uploader.upload(file) { ok ->
                if (ok) file.delete() else uploads.add(file)
                core.dispatcher.dispatchUpload(file, ok)
            }
            // With no uploader the file goes back to the queue, and no upload listener is told.
            if (!handed) uploads.add(file)
        }
    }

    private fun setState(newState: Int) {
        state = newState
        AudioRecordInitializer.dispatcher.dispatchState(newState)
    }

    @SuppressLint("MissingPermission")
    private fun record(durationInMillis: Long) {
        val core = AudioRecordInitializer
        val rate = core.recordConfig.sampleRate
        // Uses the platform minimum buffer for 16-bit mono, but at least 2048 bytes.
        val size = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(2048)
        val audio = AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        val buffer = ByteArray(size)
        val started = SystemClock.elapsedRealtime()
        var recorded = 0L
        var sliceStart = 0L
        var lastReport = 0L
        var file = newFile()
        var out = FileOutputStream(file)
        try {
            audio.startRecording()
            while (state != AudioRecordStateListener.STATE_IDLE) {
                val read = audio.read(buffer, 0, buffer.size)
                if (read < 0) {
                    core.dispatcher.dispatchError(ERROR_RECORD, "read failed: $read")
                    break
                }
                // While paused the mic is still read but the bytes are dropped, and nothing below
                // runs, including the duration limit check.
                if (state != AudioRecordStateListener.STATE_RECORDING) continue
                out.write(buffer, 0, read)
                // At 2 bytes per sample and 16000 Hz, a 2048-byte read adds 2048*1000/32000 = 64
                // ms; integer division drops any fraction on each read.
                recorded += read * 1000L / (rate * 2)
                // With the default 300000 ms slice and 64 ms reads, a file closes after 4688 reads
                // at 300032 ms. sliceStart then marks where the new file begins.
                if (sliceRequested || recorded - sliceStart >= core.recordConfig.sliceMillis) {
                    sliceRequested = false
                    sliceStart = recorded
                    out.close()
                    uploads.add(file)
                    file = newFile()
                    out = FileOutputStream(file)
                }
                // With 64 ms reads, reports come at 1024 ms, then 2048 ms, and so on.
                if (recorded - lastReport >= 1000) {
                    lastReport = recorded
                    core.dispatcher.dispatchDuration(recorded)
                }
                // A limit of zero or less means no limit. Elapsed time runs from the start, so
                // paused time counts toward the limit.
                if (durationInMillis > 0 && SystemClock.elapsedRealtime() - started >= durationInMillis) break
            }
        } catch (e: Exception) {
            core.dispatcher.dispatchError(ERROR_RECORD, e.toString())
        } finally {
            out.close()
            // An empty file, as after a stop before any write, is deleted and not queued.
            if (file.length() > 0) uploads.add(file) else file.delete()
            audio.release()
            synchronized(this) {
                // Only a loop that ended by itself, through an error or the time limit, still owns
                // the state here.
                if (worker == Thread.currentThread()) {
                    worker = null
                    setState(AudioRecordStateListener.STATE_IDLE)
                }
            }
        }
    }

    /**
     * The sub-millisecond part of nanoTime makes files created in the same millisecond unlikely to
     * share a name.
     */
    private fun newFile(): File = File(dir, "${AudioRecordInitializer.serviceFlag()}_${System.currentTimeMillis()}_${System.nanoTime() % 1000000}.pcm")

    /**
     * Codes for the error listeners: 1 for login or online state, 2 for missing permission, 3 for
     * a recording failure.
     */
    companion object {
        const val ERROR_STATE = 1
        const val ERROR_PERMISSION = 2
        const val ERROR_RECORD = 3
    }
}
