/*
 * Source-retained annotation holding three integer codes for how the voice assistant view is
 * shown: abnormal, idle or passively woken.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class VoiceAssistantShowType {

    companion object {
        // 异常状态下展示
        const val SHOW_TYPE_ABNORMAL = 0

        // 空闲界面展示
        const val SHOW_TYPE_NORMAL_DEFAULT = 1

        // 被动唤醒展示
        const val SHOW_TYPE_NORMAL_LISTEN = 2
    }

}
