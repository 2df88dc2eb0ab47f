/*
 * The single instance asks for the provider under the empty alias. It looks the provider up
 * through the service loader on every call, while the loader keeps one provider object for reuse.
 */
package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgDownloadProvider

/**
 * The offline-package download core. Its settings come from the host's [PkgDownloadProvider],
 * registered for the service lookup.
 */
class PkgDownloadCore private constructor() {

    private fun provider(): PkgDownloadProvider? = ServiceLoader.load(PkgDownloadProvider::class.java, "").get()

    /** The host's xenv; empty while no provider is registered. */
    fun getXenv(): String = provider()?.getXenv() ?: ""

    companion object {
        private val INSTANCE = PkgDownloadCore()

        @JvmStatic
        fun getInstance(): PkgDownloadCore = INSTANCE
    }
}
