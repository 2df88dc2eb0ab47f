/*
 * Checks the DLocation helpers. isNaNError is true when any value is NaN. locCorrect accepts
 * points up to the latitude and longitude bounds but rejects the point 0,0 and anything past the
 * bounds. isClassExists is false only for a class name that cannot be loaded.
 */
package com.didichuxing.bigdata.dp.locsdk.common.util

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationChecksTest {

    @Test
    fun aNaNInAnyValueIsAnError() {
        assertFalse(DLocation(30.0, 120.0, 5f, 90f, 10f).isNaNError())
        assertTrue(DLocation(30.0, 120.0, speed = Float.NaN).isNaNError())
        assertTrue(DLocation(latitude = Double.NaN).isNaNError())
    }

    @Test
    fun locCorrectRejectsZeroZeroAndOutOfRangePoints() {
        // The bounds are inclusive: 90 and -180 pass, while 90.5 and -180.5 fail.
        assertTrue(DLocation(90.0, -180.0).locCorrect())
        assertFalse(DLocation(0.0, 0.0).locCorrect())
        assertFalse(DLocation(90.5, 10.0).locCorrect())
        assertFalse(DLocation(10.0, -180.5).locCorrect())
    }

    @Test
    fun onlyAClassThatCannotBeFoundDoesNotExist() {
        assertTrue("java.lang.String".isClassExists())
        assertFalse("com.example.NoSuchClass".isClassExists())
    }
}
