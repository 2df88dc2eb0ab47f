/*
 * Contract for an object cache; acquire may return null when nothing is cached.
 */
package com.didi.onehybrid.api.pool

/**
 * 缓存池
 */
interface Pool<T> {
    /**
     * 获取缓存对象
     */
    fun acquire(): T?

    /**
     * 释放缓存对象
     */
    fun release(instance: T): Boolean

    fun destroy(size: Int)
    fun size(): Int
}
