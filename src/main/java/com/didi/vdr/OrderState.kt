/*
 * Process-wide mutable state: orderId starts empty and driverState at 0.
 */
package com.didi.vdr

/**
 * The current order and driver state, sent with the VDR analytics events.
 */
object OrderState {
    @JvmField
    var orderId = ""

    @JvmField
    var driverState = 0
}
