/*
 * Sets two DRN toggles on the toggle server, then checks that init stores the enable switch while
 * enable() keeps its startup value, and that page config falls back to an empty string.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.StorageHub
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverDRNApolloTest : ToggleServerTest() {

    @Test
    fun initStoresTheSwitchAndPageConfigReadsItsParam() {
        setToggle("hhdriver_drn_enable", true)
        setToggle("hhdriver_drn_page_config", true, mapOf("home" to "bundle_home"))
        // Waits until the refreshed toggles expose the home page param before init runs.
        refreshUntil { DriverDRNApollo.getDrnPageConfig("home") == "bundle_home" }
        DriverDRNApollo.init()
        assertTrue(StorageHub.getInstance().getStorage("storage_drn_enable").getBoolean("key_storage_drn_enable", false))
        assertFalse(DriverDRNApollo.enable()) // read when the app started, before anything was stored
        // An unknown page or a null name yields an empty string.
        assertEquals("", DriverDRNApollo.getDrnPageConfig("order"))
        assertEquals("", DriverDRNApollo.getDrnPageConfig(null))
    }
}
