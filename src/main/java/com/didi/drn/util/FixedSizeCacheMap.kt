/*
 * LinkedHashMap asks removeEldestEntry after every put; with limit 2, the third insert drops the
 * first.
 */
package com.didi.drn.util

/**
 * Map that drops its eldest entry once it holds more than [limit] entries.
 */
open class FixedSizeCacheMap<K, V>(private val limit: Int) : LinkedHashMap<K, V>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > limit
}
