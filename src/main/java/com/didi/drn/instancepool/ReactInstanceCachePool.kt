package com.didi.drn.instancepool

import com.didi.drn.datamodel.BundleKey
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.util.FixedSizeCacheMap
import com.facebook.react.ReactInstanceManager

/**
 * Fixed-size pool of cached instance infos; values are only a presence marker.
 */
class ReactInstanceCachePool(private val maxSize: Int) : FixedSizeCacheMap<DRNInstanceInfo, Any>(maxSize) {

    /**
     * Cache prepared react instance.
     */
    fun cacheReactInstance(instance: DRNInstanceInfo) {
        // Only key presence matters; every entry maps to the one shared PRESENT marker.
        put(instance, DRNInstanceCacheManager.PRESENT)
    }

    fun acquireReactInstance(key: BundleKey): ReactInstanceManager? {
        return null
    }
}
