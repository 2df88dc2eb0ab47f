/*
 * Marker annotation, kept only in source, for int values holding a switch state; its UNKNOWN is 2,
 * the same as in GrantStatus.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 开关状态
 * 开启 1 关闭 0 未知 2
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ToggleStatus {

    companion object {
        const val CLOSE = 0             //关闭
        const val OPEN = 1              //开启
        const val UNKNOWN = 2           //未知
    }
}
