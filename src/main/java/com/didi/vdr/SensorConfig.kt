/*
 * Process-wide switch, off until set; a static property from Java.
 */
package com.didi.vdr

object SensorConfig {
    /** Whether the sensor and memory detection events are sent. */
    @JvmStatic
    var isDetectionEnabled = false
}
