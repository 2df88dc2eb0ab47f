/*
 * Recognition task lifecycle: init returns a RecognizeTask so calls can chain, then
 * cancelRecognizeTask or release.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface RecognizeTask {

    fun init():RecognizeTask

    fun cancelRecognizeTask(needCallback:Boolean)

    fun release()
}
