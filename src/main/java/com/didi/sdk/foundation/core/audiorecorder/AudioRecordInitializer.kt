/*
 * Holds the recording service's shared collaborators in one object that the controller, the
 * permission checker and the delegates read directly. Every property is lateinit with a private
 * setter, so only initializeAudioRecordCoreManager assigns them, and reading any of them before it
 * has run throws. context and serviceFlag are functions, so each read follows the current config
 * and does not reuse a value captured at init.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate

/** The recording core: what every part of the service reads once init has run. */
object AudioRecordInitializer {
    lateinit var context: () -> Context
        private set
    lateinit var serviceFlag: () -> String
        private set
    lateinit var logger: BizLoggerDelegate
        private set
    lateinit var tracker: BizEventTrackerDelegate
        private set
    lateinit var dispatcher: AudioRecordListenerDispatcher
        private set
    lateinit var recordConfig: AudioRecordConfig
        private set
    lateinit var passport: BizPassportManagerDelegate
        private set
    lateinit var orderServing: BizOrderServingManagerDelegate
        private set
    lateinit var uploader: BizAudioUploaderDelegate
        private set

    /**
     * Assigns all nine collaborators in one call. Calling it again replaces every one, and later
     * reads through this object see the new values.
     */
    fun initializeAudioRecordCoreManager(
        context: () -> Context,
        serviceFlag: () -> String,
        logger: BizLoggerDelegate,
        tracker: BizEventTrackerDelegate,
        dispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passport: BizPassportManagerDelegate,
        orderServing: BizOrderServingManagerDelegate,
        uploader: BizAudioUploaderDelegate
    ) {
        this.context = context
        this.serviceFlag = serviceFlag
        this.logger = logger
        this.tracker = tracker
        this.dispatcher = dispatcher
        this.recordConfig = recordConfig
        this.passport = passport
        this.orderServing = orderServing
        this.uploader = uploader
    }
}
