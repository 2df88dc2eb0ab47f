/*
 * Loads the named class with Class.forName through this file's class loader and reports whether it
 * was found.
 */
package com.didichuxing.bigdata.dp.locsdk.common.util

fun String.isClassExists(): Boolean {

    try {
        // Also runs static initializers; only ClassNotFoundException maps to false.
        Class.forName(this)
    } catch (e: ClassNotFoundException) {
        return false
    }

    return true
}
