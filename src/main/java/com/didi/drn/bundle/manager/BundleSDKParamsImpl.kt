/*
 * Adapts a BundleManagementModuleConfig to IBundleSDKParams. Access key, app version, city, token
 * and extra parameters are read from the config on every call. The interface and RN version
 * strings are fixed constants instead.
 */
package com.didi.drn.bundle.manager

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.IBundleSDKParams

class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : IBundleSDKParams {

    override fun getAccessKeyId(): Int {
        return config.accessKeyId
    }

    override fun getAppVersion(): String {
        return config.appVersion
    }

    override fun getCityId(): Int {
        return config.cityId
    }

    override fun getExtraParams(): MutableMap<String, Any?> {
        return config.extraParams
    }

    override fun getToken(): String {
        return config.token
    }

    override fun getInterfaceVersion(): String {
        return INTERFACE_VERSION
    }

    override fun getRNVersion(): String {
        return PRODUCT_VERSION
    }

    /**
     * These are fixed at build time. getInterfaceVersion and getRNVersion return them whatever the
     * config holds.
     */
    private companion object {
        const val INTERFACE_VERSION = "0.7403.303"
        const val PRODUCT_VERSION = "1.0.0"
    }
}
