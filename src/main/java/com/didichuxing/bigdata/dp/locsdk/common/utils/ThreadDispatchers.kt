/*
 * Lazily builds two shared worker dispatchers, "Log" and "Ordinary", each reused from or
 * registered with DLocationThreadDispatcherManager inside safeUse, with uncaught task exceptions
 * sent to LogHelper.writeException.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Reuse the registered "Log" dispatcher, or create it while holding the manager's lock
    val logDispatcher = DLocationThreadDispatcherManager.safeUse {
        (getDispatcher("Log") as? DLocationThreadDispatcher)
            ?: (createDispatcher("Log") as DLocationThreadDispatcher)
    }
    // The handler is set on the first access only, because lazy runs this block once.
    logDispatcher.setUncaughtExceptionHandler { _, e -> LogHelper.writeException(e) }
    logDispatcher
}

val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    // The as cast throws ClassCastException if the created dispatcher is not a
    // DLocationThreadDispatcher.
    val commonWorkDispatcher = DLocationThreadDispatcherManager.safeUse {
        (getDispatcher("Ordinary") as? DLocationThreadDispatcher)
            ?: (createDispatcher("Ordinary") as DLocationThreadDispatcher)
    }

    commonWorkDispatcher.setUncaughtExceptionHandler { _, e -> LogHelper.writeException(e) }
    commonWorkDispatcher
}
