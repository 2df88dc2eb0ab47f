/*
 * Runs posted tasks on a HandlerThread that is started lazily, by the first post. A task's
 * throwable goes to the handler set through either setter. post, stop and both setters all work on
 * the same single thread and Handler.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.HandlerThread

/**
 * A named worker thread, started on the first post. A task that throws goes to the exception
 * handler, and the thread runs on.
 */
open class DLocationThreadDispatcher(name: String) : IThreadDispatcher {
    private val thread = HandlerThread(name)

    @Volatile
    private var exceptionHandler: Thread.UncaughtExceptionHandler? = null

    private val handler: Handler by lazy {
        thread.start()
        Handler(thread.looper)
    }

    override fun post(runnable: Runnable): Boolean = handler.post {
        try {
            runnable.run()
        } catch (e: Throwable) {
            // With no handler set, the elvis branch rethrows the throwable out of the Handler's
            // dispatch on the worker thread. A set handler receives this worker thread and the
            // throwable.
            exceptionHandler?.uncaughtException(thread, e) ?: throw e
        }
    }

    override fun stop() {
        thread.quitSafely()
    }

    fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        exceptionHandler = handler
    }

    fun setExceptionHandler(handler: (Thread, Throwable) -> Unit) {
        setUncaughtExceptionHandler { t, e -> handler(t, e) }
    }
}
