/*
 * Int constants for serial event kinds, under a source-only annotation that marks parameters,
 * fields and functions.
 */
package com.peltelin.driver.order_serving.serving.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION)
/**
 * Dropped at compile time, so callers may still pass any Int.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SerialEventType {
    companion object {
        const val SERIAL_GRAB_FAIL = 1
        const val SERIAL_PULLING_FINISH = 2
        const val SERIVING = 3 //收到连续性派单前：正在执行订单；收到连续性派单后：正在连续性派单植入环节
    }

}
