/*
 * Marker annotation, kept only in source, for int values holding a permission grant state; any
 * other int still compiles where it is applied.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 授权状态
 * 未授权 0 已授权 1 未知 2
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class GrantStatus {

    companion object {
        const val DENIED = 0            //未授权
        const val GRANTED = 1           //已授权
        const val UNKNOWN = 2           //未知
    }
}
