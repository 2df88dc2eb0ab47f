/*
 * Limits a String parameter to the six start reasons below, which say why serving recording
 * starts; with SOURCE retention this check exists only for lint and is not kept in compiled
 * classes.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE,
    AudioRecordServingStartType.TYPE_EXTEND_RECORD_DURATION_CHANGE,
    AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE,
    AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT,
    AudioRecordServingStartType.TYPE_RECORD_DURATION_CHANGE,
    AudioRecordServingStartType.TYPE_COUNT_DOWN_FINISH
)
annotation class AudioRecordServingStartType {
    companion object {
        /**
         * The chosen value travels through VoiceCollectCheckManager unchanged into
         * AudioRecordServingCacheManager.startRecord.
         */
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"
        const val TYPE_EXTEND_RECORD_DURATION_CHANGE = "type_extend_record_duration_change"
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"
    }
}
