/*
 * Checks what the app's init helpers have already configured when a test runs: the toast,
 * page-tracking, upgrade and pay service providers. The class extends ToggleServerTest, whose
 * server field lets the test add config to the server's store. Results that settle later, such as
 * a shown toast or newly arrived config, are checked with awaitMain instead of being read at once.
 */
package com.peltelin.driver.app.third

import android.app.Activity
import com.didi.sdk.business.api.PayServiceProvider
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.business.api.UpgradeServiceProvider
import com.didi.sdk.business.api.UrlServiceProvider
import com.didi.sdk.business.api.toast.ToastStyle
import com.peltelin.driver.R
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.stub.ToggleServerTest
import com.peltelin.driver.stub.awaitMain
import com.peltelin.driver.stub.tracked
import com.xiaojuchefu.prism.tool.Prism
import com.google.gson.JsonObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InitHelpersTest : ToggleServerTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun driverAppStartsToastPrismAndUpgrade() {
        val toast = ToastServiceProvider.getInstance().config
        // The toast config must hold the running Application itself and the KF style.
        assertSame(app, toast.app)
        assertEquals(ToastStyle.KF, toast.toastStyle)
        ToastHelper.getInstance().showToast(R.string.app_name)
        // The toast is shown through the main thread, so its text is awaited rather than read
        // right after showToast.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Driver" }

        assertEquals(UrlServiceProvider.getInstance().omegaHost, Prism.getOmegaHost())
        // Building and setting up a plain Activity must fire exactly one page event, and that
        // event carries the app's package name.
        val shown = tracked { Robolectric.buildActivity(Activity::class.java).setup() }.single()
        assertEquals(Prism.EVENT_PAGE, shown.eventId)
        assertEquals(app.packageName, shown.attrs["package"])

        assertNotNull(UpgradeServiceProvider.getInstance().config)

        val pay = PayServiceProvider.getInstance().config
        // The four pay settings are compared as one list, so a failure shows all of them together.
        assertEquals(listOf(app.packageName, "101-260-001", 2, UrlServiceProvider.getInstance().payHost),
            listOf(pay.appId, pay.channelId, pay.platformType, pay.host))
        assertFalse(PayServiceProvider.getInstance().isPaid("o1"))
    }

    @Test
    fun upgradeHostComesFromTheServerConfigWhenItArrivesElseTheDefault() {
        // The first expected host is the one in use before any server config exists. Once
        // driver_config is in the store and ConfigInitHelper.init runs again, the host must become
        // UpgradeInitHelper.API_HOST.
        awaitMain { UpgradeServiceProvider.getInstance().config.host == "https://upgrade.driver.example" }
        server!!.store().add("driver_config", JsonObject().apply { addProperty("city", "1") })
        ConfigInitHelper.init(app)
        awaitMain { UpgradeServiceProvider.getInstance().config.host == UpgradeInitHelper.API_HOST }
    }
}
