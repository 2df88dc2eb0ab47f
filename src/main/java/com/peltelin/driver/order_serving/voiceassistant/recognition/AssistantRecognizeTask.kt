package com.peltelin.driver.order_serving.voiceassistant.recognition

/**
 * 助手用语音识别类
 */
interface AssistantRecognizeTask : RecognizeTask {

    /**
     * 开始语音识别
     * @param priority 语音识别优先级
     * @param recognizeTime 语音识别时长
     */
    fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    )

}
