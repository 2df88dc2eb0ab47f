/*
 * Mirrors a remote toggle into local storage and exposes a cached on/off flag and per-page config
 * strings. init() stores the toggle's current value, then stores it again on each change callback.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.ServiceHub
import com.didi.sdk.business.api.StorageHub
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

object DriverDRNApollo {

    private val spDrnEnable =
            StorageHub.getInstance().getStorage("storage_drn_enable")

    /**
     * Read from storage only once, when the object is first initialized; refreshConfig writes to
     * storage, not to this field.
     */
    private var enableDrn: Boolean = spDrnEnable.getBoolean("key_storage_drn_enable", false)

    private const val SP_KEY: String = "key_storage_drn_enable"

    @JvmStatic
    fun init() {
        val toggle = ServiceHub.getInstance().getToggle("hhdriver_drn_enable") {
            refreshConfig(it)
        }
        refreshConfig(toggle as IToggle)
    }

    @JvmStatic
    fun enable(): Boolean {
        return this.enableDrn
    }

    @JvmStatic
    fun getDrnPageConfig(page: String?): String {
        // Returns an empty string when the page has no entry.
        return ServiceHub.getInstance().get("hhdriver_drn_page_config").params().
                getStringParam(page, "")
    }

    private fun refreshConfig(toggle: IToggle) {
        spDrnEnable.put(SP_KEY, toggle.value)
    }
}
