/*
 * Keeps a local copy of a remote toggle so the flag can be read from storage. Properties
 * initialize in declaration order, so the stored value is read before init registers the listener
 * that writes new toggle states.
 */
package com.didi.sdk.business.core.setting.omegacontrol

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.KVStorageServices
import com.didichuxing.apollo.sdk.ApolloToggle

object PageOmegaControl {

    private val storage = KVStorageServices.getProvider().getStorage("page_omega_control")

    private val pageOmegaControlKey = "PAGE_OMEGA_CONTROL"

    /**
     * Read once when the object first loads. It defaults to false if nothing is stored, and later
     * listener writes don't change this val in the same process.
     */
    val pageOmegaControl: Boolean = storage.getBoolean(pageOmegaControlKey, false)

    init {
        // Apollo 开关变化时写入本地存储，下次读取时生效
        ApolloManager.getInstance().addToggleListener("hhdriver_page_omega_control") {
            onToggleChanged(it)
        }
    }

    private fun onToggleChanged(toggle: ApolloToggle?) {
        // A null toggle stores false, the same as a disabled one.
        if (toggle?.isEnabled == true) {
            storage.putBoolean(pageOmegaControlKey, true)
        } else {
            storage.putBoolean(pageOmegaControlKey, false)
        }
    }
}
