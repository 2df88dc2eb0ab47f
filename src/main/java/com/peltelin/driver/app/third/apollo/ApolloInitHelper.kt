/*
 * Configures the Apollo client and keeps it in step with driver login. init registers this object
 * as a login listener, builds a config whose params provider reads device, driver and app info,
 * then passes it to ApolloManager; each later login change calls refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.DeviceInfoProvider
import com.didi.sdk.business.api.DriverInfoProvider
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.DriverInfoServiceProvider

/**
 * Apollo 初始化
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    /** 线上地址 */
    private const val BASE_URL: String = "https://as.config-service.example/"

    /** 生产环境 */
    private const val NAMESPACE: String = "gulf_driver"

    @JvmStatic
    fun init(app: Application) {
        // Registered before the config is built, so login changes from here on lead to a refetch
        // carrying the updated driver fields.
        DriverInfoProvider.getInstance().addLoginStateChangedListener(this)

        val apolloConfig = ApolloConfig.Builder()
            .setApplication(app)
            .setBaseUrl(BASE_URL)
            .setNamespace(NAMESPACE)
            .setParamsProvider {
                // Supplied as a lambda, so values are read when the provider is invoked, not
                // frozen at init; null carLevel or registeredCity become empty strings.
                mapOf(
                    "model" to DeviceInfoProvider.getInstance().model,
                    "car_level" to DriverInfoProvider.getInstance().carLevel.orEmpty(),
                    "registered_city" to DriverInfoProvider.getInstance()
                        .registeredCity.orEmpty(),
                    "app_id" to AppInfoProvider.getInstance().appId,
                    "company_id" to AppInfoProvider.getInstance().companyId,
                    "package_name" to AppInfoProvider.getInstance().packageName,
                    "pid" to DriverInfoProvider.getInstance().pid
                )
            }
            .build()
        ApolloManager.getInstance().init(apolloConfig)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // isLogin is ignored, so login and logout both refresh, since fields like pid may have
        // changed.
        ApolloManager.getInstance().refresh()
    }
}
