/*
 * Configures the shared AudioRecorder with the app, a file prefix and three business adapters: a
 * logger, an event tracker with no setup and a passport manager. The passport manager answers
 * login checks from LoginHelper. Once init registers it with DriverInfoProvider, it relays each
 * login change to the recorder's own listeners. DriverApp.onCreate calls init.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.DriverInfoProvider
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LogServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.sdk.foundation.passport.sdk.login.LoginHelper
import java.util.concurrent.CopyOnWriteArraySet

/** 录音服务初始化 */
object AudioRecorderInitHelper {

    private const val TAG = "AudioRecorder"

    /** The prefix of the recorded files. */
    private const val SERVICE_FLAG = "driver"

    @JvmStatic
    fun init(app: Application) {
        // This registration is what feeds PassportManager.onLoginStateChanged, which fans each
        // change out to the recorder's listeners.
        DriverInfoProvider.getInstance().addLoginStateChangedListener(PassportManager)
        // The app has no online-state, order-serving, view, TTS or upload manager for the service.
        AudioRecorder.getInstance().init(
            AudioRecordConfig(),
            AudioRecordServiceConfig(
                app, SERVICE_FLAG, bizManagers = AudioRecordBizManagers(
                    bizAudioRecordLogger = object : AudioRecordBizManagers.BizAudioRecordLogger {
                        // Sends the recorder's own log lines through the same LogServiceProvider
                        // tag that this helper uses.
                        override fun log(msg: String) = AudioRecorderInitHelper.log(msg)
                    },
                    bizAudioRecordEventTracker = EventTracker,
                    bizPassportManager = PassportManager
                )
            )
        )
    }

    /**
     * Writes at info level under TAG, and AudioRecordServingCacheManager also uses it.
     */
    fun log(msg: String) {
        LogServiceProvider.getInstance().info(TAG, msg)
    }

    /** The app's analytics: events go to OmegaTracker as they are tracked, so there is nothing to set up. */
    private object EventTracker : AudioRecordBizManagers.BizAudioRecordEventTracker {
        override fun bindContext(context: Context) {}
        override fun initialize(context: Context) {}
        override fun initialize(config: AudioRecordConfig) {}
    }

    /** The driver's login: the passport session, whose changes DriverInfoProvider tells. */
    private object PassportManager : BizPassportManager, DriverInfoServiceProvider.LoginStateChangedListener {
        /**
         * The copy-on-write set lets listeners be added or removed on any thread, even while
         * onLoginStateChanged iterates. The set also ignores a listener that is added twice.
         */
        private val listeners = CopyOnWriteArraySet<BizPassportManager.LoginStateChangedListener>()

        /**
         * The state is read from LoginHelper on every call, not cached from the last change.
         */
        override fun isLogin() = LoginHelper.isLoggedIn()

        override fun addLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
            listeners.add(listener)
        }

        override fun removeLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
            listeners.remove(listener)
        }

        /**
         * Passes the same flag to every registered listener, and does nothing when none are
         * registered.
         */
        override fun onLoginStateChanged(isLogin: Boolean) = listeners.forEach { it.onLoginStateChanged(isLogin) }
    }
}
