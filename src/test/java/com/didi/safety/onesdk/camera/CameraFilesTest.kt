/*
 * Checks LocaleUtil.parseLocale and the video and log file names that RecordOutput derives from a
 * base file.
 */
package com.didi.safety.onesdk.camera

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.util.Locale

class CameraFilesTest {

    @Test
    fun parseLocale() {
        // Only a language tag or a language-country tag parses. A three-part tag or an empty
        // string falls back to the default locale.
        assertEquals(Locale("en", "US"), LocaleUtil.parseLocale("en-US"))
        assertEquals(Locale("ja"), LocaleUtil.parseLocale("ja"))
        assertEquals(Locale.getDefault(), LocaleUtil.parseLocale("zh-Hans-CN"))
        assertEquals(Locale.getDefault(), LocaleUtil.parseLocale(""))
    }

    @Test
    fun recordOutputFileNames() {
        val plain = RecordOutput(File("/x/a"), ByteArray(0))
        // A base name without .mp4 gains .mp4 for the video and .log for the log. A name already
        // ending in .mp4 keeps it, and the log name appends .log after it.
        assertEquals(File("/x/a.mp4"), plain.videoFile)
        assertEquals(File("/x/a.log"), plain.logFile)
        val video = RecordOutput(File("/x/a.mp4"), null)
        assertEquals(File("/x/a.mp4"), video.videoFile)
        assertEquals(File("/x/a.mp4.log"), video.logFile)
    }
}
