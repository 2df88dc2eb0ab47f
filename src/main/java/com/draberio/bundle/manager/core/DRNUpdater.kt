/*
 * Fetches one bundle's info from the repository and, when the reply succeeds, installs that
 * version and logs the result.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.DRNLog

object DRNUpdater {

    /**
     * 异步检查更新单个Bundle
     */
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val response = BundleRepository().fetchBundleInfo(bundleName, "")
        val data = response?.data
        // Install needs a non-null response with code 0; null data then skips silently.
        if (response != null && response.code == 0) {
            data?.let {
                BundleInstaller.install(it.name, it.version, false) { result ->
                    DRNLog.log("bundle异步更新结果，$result")
                }
            }
        } else {
            // Reached for a null response or any nonzero code.
            DRNLog.logError("checkUpdateSingleBundle, fetch 接口response = null")
        }
    }

}
