/*
 * Sets up the remote config service at startup so that its requests go to the driver API base URL,
 * using the dGetConfig/index path.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigParams
import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.UrlServiceProvider

object ConfigInitHelper {
    @JvmStatic
    fun init(app: Application) {
        ConfigServiceProvider.getInstance()
            .init(
                ConfigParams.Builder()
                    .setContext(app)
                    .setBaseUrl(UrlServiceProvider.getInstance().apiV1DriverUrl)
                    .setPath("dGetConfig/index")
                    .build()
            )
    }
}
