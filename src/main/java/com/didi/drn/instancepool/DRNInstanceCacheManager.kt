/*
 * Process-wide holder of two pools: a cache of instance infos created with size 5, and a pool of
 * prepared ReactHost objects. Lookups return a prepared host only in multi-module load mode,
 * reporting PRELOAD to the info's container, if any, when one is taken; other modes get null.
 */
package com.didi.drn.instancepool

import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.impl.PrepareReactInstancePool
import com.didi.drn.util.DRNLog
import com.facebook.react.ReactHost

/**
 * Global cache manager for prepared react instances.
 */
object DRNInstanceCacheManager {
    private val TAG = "DRNInstanceCacheManager"

    /**
     * One shared value is stored for every cached info, so the cache map acts as a set.
     */
    internal val PRESENT = Any()

    private val sReactInstanceCachePool = ReactInstanceCachePool(5)

    private val sPrepareReactInstancePool = PrepareReactInstancePool()

    fun releasePrepareReactInstance(instance: ReactHost) {
        sPrepareReactInstancePool.releasePrepareReactInstance(instance)
    }

    fun cacheReactInstance(instance: DRNInstanceInfo) {
        return sReactInstanceCachePool.cacheReactInstance(instance)
    }

    fun getCachedReactInstanceIfExist(info: DRNInstanceInfo): ReactHost? {
        if (info.config.loadMode === DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE) {
            val preparedHost = sPrepareReactInstancePool.acquireReactHost()
            if (preparedHost != null) {
                info.container?.onEngineState(DRNInstanceState.PRELOAD)
            }
            DRNLog.debug(TAG, "return prepare ReactInstance, $preparedHost")
            return preparedHost
        }
        return null
    }
}
