package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Reports a fused location that failed a check ("Nan" or "Correct") as an analytics event.
 */
fun reportErrorLocation(errorType: String, location: DLocation) {
    OmegaSDK.trackEvent(
        "flp_error_location", mapOf(
            "error_type" to errorType,
            "lat" to location.latitude,
            "lng" to location.longitude,
            "accuracy" to location.accuracy,
            "bearing" to location.bearing,
            "speed" to location.speed
        )
    )
}
