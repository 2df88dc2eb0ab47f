/*
 * Wraps each optional host manager behind a lambda, so the rest of the service calls a delegate
 * and never checks for null itself. Delegates that have defaults answer for a missing manager. The
 * bare ones only expose their lambda, so callers check it themselves.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import java.io.File

// Each delegate reads its manager from the current config on every call and does nothing when the
// host gives none: no login manager means logged in, no online manager means online.

class BizLoggerDelegate(private val manager: () -> AudioRecordBizManagers.BizAudioRecordLogger?) {
    fun log(msg: String) {
        // The host log returns Unit, never null, so the platform log under the tag AudioRecorder
        // is used only when no logger is given.
        manager()?.log(msg) ?: android.util.Log.i("AudioRecorder", msg)
    }
}

class BizEventTrackerDelegate(private val manager: () -> AudioRecordBizManagers.BizAudioRecordEventTracker?) {
    fun bindContext(context: Context) {
        manager()?.bindContext(context)
    }

    fun initialize(context: Context) {
        manager()?.initialize(context)
    }

    fun initialize(config: AudioRecordConfig) {
        manager()?.initialize(config)
    }
}

class BizPassportManagerDelegate(private val manager: () -> AudioRecordBizManagers.BizPassportManager?) {
    fun isLogin(): Boolean = manager()?.isLogin() ?: true
}

class BizOnlineStateManagerDelegate(private val manager: () -> AudioRecordBizManagers.BizOnlineStateManager?) {
    fun isOnline(): Boolean = manager()?.isOnline() ?: true
}

class BizOrderServingManagerDelegate(val manager: () -> AudioRecordBizManagers.BizOrderServingManager?)

class BizViewServiceDelegate(val manager: () -> AudioRecordBizManagers.BizViewService?)

class BizTtsServiceDelegate(val manager: () -> AudioRecordBizManagers.TtsService?)

class BizAudioUploaderDelegate(private val manager: () -> AudioRecordBizManagers.BizAudioUploader?) {
    /** False when the host gives no uploader: the file stays queued. */
    fun upload(file: File, result: (Boolean) -> Unit): Boolean {
        // True only means the file was handed over; the outcome arrives later through result.
        val uploader = manager() ?: return false
        uploader.upload(file, result)
        return true
    }
}
