/*
 * Postpones a serving recording start while OneSdk is recording audio. voiceCollectIntercept
 * returns false if the Apollo toggle is off or there is no conflict; otherwise it logs, tracks
 * event 0, adds a OneSdk finish listener and returns true. That listener later tracks event 1 and
 * starts recording with the same type.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.safety.onesdk.OneSdkListener
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.security.onesdk.OneSdk

/**
 * description：防止 司机录音和onesdk在同一时间内开启的 控制流程
 * apollo : hhdriver_voice_collect_check_logic_control
 */
object VoiceCollectCheckManager {

    /**
     * description：OneSdk检测届时，防止OneSdk录音和Serving录音冲突
     *
     * @param type 服务录音开启原因
     * @return true--开启流程中断，false--正常继续开启
     */
    fun voiceCollectIntercept(@AudioRecordServingStartType type: String): Boolean {
        // The toggle defaults to false, so without a config value the check is skipped and the
        // caller proceeds.
        if (!getVoiceCollectCheckApolloToggles()) return false

        // 根据服务录音状态、OneSdk录音状态 综合判定
        if (!AudioRecorder.getInstance().isRecording && OneSdk.isAudioRecording()) {
            AudioRecorderInitHelper.log(
                "AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay：$type，wait onesdk audio finish, then start record"
            )
            trackEvent(0)
            // After true the caller should not start recording itself; this listener makes the
            // deferred start.
            OneSdk.addFinishListener(OneSdkListener {
                startRecordWhenAudioFinished(type)
            })
            return true
        }
        return false
    }

    private fun startRecordWhenAudioFinished(@AudioRecordServingStartType type: String) {
        AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
        trackEvent(1)
        AudioRecordServingCacheManager.startRecord(type)

    }

    /**
     * @param  isFinished 0--到等待OneSdk结束时候就中断，1--OneSdk录音完成后再次开始
     */
    private fun trackEvent(isFinished: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["voice_collect_finished"] = isFinished
        // Read at tracking time, so the finished event may already report 0.
        params["voice_collect_status"] = if (OneSdk.isAudioRecording()) 1 else 0
        OmegaTracker.getInstance().trackEvent("tech_voice_collect_check", params)
    }


    private fun getVoiceCollectCheckApolloToggles(): Boolean {
        return ApolloManager.getInstance().getToggle("hhdriver_voice_collect_check_logic_control", false).isAllow
    }

}
