/*
 * getInstance hands out one shared object; each getEskfConfig call reads the toggle afresh and
 * caches nothing.
 */
package com.didi.flp.utils

import com.didichuxing.apollo.sdk.ApolloSdk

/** The FLP module's remote settings. */
class ApolloProxy private constructor() {

    /** ESKF fusion settings. */
    class EskfConfig(val isUseGnss: Boolean, val fusionVersion: Int, val is84: Boolean)

    /** From toggle [ESKF_TOGGLE] (params use_gnss, fusion_version, is_84); the defaults while it is off. */
    fun getEskfConfig(): EskfConfig {
        val toggle = ApolloSdk.getToggle(ESKF_TOGGLE)
        val on = toggle.allow()
        val params = toggle.experiment
        /**
         * With the toggle on and params use_gnss=1, fusion_version=3, is_84=0, the result is
         * (true, 3, false); with the toggle off, every param is ignored and the result is (false,
         * 1, false).
         */
        return EskfConfig(
            on && params.getParam("use_gnss", 0) == 1,
            if (on) params.getParam("fusion_version", DEFAULT_FUSION_VERSION) else DEFAULT_FUSION_VERSION,
            on && params.getParam("is_84", 0) == 1
        )
    }

    companion object {
        const val ESKF_TOGGLE = "flp_eskf_config"
        private const val DEFAULT_FUSION_VERSION = 1
        private val INSTANCE = ApolloProxy()

        @JvmStatic
        fun getInstance(): ApolloProxy = INSTANCE
    }
}
