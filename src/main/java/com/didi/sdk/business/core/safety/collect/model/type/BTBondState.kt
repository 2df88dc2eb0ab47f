/*
 * Marker annotation, kept only in source, for int values holding a Bluetooth bond state; its
 * companion supplies the codes, but the compiler does not check them.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * 状态
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class BTBondState {

    companion object {
        const val UN_BONDED = 0                 //未绑定
        const val BONDED = 1                    //已绑定
        const val BONDING = 2                   //绑定中
    }
}
