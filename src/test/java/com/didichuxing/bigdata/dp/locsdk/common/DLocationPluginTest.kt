/*
 * Checks that getDLocationPlugin returns a VDRLocationPlugin for the VDR alias and a
 * DefaultDLocationPlugin for the GPS alias. It also checks that starting the default plugin writes
 * a line ending in " start" under the DLS/NewLoc log tag.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didi.flp.v3.VDRLocationPlugin
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DLocationPluginTest {

    @Test
    fun theVdrPluginIsFoundByItsAliasAndTheDefaultOtherwise() {
        assertTrue(DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) is VDRLocationPlugin)
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_GPS)
        assertTrue(plugin is DefaultDLocationPlugin)

        plugin.start()
        assertTrue(ShadowLog.getLogsForTag("DLS/NewLoc").last().msg.endsWith(" start"))
    }
}
