package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.LogServiceProvider

object AudioRecorderInitHelper {

    private const val TAG = "AudioRecorder"

    fun log(msg: String) {
        LogServiceProvider.getInstance().info(TAG, msg)
    }
}
