/*
 * Checks that the hhdriver_page_omega_control toggle is written to the page_omega_control store
 * under PAGE_OMEGA_CONTROL. PageOmegaControl.pageOmegaControl keeps the value it read at start.
 */
package com.didi.sdk.business.core.setting.omegacontrol

import com.didi.sdk.business.api.KVStorageServices
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageOmegaControlTest : ToggleServerTest() {

    @Test
    fun toggleListenerStoresTheFlagForTheNextStart() {
        val atStart = PageOmegaControl.pageOmegaControl
        val storage = KVStorageServices.getProvider().getStorage("page_omega_control")
        setToggle("hhdriver_page_omega_control", true)
        // The default is false, so reading true proves the value was written.
        refreshUntil { storage.getBoolean("PAGE_OMEGA_CONTROL", false) }
        // The in-memory flag stays unchanged while the toggle changes; only the stored value
        // follows it.
        assertEquals(atStart, PageOmegaControl.pageOmegaControl)
        setToggle("hhdriver_page_omega_control", false)
        // The default here is true, so reading false proves false was written rather than the key
        // being missing.
        refreshUntil { !storage.getBoolean("PAGE_OMEGA_CONTROL", true) }
    }
}
