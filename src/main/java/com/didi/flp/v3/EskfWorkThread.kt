/*
 * post on the single instance forwards to eskfWorkThreadDispatcher, which is created on first use,
 * and returns that dispatcher's Boolean result.
 */
package com.didi.flp.v3

/**
 * The serial ESKF worker: its tasks run in order on the "VDR" dispatcher.
 */
class EskfWorkThread private constructor() {
    fun post(runnable: Runnable): Boolean = eskfWorkThreadDispatcher.post(runnable)

    companion object {
        private val instance = EskfWorkThread()

        fun getInstance(): EskfWorkThread = instance
    }
}
