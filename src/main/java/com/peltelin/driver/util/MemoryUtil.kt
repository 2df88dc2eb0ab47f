/*
 * Reports the app's heap use and the device's memory. The device figures come from a fresh
 * ActivityManager.MemoryInfo query on every call.
 */
package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import com.peltelin.driver.app.DriverApp

object MemoryUtil {

    /** The app's Java heap in use, in KB. */
    fun getConsumeMemory(): Long {
        val runtime = Runtime.getRuntime()
        // Used heap is total minus free: 48 MB total and 16 MB free gives 32768 KB.
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024
    }

    /** The device's available memory, in bytes. */
    fun getAvailMemory(): Long = memoryInfo().availMem

    /** The device's total memory, in bytes. */
    fun getTotalMemory(): Long = memoryInfo().totalMem

    private fun memoryInfo(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        val manager = DriverApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.getMemoryInfo(info)
        return info
    }
}
