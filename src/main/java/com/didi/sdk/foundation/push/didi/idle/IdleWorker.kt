/*
 * Runs a task once when the main thread's message queue goes idle, with a delayed fallback in case
 * the main thread stays busy. start posts the fallback through ThreadUtil and registers this
 * object as an idle handler. Whichever path fires first cancels the other before it calls the
 * task.
 */
package com.didi.sdk.foundation.push.didi.idle

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.PushLog
import com.didi.sdk.tools.utils.ThreadUtil

/**
 * 空闲任务执行
 */
class IdleWorker @JvmOverloads constructor(private val task: Task, private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS) : MessageQueue.IdleHandler {

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS: Long = 5000
    }

    private var backUpRunnable: Runnable? = null

    interface Task  {
        
        fun execute()
    }
    
    
    fun start() {
        // Clearing any earlier fallback and idle registration means repeated start calls leave
        // only one pending run.
        stop()
        // 主线程一直不空闲时，延时兜底执行
        val backUpRunnable = Runnable {
            PushLog.info("PushConnService -> ", "IdleWorker backup execute")
            val mainQueue = Looper.getMainLooper().queue
            // Unregistering here keeps the idle path from running the task a second time.
            mainQueue.removeIdleHandler(this)
            task.execute()
        }
        ThreadUtil.postDelayed(backUpRunnable, backupDelayTimeMs)
        this.backUpRunnable = backUpRunnable

        val mainQueue = Looper.getMainLooper().queue
        mainQueue.addIdleHandler(this)
    }

    fun stop() {
        this.backUpRunnable?.let { ThreadUtil.removeCallbacks(it) }

        val mainQueue = Looper.getMainLooper().queue
        mainQueue.removeIdleHandler(this)
    }

    override fun queueIdle(): Boolean {
        this.backUpRunnable?.let { ThreadUtil.removeCallbacks(it) }
        
        task.execute()
        
        // Returning false drops this handler from the queue after one call.
        return false
    }
    
}
