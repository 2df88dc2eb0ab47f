/*
 * Logs why a serving recording starts, then starts the shared AudioRecorder, which
 * AudioRecorderInitHelper.init configures.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder

/** The serving audio record's entry points. */
object AudioRecordServingCacheManager {

    /** Starts the serving recording; [type] tells why. */
    fun startRecord(@AudioRecordServingStartType type: String) {
        AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> startRecord: $type")
        AudioRecorder.getInstance().startRecord()
    }
}
