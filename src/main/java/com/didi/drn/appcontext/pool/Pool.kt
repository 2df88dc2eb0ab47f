package com.didi.drn.appcontext.pool

/**
 * acquire may yield null, and release reports acceptance through its Boolean.
 */
interface Pool<T> {

    /**
     * 获取池中实例
     */
    fun acquire(): T?

    /**
     * 归还实例到池中
     * @param instance
     */
    fun release(instance: T): Boolean

    /**
     * 销毁池中实例个数
     * @param size
     */
    fun destroy(size: Int)

    /**
     * 返回池中实例个数
     */
    fun size(): Int
}
