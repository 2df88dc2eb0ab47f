/*
 * Pins ResultCodes' mapping between external and internal result-code strings with fixed input and
 * output pairs.
 */
package com.unionpay.tsmservice.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCodesTest {

    @Test
    fun externalCodes() {
        // null maps to 20000 and 000000 maps to an empty string.
        assertEquals("20000", ResultCodes.toExternalCode(null))
        assertEquals("", ResultCodes.toExternalCode("000000"))
        // The third_party_sdk codes map to 20001, 20044 and 20045, and the first is given in lower
        // case.
        assertEquals("20001", ResultCodes.toExternalCode("third_party_sdk_0001"))
        assertEquals("20044", ResultCodes.toExternalCode("THIRD_PARTY_SDK_0002"))
        assertEquals("20045", ResultCodes.toExternalCode("THIRD_PARTY_SDK_0003"))
        // 10053 comes back as 210053, with a 2 put in front.
        assertEquals("210053", ResultCodes.toExternalCode("10053"))
    }

    @Test
    fun internalCodes() {
        // Empty input gives 00000; 10001 and 10016 both give 00001, so two external codes share
        // one internal code.
        assertEquals("00000", ResultCodes.toInternalCode(""))
        assertEquals("", ResultCodes.toInternalCode("0000"))
        assertEquals("00001", ResultCodes.toInternalCode("10001"))
        assertEquals("00001", ResultCodes.toInternalCode("10016"))
        assertEquals("00012", ResultCodes.toInternalCode("10028"))
    }
}
