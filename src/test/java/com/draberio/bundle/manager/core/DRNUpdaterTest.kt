/*
 * Drives DRNUpdater.checkUpdateSingleBundle against a StubServer that is started before and
 * stopped after each test. Results are checked through the bundle file BundleInstaller puts on
 * disk and through the messages logged under DRNLog.TAG, read back from Robolectric's ShadowLog.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.util.DRNLog
import com.peltelin.driver.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DRNUpdaterTest {
    private val server = StubServer()
    private lateinit var url: String

    @Before
    fun setUp() {
        // Keeps the address start() returns so a later test can point driver.server back at it
        // after the server is stopped.
        url = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns the messages of one android.util.Log priority in logging order, so INFO and ERROR
     * output are compared separately.
     */
    private fun logs(priority: Int) =
        ShadowLog.getLogsForTag(DRNLog.TAG).filter { it.type == priority }.map { it.msg }

    @Test
    fun reportedBundleIsInstalled() = runBlocking {
        DRNUpdater.checkUpdateSingleBundle("drn-home")
        val file = BundleInstaller.bundleFile("drn-home", "1.0.3")
        assertEquals("__d(function(){/* drn-home 1.0.3 */});", file.readText())
        assertEquals(listOf("bundle异步更新结果，true"), logs(android.util.Log.INFO))
    }

    @Test
    fun unknownBundleOrNoServerLogsAnError() = runBlocking {
        DRNUpdater.checkUpdateSingleBundle("drn-none")
        // An unknown bundle must not even create the directory its files would sit in. The version
        // is empty because only the parent directory is checked.
        assertFalse(BundleInstaller.bundleFile("drn-none", "").parentFile!!.exists())
        server.stop()
        // Points driver.server at the address of the server just stopped, so this fetch cannot
        // connect. Together with the unknown bundle, that gives two null-response errors.
        System.setProperty("driver.server", url)
        DRNUpdater.checkUpdateSingleBundle("drn-home")
        val errors = logs(android.util.Log.ERROR)
        assertEquals(2, errors.count { it == "checkUpdateSingleBundle, fetch 接口response = null" })
        assertTrue(errors.any { it.startsWith("fetchBundleInfo drn-home failed") })
    }
}
