package com.didi.sdk.business.api.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Marks an Int that holds one of the toast styles below.
 */
@Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
)
/**
 * Source retention only, so nothing checks the value at runtime and any Int compiles here.
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToastStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
