/*
 * Sits between the host's state managers and the service's own listeners. One hub object per kind
 * of host event is registered on the host manager and forwards each event to every listener in its
 * set. The host managers are read through lambdas, so activate picks up whatever the current
 * config holds and records an undo action for each subscription. prepare runs those undo actions,
 * so the two calls work as a pair across config changes: prepare first, then activate. The
 * recording listener sets are filled by the register methods and fed by the dispatch methods.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.io.File

/**
 * The recording listeners' hub: holds each listener set, subscribes to the host managers' state on
 * [activate], and fans every event out to its set.
 */
class AudioRecordListenerDispatcher(
    private val passport: () -> BizPassportManager?,
    private val online: () -> BizOnlineStateManager?,
    private val order: () -> BizOrderServingManager?,
    private val tts: () -> TtsService?
) {
    /**
     * These private sets are reached only through the register and dispatch methods below.
     */
    private val durationListeners = DurationListenerSetSupplier() as MutableSet
    private val errorListeners = ErrorListenerSetSupplier() as MutableSet
    private val stateListeners = StateListenerSetSupplier() as MutableSet
    private val uploadListeners = UploadListenerSetSupplier() as MutableSet
    /**
     * These sets are public so that other parts of the service add listeners directly; the
     * controller's configure adds its login and online listeners here.
     */
    val loginStateListeners = LoginStateListenerSetSupplier() as MutableSet
    val onlineStateListeners = OnlineStateListenerSetSupplier() as MutableSet
    val orderStateListeners = OrderStateListenerSetSupplier() as MutableSet
    val travelStateListeners = TravelStateListenerSetSupplier() as MutableSet
    val ttsListeners = TtsListenerSetSupplier() as MutableSet

    /**
     * There is one hub per host event type, so a host manager always holds a single listener from
     * this class, however many listeners the set has.
     */
    private val loginHub = object : BizPassportManager.LoginStateChangedListener {
        override fun onLoginStateChanged(isLogin: Boolean) = loginStateListeners.forEach { it.onLoginStateChanged(isLogin) }
    }
    private val onlineHub = object : BizOnlineStateManager.OnlineStateChangedListener {
        override fun onOnlineStateChanged(isOnline: Boolean) = onlineStateListeners.forEach { it.onOnlineStateChanged(isOnline) }
    }
    private val orderHub = object : BizOrderServingManager.OrderOrStateChangedListener {
        override fun onOrderOrStateChanged(orderId: String?, state: Int) = orderStateListeners.forEach { it.onOrderOrStateChanged(orderId, state) }
    }
    private val travelHub = object : BizOrderServingManager.TravelServingStateChangedListener {
        override fun onTravelServingStateChanged(isServing: Boolean) = travelStateListeners.forEach { it.onTravelServingStateChanged(isServing) }
    }
    private val ttsHub = object : TtsService.TtsListener {
        override fun onTtsStateChanged(isPlaying: Boolean) = ttsListeners.forEach { it.onTtsStateChanged(isPlaying) }
    }

    private var subscribed: List<() -> Unit> = emptyList()

    /** Leaves the managers of an earlier config. */
    fun prepare() {
        // Each undo action holds the manager instance it subscribed to, so it removes from that
        // instance even after the lambdas return a newer config's manager.
        subscribed.forEach { it() }
        subscribed = emptyList()
    }

    /** Subscribes to the current config's managers. */
    fun activate() {
        // A missing manager is skipped and adds no undo action, so its listener set then hears
        // nothing.
        val undo = ArrayList<() -> Unit>()
        passport()?.let { it.addLoginStateChangedListener(loginHub); undo.add { it.removeLoginStateChangedListener(loginHub) } }
        online()?.let { it.addOnlineStateChangedListener(onlineHub); undo.add { it.removeOnlineStateChangedListener(onlineHub) } }
        order()?.let {
            it.addOrderOrStateChangedListener(orderHub)
            it.addTravelServingStateChangedListener(travelHub)
            undo.add { it.removeOrderOrStateChangedListener(orderHub); it.removeTravelServingStateChangedListener(travelHub) }
        }
        tts()?.let { it.addTtsListener(ttsHub); undo.add { it.removeTtsListener(ttsHub) } }
        // The list is replaced outright, so prepare has to run before a new activate for the older
        // subscriptions to be removed.
        subscribed = undo
    }

    /**
     * These return the set's add or remove result: false when the listener is already present or
     * absent.
     */
    fun registerDurationListener(listener: AudioRecordDurationListener) = durationListeners.add(listener)
    fun unregisterDurationListener(listener: AudioRecordDurationListener) = durationListeners.remove(listener)
    fun registerErrorListener(listener: AudioRecordErrorListener) = errorListeners.add(listener)
    fun unregisterErrorListener(listener: AudioRecordErrorListener) = errorListeners.remove(listener)
    fun registerStateListener(listener: AudioRecordStateListener) = stateListeners.add(listener)
    fun unregisterStateListener(listener: AudioRecordStateListener) = stateListeners.remove(listener)
    fun registerUploadListener(listener: AudioRecordUploadListener) = uploadListeners.add(listener)
    fun unregisterUploadListener(listener: AudioRecordUploadListener) = uploadListeners.remove(listener)

    /**
     * Events reach listeners synchronously on the caller's thread, in the set's iteration order.
     */
    fun dispatchDuration(durationMillis: Long) = durationListeners.forEach { it.onDuration(durationMillis) }
    fun dispatchError(code: Int, msg: String) = errorListeners.forEach { it.onError(code, msg) }
    fun dispatchState(state: Int) = stateListeners.forEach { it.onStateChanged(state) }
    fun dispatchUpload(file: File, success: Boolean) = uploadListeners.forEach { it.onUploaded(file, success) }
}
