/*
 * Single-method callback: true when the face verification passed, false otherwise.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

/** Told whether the driver passed the face verification. */
interface IDiFaceVerifyResultCallback {
    fun onResult(result: Boolean)
}
