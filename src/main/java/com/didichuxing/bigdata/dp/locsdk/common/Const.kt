/*
 * Shared compile-time constants: the SDK log tag, three boolean flags all set to false, and
 * numeric codes for the GPS source.
 */
package com.didichuxing.bigdata.dp.locsdk.common

object Const {
    const val SDK_TAG = "DLS"

    const val IS_OPEN_CHECK = false

    const val IS_DEBUG = false

    const val IS_HOOK_APOLLO = false

    /*
     * 系统gps
     */
    const val GPS_SOURCE_SYSTEM = 0

    /*
     * 相对蓝牙gps
     */
    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 11

    /*
     * 绝对蓝牙gps
     */
    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 12

}
