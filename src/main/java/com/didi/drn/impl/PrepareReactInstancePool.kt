/*
 * Backed by a non-blocking queue with no size limit; acquireReactHost returns null when no engine
 * is waiting.
 */
package com.didi.drn.impl

import com.facebook.react.ReactHost
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Pre-warmed engines waiting for a page; the oldest is handed out first.
 */
class PrepareReactInstancePool {
    private val hosts = ConcurrentLinkedQueue<ReactHost>()

    fun releasePrepareReactInstance(instance: ReactHost) {
        hosts.offer(instance)
    }

    fun acquireReactHost(): ReactHost? = hosts.poll()
}
