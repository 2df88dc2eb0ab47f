/*
 * Checks which LogHelper calls reach the DLS/NewLoc tag. Empty and null messages are dropped by
 * logBamai, and empty ones by forceLogBamai. writeException logs the exception's string form after
 * a fixed prefix.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogHelperTest {

    private fun lines() = ShadowLog.getLogsForTag("DLS/NewLoc").map { it.msg }

    @Test
    fun nonEmptyMessagesAndExceptionsGoToTheLocationLog() {
        LogHelper.logBamai("fix ok")
        LogHelper.logBamai("")
        LogHelper.logBamai(null)
        LogHelper.forceLogBamai("forced")
        LogHelper.forceLogBamai("")
        LogHelper.writeException(IllegalStateException("bad fix"))
        val lines = lines()
        assertEquals(listOf("fix ok", "forced"), lines.take(2))
        // Three lines in all, two messages and the exception, because the empty and null calls
        // wrote nothing.
        assertEquals(3, lines.size)
        assertTrue(lines[2].startsWith("writeException ->java.lang.IllegalStateException: bad fix"))
    }
}
