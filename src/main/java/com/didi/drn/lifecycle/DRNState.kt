/*
 * Keeps two process-wide lists of listeners, one for app active/background changes and one for
 * container appear/disappear, and fans each lifecycle call out to every listener registered so
 * far. Callers register through the add methods and later trigger the matching dispatch method, so
 * a listener added after a dispatch only sees later calls.
 */
package com.didi.drn.lifecycle

/**
 * DRN全局生命周期监听
 */
object DRNState {

    /**
     * APP生命周期监听器
     */
    interface DRNAppStateListener {
        fun onActive()

        fun onBackground()
    }

    /**
     * 容器状态监听器
     */
    interface DRNContainerStateListener {
        fun onAppear()

        fun onDisAppear()
    }

    /**
     * APP生命周期监听器集合
     */
    private val sDRNAppStateListener: MutableList<DRNAppStateListener> = mutableListOf()

    /**
     * 容器状态监听器集合
     */
    private val sDRNContainerStateListeners: MutableList<DRNContainerStateListener> = mutableListOf()

    /**
     * 添加APP生命周期监听器
     */
    fun addAppObserver(listener: DRNAppStateListener) {
        // Appends without a duplicate check, so a listener added twice is called twice per
        // dispatch.
        sDRNAppStateListener.add(listener)
    }

    /**
     * 添加容器状态监听器
     */
    fun addDRNContainerObserver(listener: DRNContainerStateListener) {
        sDRNContainerStateListeners.add(listener)
    }

    /**
     * 回调APP生命周期实例DRNState方法
     */
    fun onActive() {
        try {
            // The try wraps the whole loop, so an exception from one listener is printed and the
            // listeners after it are skipped for this call.
            sDRNAppStateListener.forEach {
                it.onActive()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackground() {
        try {
            sDRNAppStateListener.forEach {
                it.onBackground()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 回调容器生命周期实例DRNState方法
     */
    fun onAppear() {
        try {
            sDRNContainerStateListeners.forEach {
                it.onAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onDisAppear() {
        try {
            sDRNContainerStateListeners.forEach {
                it.onDisAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
