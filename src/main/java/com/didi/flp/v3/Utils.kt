/*
 * A mutable global, exposed to Java as a plain static field.
 */
package com.didi.flp.v3

object Utils {
    /** The path of the last ephemeris file that loaded, or "" when none did. */
    @JvmField
    var sLastSuccessEphemerisFilePath = ""
}
