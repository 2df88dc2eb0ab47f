/*
 * Checks how SignalReadingParser reads a comma-separated line. The sixth field is the name, the
 * seventh the level and the eighth the quality. raw holds the text from the name onward with
 * spaces removed, so " -95.5" appears as "-95.5".
 */
package com.didichuxing.mas.sdk.quality.collect.signal.reading

import org.junit.Assert.assertEquals
import org.junit.Test

class SignalReadingParserTest {

    @Test
    fun parsesTheReadingFieldsOfTheSource() {
        val reading = SignalReadingParser("1700000000,wifi,30.1,120.2,5,4G, -95.5,3,x").parse()
        assertEquals("4G", reading.name)
        assertEquals(-95.5f, reading.level, 0f)
        assertEquals(3f, reading.quality, 0f)
        assertEquals("4G,-95.5,3,x", reading.raw)
    }

    @Test
    fun aLongNameStartingWithADigitDropsTheRawText() {
        // Both 460 and 4G start with a digit, but only the longer 460 loses its raw text. The
        // level is still parsed.
        val reading = SignalReadingParser("a,b,c,d,e,460,-80,2").parse()
        assertEquals("460", reading.name)
        assertEquals("", reading.raw)
        assertEquals(-80f, reading.level, 0f)
    }

    @Test
    fun aShortOrOddSourceGivesAnEmptyReading() {
        // Too few fields, or a null source, give an empty name and raw text and a NaN level.
        val reading = SignalReadingParser("a,b").parse()
        assertEquals("", reading.name)
        assertEquals("", reading.raw)
        assertEquals(Float.NaN, reading.level, 0f)
        assertEquals("", SignalReadingParser(null).parse().raw)
    }
}
