/*
 * Checks that setApplicationContext stores the application, and that the cache's directory getters
 * return the same directories the application reports. Storing the context also sets up
 * LogManager, whose log directory must then exist on disk.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.os.Environment
import com.didichuxing.bigdata.dp.locsdk.common.log.LogManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DAppContextCacheTest {

    @Test
    fun keepsTheAppContextAndItsDirsAndStartsTheLogManager() {
        val app = RuntimeEnvironment.getApplication()
        DAppContextCache.setApplicationContext(app)
        assertSame(app, DAppContextCache.getApplicationContext())
        assertEquals(app.cacheDir, DAppContextCache.getCacheDir())
        assertEquals(app.externalCacheDir, DAppContextCache.getExternalCacheDir())
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            DAppContextCache.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
        // The log directory exists once the context has been stored.
        assertTrue(LogManager.getInstance().logDir!!.isDirectory)
    }
}
