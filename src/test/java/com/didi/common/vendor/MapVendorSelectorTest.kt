/*
 * Checks MapVendorSelector.selectVendor against a table of requested vendors and host package
 * names, first with the toggle server's defaults and then after three toggles are switched on.
 * host builds a Context whose package name is forced, so only the package name and the toggles
 * vary between cases. ToggleServerTest supplies setToggle and refreshUntil.
 */
package com.didi.common.vendor

import android.content.Context
import android.content.ContextWrapper
import com.didi.common.map.MapVendor
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapVendorSelectorTest : ToggleServerTest() {

    /**
     * getApplicationContext returns the wrapper itself, so code that switches to the application
     * context still sees the forced package name.
     */
    private fun host(packageName: String): Context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun getApplicationContext(): Context = this
        override fun getPackageName() = packageName
    }

    private fun select(vendor: MapVendor?, packageName: String) = MapVendorSelector.selectVendor(vendor, host(packageName))

    @Test
    fun vendorFollowsThePackageNameAndTheToggles() {
        // With default toggles the result depends on both inputs. The same GOOGLE request gives
        // GOOGLE for the first package and DIDI for the second, and a null request gives DIDI.
        assertEquals(MapVendor.GOOGLE, select(MapVendor.GOOGLE, "com.sdu.didi.psnger"))
        assertEquals(MapVendor.DIDI, select(MapVendor.TENCENT, "com.sdu.didi.psnger"))
        assertEquals(MapVendor.DIDI, select(MapVendor.GOOGLE, "com.sdu.didi.gsui"))
        assertEquals(MapVendor.GOOGLE, select(MapVendor.GOOGLE, "com.didichuxing.provider"))
        assertEquals(MapVendor.GOOGLE, select(MapVendor.DIDI, "com.example.didiglobal"))
        assertEquals(MapVendor.TENCENT, select(MapVendor.TENCENT, "com.peltelin.driver"))
        assertEquals(MapVendor.DIDI, select(null, "com.peltelin.driver"))
        assertTrue(MapVendorSelector.isHawaiiGoogleTileEnabled(host("com.sdu.didi.psnger"))) // default on
        // The tile flag also follows the package name: the second package has it off.
        assertFalse(MapVendorSelector.isHawaiiGoogleTileEnabled(host("com.sdu.didi.gsui")))
        assertEquals("", MapVendorSelector.getNaviFeature())

        setToggle("didimap_android_new_map_type_toggle", true)
        setToggle("sofa_driver_didi_map", true)
        setToggle("didimap_android_hwi_navi_feature_toggle", true, mapOf("NAVI_FEATURE" to "hwi"))
        // Toggle values arrive asynchronously, so the test waits until the navi feature param is
        // visible before checking the vendors that depend on them.
        refreshUntil { MapVendorSelector.getNaviFeature() == "hwi" }
        // With the toggles on, the same GOOGLE request now gives TENCENT for the second package.
        // For the fourth case's package it gives DIDI instead of GOOGLE.
        assertEquals(MapVendor.TENCENT, select(MapVendor.GOOGLE, "com.sdu.didi.gsui"))
        assertEquals(MapVendor.DIDI, select(MapVendor.GOOGLE, "com.didichuxing.provider"))
    }
}
