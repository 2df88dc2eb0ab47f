/*
 * Checks that DriverInfo reads the "driverInfo" preferences and that reset removes the stored
 * keys. After reset the getters fall back to their defaults: DEFAULT_ROLE for role and an empty
 * string for car type.
 */
package com.didi.sdk.foundation.passport.storage

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverInfoTest {

    @Test
    fun readsTheStoredProfileAndResetRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Written with commit, so the values exist before getInstance first reads them.
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit()
            .putString(DriverInfo.KEY_CAR_TYPE, "comfort").putInt(DriverInfo.KEY_ROLE, 1).commit()
        val info = DriverInfo.getInstance(app)
        assertEquals("comfort", info.carType)
        assertEquals(1, info.role)
        info.reset()
        assertEquals(DriverInfo.DEFAULT_ROLE, info.role)
        assertFalse(info.contains(DriverInfo.KEY_CAR_TYPE))
        assertEquals("", info.carType)
    }
}
