/*
 * Helpers for running a block with a dispatcher as receiver, plus a lazily created main-thread
 * Handler.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

fun IThreadDispatcher.runDsl(block: IThreadDispatcher.() -> Unit) {
    post(Runnable { block() })
}

inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    // This runs at once on the caller's thread, unlike runDsl, which defers the block through
    // post.
    block()
    return this
}

// main thread
val mainThread: Handler by lazy {
    Handler(Looper.getMainLooper())
}
