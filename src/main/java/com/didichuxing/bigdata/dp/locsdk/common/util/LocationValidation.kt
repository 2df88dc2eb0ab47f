/*
 * isNaNError flags a NaN in any of the five numeric fields; locCorrect rejects exactly 0,0 and
 * coordinates beyond ±90 latitude or ±180 longitude.
 */
package com.didichuxing.bigdata.dp.locsdk.common.util

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

// Check whether any of the location's values is NaN
fun DLocation.isNaNError(): Boolean {
    if (latitude.isNaN() || longitude.isNaN() || accuracy.isNaN() || bearing.isNaN() || speed.isNaN()) {
        return true
    }
    return false
}

// Validate location coordinates
fun DLocation.locCorrect(): Boolean {
    // Exactly 0,0 is rejected, but the limits themselves pass. NaN also passes, since every
    // comparison with it is false.
    if(longitude == 0.0 && latitude == 0.0){
        return false
    }
    // e.g. latitude 90.5 fails here and -90.5 fails below.
    if(longitude > 180.0 || latitude > 90.0){
        return false
    }

    if(longitude < -180.0 || latitude < -90.0){
        return false
    }

    return true
}
