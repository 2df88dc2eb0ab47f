/*
 * Implements the recording service facade that other code calls to record audio, manage listeners
 * and handle microphone permission. `init` stores the service config and then prepares the event
 * tracker, the listener dispatcher and the recorder controller in a fixed order. Each delegate and
 * lambda reads `_curServiceConfig` when it is called, not when it is built, so a later `init` with
 * a different config redirects them without rebuilding any object. Every operation other than
 * `init` and `isInitialized` is gated on `_initFlag`, directly or, for `startRecord`, through
 * `isMicPermissionGranted`, and before `init` it returns false or does nothing.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordScene
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 录音服务实现
 */
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    // 当前录音服务配置（init时配置变更才会覆盖）
    private var _curServiceConfig: AudioRecordServiceConfig? = null

    // 本地日志打印管理器（适配外部自定义SDK）
    private val _logger: BizLoggerDelegate =
        BizLoggerDelegate { _curServiceConfig?.bizManagers?.bizAudioRecordLogger }

    // 埋点管理器（适配外部自定义SDK）
    private val _eventTracker: BizEventTrackerDelegate =
        BizEventTrackerDelegate { _curServiceConfig?.bizManagers?.bizAudioRecordEventTracker }

    // 外部passport（登录态）管理器 适配
    private val _passportManager: BizPassportManagerDelegate =
        BizPassportManagerDelegate { _curServiceConfig?.bizManagers?.bizPassportManager }

    // 外部在线/下班状态 管理器 适配
    private val _onlineStateManager: BizOnlineStateManagerDelegate =
        BizOnlineStateManagerDelegate { _curServiceConfig?.bizManagers?.bizOnlineStateManager }

    // 外部订单服务状态（行程状态）管理器 适配
    private val _orderServingManager: BizOrderServingManagerDelegate =
        BizOrderServingManagerDelegate { _curServiceConfig?.bizManagers?.bizOrderServingManager }

    // 外部view service (弹窗服务) 适配
    private val _bizViewService: BizViewServiceDelegate =
        BizViewServiceDelegate { _curServiceConfig?.bizManagers?.bizViewService }

    // 本地tts service (播报服务) 适配
    private val _ttsService: BizTtsServiceDelegate =
        BizTtsServiceDelegate { _curServiceConfig?.bizManagers?.ttsService }

    // 外部上传音频文件服务 适配
    private val _uploadService: BizAudioUploaderDelegate =
        BizAudioUploaderDelegate { _curServiceConfig?.bizManagers?.bizAudioUploader }

    // 录音监听Hub
    private val _listenerDispatcher: AudioRecordListenerDispatcher by lazy {
        // Takes lambdas rather than the delegate objects, so it sees the bizManagers of whichever
        // config is current when it runs. The lazy instance is first created when `init` passes it
        // to `initializeAudioRecordCoreManager`.
        AudioRecordListenerDispatcher(
            // 登录管理器
            { _curServiceConfig?.bizManagers?.bizPassportManager },
            // 在线状态
            { _curServiceConfig?.bizManagers?.bizOnlineStateManager },
            // 行程状态
            { _curServiceConfig?.bizManagers?.bizOrderServingManager },
            // 播报服务
            { _curServiceConfig?.bizManagers?.ttsService }
        )
    }

    // Mic权限判定器
    private val _permissionChecker: MicPermissionChecker by lazy {
        // The activity lambda yields the activity from the latest config. This instance is first
        // built when `_recorder` is created inside `init`, because the recorder's constructor
        // needs it.
        MicPermissionChecker(
            { _curServiceConfig?.activity },
            _passportManager,
            _onlineStateManager,
            _orderServingManager,
            _bizViewService
        )
    }

    // 录音执行器
    private val _recorder: AudioRecorderController by lazy {
        // Shares the same delegate instances as the permission checker, so both see the same
        // external state for a given config.
        AudioRecorderController(
            // 麦克风权限判定器
            _permissionChecker,
            // 登录管理器
            _passportManager,
            // 在线状态
            _onlineStateManager,
            // 行程状态
            _orderServingManager,
            // 播报服务
            _ttsService
        )
    }

    // 初始化构建就绪标识
    private val _initFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * Setup runs only when `serviceConfig` differs by equality from the stored one. A repeated
     * call with an equal `serviceConfig` is a no-op, even if its `recordConfig` is different.
     */
    override fun init(
        recordConfig: AudioRecordConfig,
        serviceConfig: AudioRecordServiceConfig
    ) {
        // The lock serializes concurrent `init` calls, so the compare, store and setup steps of
        // one call cannot interleave with those of another.
        synchronized(this) {
            // The config is stored before any other step, because the logger, tracker and managers
            // resolve their targets through `_curServiceConfig`. The log on the next lines
            // therefore already goes to the new config's logger.
            if (_curServiceConfig != serviceConfig) {
                // 配置变更
                _curServiceConfig = serviceConfig

                _logger.log("录音服务初始化：配置刷新开始：$recordConfig")

                // 初始化录音服务的核心管理器
                with(AudioRecordInitializer) {
                    // The context and flag lambdas capture this call's `serviceConfig` parameter,
                    // not the field.
                    initializeAudioRecordCoreManager(
                        { serviceConfig.context },
                        { serviceConfig.serviceFlag },
                        _logger,
                        // 埋点
                        _eventTracker,
                        // 监听dispatcher
                        _listenerDispatcher,
                        // 本次配置
                        recordConfig,
                        // 外部状态判定
                        _passportManager,
                        _orderServingManager,
                        // 外部上传文件
                        _uploadService
                    )
                }

                // The context is bound before `initialize` runs on the same context.
                with(_eventTracker) {
                    bindContext(serviceConfig.context)
                    // 初始化事件管理器
                    initialize(serviceConfig.context)
                }

                // Touching `_listenerDispatcher` here reuses the instance created for the call
                // above. It is prepared before it is activated.
                with(_listenerDispatcher) {
                    // 准备
                    prepare()
                    // 激活
                    activate()
                }

                // First access builds the recorder, and with it the permission checker. `prepare`
                // runs before `configure`.
                with(_recorder) {
                    prepare()
                    configure()
                }

                // 埋点初始化
                _eventTracker.initialize(recordConfig)

                // The event tracker has been initialized twice by this point: once with the
                // context and once with `recordConfig`.
                _logger.log("录音服务初始化：配置刷新结束")

                // The flag is set last, so `isInitialized` becomes true only after all components
                // are prepared. Nothing shown resets it, so it stays true across later `init`
                // calls.
                _initFlag.set(true)
            }
        }
    }

    /**
     * Read without the lock; `AtomicBoolean` still makes the value set inside `init` visible to
     * other threads.
     */
    override fun isInitialized(): Boolean = _initFlag.get()

    override fun isRecording(): Boolean {
        if (!isInitialized()) {
            return false
        }
        // Before `init`, this returns false without touching the lazy recorder, so the check
        // itself never builds it.
        return _recorder.isRecording()
    }

    override fun startRecord() {
        // Forwards a duration of 0 to the overload.
        startRecord(0L)
    }

    override fun startRecord(durationInMillis: Long) {
        // Also acts as the init guard, because `isMicPermissionGranted` returns false before
        // `init`. A missing permission ends the call after a log line; no listener is told.
        if (!isMicPermissionGranted()) {
            _logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        _recorder.startRecord(durationInMillis)
    }

    override fun pauseRecord() {
        if (!isInitialized()) {
            return
        }
        _recorder.pause()
    }

    override fun stopRecord() {
        if (!isInitialized()) {
            return
        }
        _recorder.stop()
    }

    /**
     * A registration made before `init` is dropped, not queued. Callers must register after
     * `init`, or the listener never receives events.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.registerDurationListener(listener)
    }

    /**
     * Before `init` nothing is removed, which matches `register`, since nothing could have been
     * added.
     */
    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.unregisterDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.registerErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.unregisterErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.registerStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.unregisterStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.registerUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        _listenerDispatcher.unregisterUploadListener(listener)
    }

    override fun resumeUploadTasks() {
        if (!isInitialized()) {
            return
        }
        // Only forwards to the recorder; which tasks are resumed is decided there.
        _recorder.resumeUpload()
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) {
            return
        }
        _recorder.sliceAudio()
    }

    /**
     * Returns false before `init`, even if the OS has granted the permission, and this skips
     * building the lazy checker.
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) {
            return false
        }
        return _permissionChecker.isGranted()
    }

    override fun requestMicPermission(
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Uses scene 0 and leaves the `init` guard to the scene overload.
        requestMicPermission(
            0,
            curPage,
            callback
        )
    }

    override fun requestMicPermission(
        @AudioRecordScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Before `init` the callback is never invoked, so callers waiting on it get no reply.
        if (!isInitialized()) {
            return
        }
        // The nullable page and callback are passed through unchanged.
        _permissionChecker.requestMicPermission(
            scene,
            curPage,
            callback
        )
    }

    override fun checkMicPermission(
        @AudioRecordScene scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // Same guard as `requestMicPermission`: before `init` the callback never fires.
        if (!isInitialized()) {
            return
        }
        // Delegates to the checker's own `checkMicPermission`, with scene, page and callback
        // unchanged.
        _permissionChecker.checkMicPermission(scene, curPage, callback)
    }
}
