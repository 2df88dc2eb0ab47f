/*
 * Checks that round rounds half-even on the exact binary value: 2.675 gives 2.67, 0.125 gives 0.12
 * and 1.45f gives 1.5.
 */
package com.didiglobal.teemo.appcontext

import org.junit.Assert.assertEquals
import org.junit.Test

class DecimalRoundingTest {

    @Test
    fun roundsTheExactBinaryValueHalfEven() {
        assertEquals(2.67, 2.675.round(2), 0.0)
        assertEquals(0.12, 0.125.round(2), 0.0)
        assertEquals(1.5f, 1.45f.round(1), 0f)
    }
}
