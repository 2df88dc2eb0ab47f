/*
 * Gives static access, from Java too, to one process-wide handler bound to the main looper.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/** A handler on the main looper. */
class UiThreadHandler private constructor() {
    companion object {
        /**
         * Created on first use; lazy is synchronized by default, so all callers share one handler.
         */
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun post(task: Runnable): Boolean = handler.post(task)

        @JvmStatic
        fun postDelayed(task: Runnable, delayMs: Long): Boolean = handler.postDelayed(task, delayMs)

        @JvmStatic
        fun removeCallbacks(task: Runnable) = handler.removeCallbacks(task)
    }
}
