/*
 * This is the contract the dispatchers share: post queues a task, and stop ends the thread.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

/**
 * Runs posted tasks in order on its own named thread.
 */
interface IThreadDispatcher {
    fun post(runnable: Runnable): Boolean

    fun stop()
}
