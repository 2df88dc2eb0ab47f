/*
 * Voice capture source: start it, fetch frames as nullable byte arrays, then stop.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

/**
 * 声音采集接口
 */
interface VoiceDataSource {

    fun start()

    fun fetchPcm16kVoiceFrame():ByteArray?

    fun stop()
}
