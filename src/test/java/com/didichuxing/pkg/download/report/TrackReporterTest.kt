/*
 * Checks the attributes TrackReporter attaches to engine start and end events and to its extra
 * map. TestPkgDownloadProvider is the PkgDownloadProvider picked up through the ServiceProvider
 * annotation. Its xenv value is what shows up as o_xenv. A StubServer runs around each test.
 */
package com.didichuxing.pkg.download.report

import android.app.Application
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The host's provider, registered in META-INF/services. */
@ServiceProvider(value = [PkgDownloadProvider::class])
class TestPkgDownloadProvider : PkgDownloadProvider {
    /**
     * Only xenv has a value the assertions look for. The other getters return null, or a logger
     * with no overrides.
     */
    override fun getApplication(): Application = RuntimeEnvironment.getApplication()
    override fun getCityId(): String? = null
    override fun getXenv(): String = "xenv-test"
    override fun getToken(): String? = null
    override fun getLogger(): Logger = object : Logger {}
    override fun getHttpAdapter(): IHttpAdapter? = null
    override fun pollInterval(): Int? = null
    override fun getUpdateHost(): String? = null
}

@RunWith(RobolectricTestRunner::class)
class TrackReporterTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun engineEventsCarryTheOfflineEngineModuleAndXenv() {
        // The empty third argument shows up as a null resource attribute.
        val tracker = TrackReporter.track("home", "1.2", "")
        val indicator = EngineItem.CommonIndicator("unzip")
        TrackReporter.trackNoPkgCommonEngineStart(tracker, indicator)
        // A failed end adds success 0, the message from ERROR_IO_ZIP and the code from ERROR_UNZIP
        // to the start event's attributes.
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, indicator, false, PkgConstant.ERROR_IO_ZIP, PkgConstant.ERROR_UNZIP)

        // The two events just tracked are the last two recent events.
        val (start, end) = Omega.getRecentEvents().takeLast(2)
        assertEquals(PTracker.EVENT_START, start.eventId)
        val common = mapOf("engine_type" to "Offline", "engine_version" to "1.9.4", "module_name" to "home",
            "module_version" to "1.2", "resource" to null, "indicator" to "unzip", "o_xenv" to "xenv-test")
        assertEquals(common, start.attrs)
        assertEquals(PTracker.EVENT_END, end.eventId)
        assertEquals(common + mapOf("success" to 0, "error_msg" to "error_io_zip", "error_code" to -79972), end.attrs)
    }

    @Test
    fun extraMapAddsThePackageTypeOnlyWhenGiven() {
        // The package type is added as o_pkgtype only when it is non-empty, and o_xenv appears in
        // both cases.
        assertEquals(mapOf("o_pkgtype" to "h5", "o_xenv" to "xenv-test"), TrackReporter.getExtraMap(PkgConstant.H5))
        assertEquals(mapOf("o_xenv" to "xenv-test"), TrackReporter.getExtraMap(""))
    }
}
