/*
 * Answers microphone permission requests and asks the system, through an activity result
 * registration, only when the permission is missing. While a system request is open, callers wait
 * in pending, and the one result is handed to them all. A sequence number gives each registration
 * its own key. checkMicPermission puts a login and online gate in front of requestMicPermission.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordInitializer
import com.didi.sdk.foundation.core.audiorecorder.MicPermissionCallbackSetSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import java.util.concurrent.atomic.AtomicInteger

/**
 * Decides on the microphone permission: granted or not, and asks the system on a page. Callbacks
 * that come while a request is open wait for its answer.
 */
class MicPermissionChecker(
    private val activity: () -> FragmentActivity?,
    private val passport: BizPassportManagerDelegate,
    private val online: BizOnlineStateManagerDelegate,
    private val orderServing: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) {
    /**
     * Callbacks waiting on the open request; a non-empty set means a request is in flight.
     */
    private val pending = MicPermissionCallbackSetSupplier() as MutableSet
    private val sequence = AtomicInteger()

    /**
     * Reads the app context from AudioRecordInitializer, so init must have run first.
     */
    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(
        AudioRecordInitializer.context(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /** Asks the system on [curPage] (or the configured activity); no page answers not granted. */
    fun requestMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            callback?.onResult(true)
            return
        }
        val page = curPage ?: activity()
        if (page == null) {
            AudioRecordInitializer.logger.log("麦克风权限申请失败（无页面），scene=$scene")
            callback?.onResult(false)
            return
        }
        // Checked before adding, so only a caller that finds no waiters launches and later callers
        // just join. A null callback is not stored.
        val first = pending.isEmpty()
        callback?.let { pending.add(it) }
        if (!first) return
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        // Registering without a lifecycle owner works at any time but must be undone by hand,
        // which the result callback does. The counter gives the keys mic_permission_1,
        // mic_permission_2, and so on.
        launcher = page.activityResultRegistry.register(
            "mic_permission_" + sequence.incrementAndGet(), ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            AudioRecordInitializer.logger.log("麦克风权限申请结果：$granted，scene=$scene")
            // The set is copied and cleared before anyone is notified, so a callback that asks
            // again starts a fresh request and does not join the finished one.
            val waiting = pending.toList()
            pending.clear()
            waiting.forEach { it.onResult(granted) }
        }
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /** Granted answers at once; otherwise asks only a logged-in, online driver. */
    fun checkMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        when {
            isGranted() -> callback?.onResult(true)
            // A logged-out or offline driver is never asked; without host managers, both checks
            // count as true.
            !passport.isLogin() || !online.isOnline() -> callback?.onResult(false)
            else -> requestMicPermission(scene, curPage, callback)
        }
    }
}
