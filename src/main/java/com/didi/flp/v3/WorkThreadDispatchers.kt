/*
 * Defines three app-wide dispatchers, named FLP_V3, VDR and DownEph, each built the same way on
 * first access. Under the manager's write lock, a dispatcher already registered under the name is
 * taken; otherwise a new one is made. An exception handler is then set on it, which sends task
 * failures to the file log and to the FLP logger under a tag of its own.
 */
package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.FlpV2Log
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher

/**
 * Lazy init runs once.
 */
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    val manager = DLocationThreadDispatcherManager
    // The write lock spans both lookup and creation, so concurrent callers cannot each create a
    // dispatcher under the same name.
    manager.lock.writeLock().lock()
    val dispatcher = try {
        // Reuses any dispatcher already registered under this name before creating one.
        manager.getDispatcher("FLP_V3") as? DLocationThreadDispatcher
            ?: manager.createDispatcher("FLP_V3") as DLocationThreadDispatcher
    } finally {
        // Released in finally so a throwing lookup, creation or cast does not leave the manager
        // locked.
        manager.lock.writeLock().unlock()
    }
    // apply returns the dispatcher itself, so the lazy value is the configured instance; the
    // handler is set even when the dispatcher was reused.
    dispatcher.apply {
        // Exceptions from tasks go to the file log and the FLP logger under this tag.
        setExceptionHandler { _, e ->
            LogHelper.writeException(e)
            FlpV2Log.logger.log("flp_v3_work_thread", Log.getStackTraceString(e))
        }
    }
}

/**
 * Same locked lookup-or-create as flpWorkThreadDispatcher, under the name VDR and the log tag
 * eskf_work_thread; EskfWorkThread posts all its tasks here.
 */
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    val manager = DLocationThreadDispatcherManager
    manager.lock.writeLock().lock()
    val dispatcher = try {
        manager.getDispatcher("VDR") as? DLocationThreadDispatcher
            ?: manager.createDispatcher("VDR") as DLocationThreadDispatcher
    } finally {
        manager.lock.writeLock().unlock()
    }
    dispatcher.apply {
        setExceptionHandler { _, e ->
            LogHelper.writeException(e)
            FlpV2Log.logger.log("eskf_work_thread", Log.getStackTraceString(e))
        }
    }
}

/**
 * The same steps again for DownEph, where the dispatcher name is also the log tag.
 */
val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    val manager = DLocationThreadDispatcherManager
    manager.lock.writeLock().lock()
    val dispatcher = try {
        manager.getDispatcher("DownEph") as? DLocationThreadDispatcher
            ?: manager.createDispatcher("DownEph") as DLocationThreadDispatcher
    } finally {
        manager.lock.writeLock().unlock()
    }
    dispatcher.apply {
        setExceptionHandler { _, e ->
            LogHelper.writeException(e)
            FlpV2Log.logger.log("DownEph", Log.getStackTraceString(e))
        }
    }
}
