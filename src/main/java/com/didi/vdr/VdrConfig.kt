/*
 * Process-wide switch, off until set; a plain static field from Java.
 */
package com.didi.vdr

object VdrConfig {
    /** Whether the VDR engine runs in its minimal-system mode. */
    @JvmField
    var IS_MIN_SYSTEM = false
}
