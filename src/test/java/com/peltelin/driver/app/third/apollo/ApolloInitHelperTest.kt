package com.peltelin.driver.app.third.apollo

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.DriverInfoProvider
import com.peltelin.driver.stub.ToggleServerTest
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

    @Test
    fun appStartFetchesFromTheStandInAndALoginChangeFetchesAgain() {
        await { ApolloManager.getInstance().getToggle("app_start_probe").allow() }
        setToggle("login_probe", true)
        DriverInfoProvider.getInstance().setLoginState(true, "1001", "comfort", "1")
        await { ApolloManager.getInstance().getToggle("login_probe").allow() }
    }
}
