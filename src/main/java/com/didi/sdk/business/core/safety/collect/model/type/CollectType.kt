/*
 * Marker annotation, kept only in source, for int values that name what is collected; the
 * companion holds the Bluetooth and Wi-Fi codes.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 采集类型
 */
@MustBeDocumented
@Retention(
    AnnotationRetention.SOURCE
)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class CollectType {

    companion object {
        const val BLUETOOTH = 1             //蓝牙
        const val WIFI = 2                  //wifi
    }
}
