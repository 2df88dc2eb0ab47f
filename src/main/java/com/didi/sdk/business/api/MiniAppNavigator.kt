/*
 * Hands a mini-program id to MiniAppEngine.open through one lazily created instance.
 */
package com.didi.sdk.business.api

import com.didi.miniapp.MiniAppEngine

/** Opens mini-programs ("applets") in the mini-program engine. */
class MiniAppNavigator private constructor() {

    fun openMiniApp(appId: String?) {
        // A null or empty id is dropped, so the engine only sees non-empty ids.
        if (!appId.isNullOrEmpty()) MiniAppEngine.open(appId)
    }

    companion object {
        private val INSTANCE by lazy { MiniAppNavigator() }

        @JvmStatic
        fun getInstance(): MiniAppNavigator = INSTANCE
    }
}
