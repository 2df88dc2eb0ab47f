/*
 * Declares the service's public types: the recording config, the host config with its optional
 * managers, the scene annotation and the listener interfaces. The controller reads sampleRate,
 * sliceMillis and dirName from the recording config. The host managers are wrapped by the
 * delegates and hooked by the listener dispatcher. The listener types are fun interfaces, so
 * Kotlin callers can pass lambdas. With the defaults, audio takes 32000 bytes a second and a full
 * five-minute slice is 9,600,000 bytes.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity
import java.io.File

/** Where and how audio is recorded: 16-bit mono PCM files of at most [sliceMillis] each. */
data class AudioRecordConfig(
    val sampleRate: Int = 16000,
    val sliceMillis: Long = 5 * 60 * 1000L,
    val dirName: String = "audio_record"
)

/** What the host hands the service; a changed config makes init apply again. */
data class AudioRecordServiceConfig(
    val context: Context,
    val serviceFlag: String,
    val activity: FragmentActivity? = null,
    val bizManagers: AudioRecordBizManagers? = null
) {
    /** The host's managers the service adapts to; each may be missing. */
    data class AudioRecordBizManagers(
        val bizAudioRecordLogger: BizAudioRecordLogger? = null,
        val bizAudioRecordEventTracker: BizAudioRecordEventTracker? = null,
        val bizPassportManager: BizPassportManager? = null,
        val bizOnlineStateManager: BizOnlineStateManager? = null,
        val bizOrderServingManager: BizOrderServingManager? = null,
        val bizViewService: BizViewService? = null,
        val ttsService: TtsService? = null,
        val bizAudioUploader: BizAudioUploader? = null
    ) {
        /**
         * Without a logger, BizLoggerDelegate writes to the platform log instead.
         */
        interface BizAudioRecordLogger {
            fun log(msg: String)
        }

        /**
         * The tracker delegate forwards each of these calls only when the host gives a tracker.
         */
        interface BizAudioRecordEventTracker {
            fun bindContext(context: Context)
            fun initialize(context: Context)
            fun initialize(config: AudioRecordConfig)
        }

        /**
         * isLogin is read before recording starts and at the permission gate. The listener pair is
         * driven by the dispatcher's activate and prepare.
         */
        interface BizPassportManager {
            fun isLogin(): Boolean
            fun addLoginStateChangedListener(listener: LoginStateChangedListener)
            fun removeLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        /**
         * Same shape as the passport manager; without one, the service treats the driver as
         * online.
         */
        interface BizOnlineStateManager {
            fun isOnline(): Boolean
            fun addOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun removeOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean)
            }
        }

        /**
         * Only its two listener pairs are used; the dispatcher hooks both at once.
         */
        interface BizOrderServingManager {
            fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun removeOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun addTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun removeTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(orderId: String?, state: Int)
            }

            interface TravelServingStateChangedListener {
                fun onTravelServingStateChanged(isServing: Boolean)
            }
        }

        /**
         * A type with no members; the service only carries it in a delegate.
         */
        interface BizViewService

        interface TtsService {
            fun addTtsListener(listener: TtsListener)
            fun removeTtsListener(listener: TtsListener)

            interface TtsListener {
                fun onTtsStateChanged(isPlaying: Boolean)
            }
        }

        /**
         * result(true) makes the controller delete the local file; false puts the file back in the
         * upload queue.
         */
        interface BizAudioUploader {
            /** Uploads one recorded file and answers whether it went through. */
            fun upload(file: File, result: (Boolean) -> Unit)
        }
    }
}

/** Why recording or the mic is asked for; 0 is the default scene. */
@IntDef(0)
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordScene

/**
 * Receives the length of audio actually written, not wall time, about once per recorded second.
 */
fun interface AudioRecordDurationListener {
    fun onDuration(durationMillis: Long)
}

fun interface AudioRecordErrorListener {
    fun onError(code: Int, msg: String)
}

/**
 * The values are the controller's state field. Going from idle to recording starts a worker,
 * recording and paused switch back and forth, and stop returns any state to idle.
 */
fun interface AudioRecordStateListener {
    fun onStateChanged(state: Int)

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1
        const val STATE_PAUSED = 2
    }
}

/**
 * success false means the file stays queued for a later resumeUpload.
 */
fun interface AudioRecordUploadListener {
    fun onUploaded(file: File, success: Boolean)
}

fun interface MicPermissionCheckCallback {
    fun onResult(granted: Boolean)
}
