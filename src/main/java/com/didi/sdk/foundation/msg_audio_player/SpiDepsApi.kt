/*
 * Exposes text-to-speech playback and cancellation plus the driver API URL as static calls, each
 * backed by a service singleton fetched on first use. Both play methods forward their arguments
 * unchanged to the same playTts call.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import kotlin.jvm.JvmStatic

/**
 * 该文件用于放置msg_audio_player模块依赖的第三方的部分api
 */
class SpiDepsApi {
    companion object {
        /**
         * Fetched lazily and reused by both play methods.
         */
        private val ttsService: TTService by lazy {
            TTService.getInstance()
        }

        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            TTService.getInstance().cancelTts(taskId)
        }

        /**
         * Looked up only when getApiV1DriverUrl first runs.
         */
        private val reqEnv: RequestEnvService by lazy {
            RequestEnvService.getInstance()
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.getApiV1DriverUrl()
    }
}
