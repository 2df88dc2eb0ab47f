package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * 线程分发器管理类，用于管理各个线程的线程分发器
 */
object DLocationThreadDispatcherManager {
    val lock = ReentrantReadWriteLock()

    private val dispatchers = mutableMapOf<String, IThreadDispatcher>()

    fun getDispatcher(name: String): IThreadDispatcher? {
        lock.readLock().withLock {
            return dispatchers[name]
        }
    }

    fun createDispatcher(name: String): IThreadDispatcher {
        lock.writeLock().withLock {
            val dispatcher = ThreadDispatcher(name)
            // Replaces any same-named dispatcher without stopping it.
            dispatchers[name] = dispatcher
            return dispatcher
        }
    }

    // An existing dispatcher of another type is replaced by a newly created one
    inline fun <reified T : IThreadDispatcher> getOrCreateDispatcher(name: String): T =
        lock.writeLock().withLock {
            // Under the write lock this thread can still take the read lock and re-enter the write
            // lock, so the nested calls do not block.
            getDispatcher(name) as? T ?: createDispatcher(name) as T
        }

    // Under the write lock, so a nested createDispatcher can take it again.
    inline fun <R> safeUse(block: DLocationThreadDispatcherManager.() -> R): R =
        lock.writeLock().withLock { block() }

    fun stopAllDispatchers() {
        lock.writeLock().withLock {
            dispatchers.values.forEach {
                it.stop()
            }
            dispatchers.clear()
        }
    }
}
