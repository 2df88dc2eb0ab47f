/*
 * Initializes the upgrade service with the upgrade config that ConfigProvider returns. If that is
 * null, it uses a fallback adapter that overrides only the host.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.ConfigProvider
import com.didi.sdk.business.api.UpgradeServiceProvider
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.business.api.upgrade.UpgradeConfig

object UpgradeInitHelper {

    const val API_HOST = "https://apm.example"

    @JvmStatic
    fun init(app: Application) {
        val config: UpgradeConfig? = ConfigProvider.getInstance()
            .getUpgradeConfig(app)
        // A null config selects the fallback, whose host is API_HOST, and every other setting
        // keeps the adapter's inherited behaviour.
        if (config != null) {
            UpgradeServiceProvider.getInstance()
                .init(config)
        } else {
            UpgradeServiceProvider.getInstance()
                .init(UpgradeConfigImpl())
        }
    }

    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String = API_HOST
    }
}
