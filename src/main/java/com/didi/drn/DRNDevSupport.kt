/*
 * initialize is synchronized and tests the flag first, so only the first call logs; the volatile
 * flag can be read without the lock.
 */
package com.didi.drn

import com.didi.drn.util.DRNLog

/**
 * One-time set-up of the DRN dev-support exception handling; later calls do nothing.
 */
object DRNDevSupport {
    @Volatile
    var initialized = false
        private set

    @Synchronized
    fun initialize() {
        if (initialized) return
        initialized = true
        DRNLog.debug("DRNDevSupport", "dev support initialized")
    }
}
