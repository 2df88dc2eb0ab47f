/*
 * Sends one flp_error_location event with six string values: the error type and the location's
 * latitude, longitude, accuracy, bearing and speed.
 */
package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Reports a fused location that failed a check ("Nan" or "Correct") as an analytics event; the
 * values go as text, since JSON has no NaN.
 */
fun reportErrorLocation(errorType: String, location: DLocation) {
    // Each number goes through toString, so a NaN latitude arrives as the text "NaN".
    OmegaSDK.trackEvent(
        "flp_error_location", mapOf(
            "error_type" to errorType,
            "lat" to location.latitude.toString(),
            "lng" to location.longitude.toString(),
            "accuracy" to location.accuracy.toString(),
            "bearing" to location.bearing.toString(),
            "speed" to location.speed.toString()
        )
    )
}
