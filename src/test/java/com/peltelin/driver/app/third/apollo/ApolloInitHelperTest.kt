/*
 * Checks that ApolloManager toggles come from the server at app start, on refresh, and again after
 * a driver logs in and out. The @BeforeClass hook serves a toggle before the application starts,
 * so the start-up fetch is what turns it on.
 */
package com.peltelin.driver.app.third.apollo

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.foundation.passport.sdk.login.LoginHelper
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApolloInitHelperTest : ToggleServerTest() {

    companion object {
        @BeforeClass @JvmStatic
        fun serveAToggleBeforeTheAppStarts() = setToggle("app_start_probe", true)
    }

    private fun allowed(name: String) = ApolloManager.getInstance().getToggle(name).allow()

    @Test
    fun appStartFetchesFromTheStandInAndTheDriversLoginAndLogoutFetchAgain() {
        await { allowed("app_start_probe") }
        // driver_probe is limited to pid 1001. It stays off after a plain refresh, turns on once
        // user 1001 logs in, and turns off again after logout.
        setToggle("driver_probe", true, pids = listOf("1001"))
        setToggle("refresh_probe", true)
        refreshUntil { allowed("refresh_probe") }
        assertFalse(allowed("driver_probe"))
        LoginHelper.setUserToken("ticket")
        LoginHelper.setUserId(1001)
        await { allowed("driver_probe") }
        LoginHelper.logout()
        await { !allowed("driver_probe") }
    }
}
