/*
 * Checks MemoryInfoUtils.checkMemoryInfo, which reads a numeric config array. It returns false
 * only when a switched-on check finds memory at or below its threshold. While detection is
 * enabled, such a failure is also sent as an event that carries the current order id.
 */
package com.didi.vdr.memoryinfo

import com.didi.vdr.OrderState
import com.didi.vdr.SensorConfig
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemoryInfoUtilsTest {

    /**
     * Builds an eleven-value config. Indexes 0 and 3 switch the system and app-heap checks on,
     * indexes 1 and 5 hold their thresholds, and -1 leaves a threshold unset.
     */
    private fun config(sysOn: Double = 0.0, sysTotal: Double = -1.0, appOn: Double = 0.0, heapLimit: Double = -1.0) =
        doubleArrayOf(sysOn, sysTotal, -1.0, appOn, -1.0, heapLimit, -1.0, -1.0, -1.0, -1.0, -1.0)

    @Test
    fun aHeapAtOrBelowItsThresholdIsNotEnoughAndIsReported() {
        SensorConfig.isDetectionEnabled = true
        OrderState.orderId = "order-1"
        // A heap threshold of 1e9 is above the test heap, so the check fails, and because
        // detection is on the failure is reported.
        assertFalse(MemoryInfoUtils.checkMemoryInfo(config(appOn = 1.0, heapLimit = 1e9)))
        val event = Omega.getRecentEvents().last { it.eventId == "pub_sensor_register_failed_bt" }
        assertEquals("vm_heap_size_limit_not_enough", event.attrs["ad_vm_heap_limit_status"])
        assertEquals("order-1", event.attrs["order_id"])
        // The same check for system memory, with a threshold of 1e12.
        assertFalse(MemoryInfoUtils.checkMemoryInfo(config(sysOn = 1.0, sysTotal = 1e12)))
        // Detection is shared static state, so it is switched off again for other tests.
        SensorConfig.isDetectionEnabled = false
    }

    @Test
    fun switchesOffUnsetThresholdsOrABadConfigMeanEnough() {
        // A null config and a ten-value array both count as enough memory.
        assertTrue(MemoryInfoUtils.checkMemoryInfo(null))
        assertTrue(MemoryInfoUtils.checkMemoryInfo(DoubleArray(10)))
        // Thresholds are set but both switches are 0, so neither check runs.
        assertTrue(MemoryInfoUtils.checkMemoryInfo(config(sysTotal = 1e12, heapLimit = 1e9)))
        // Switches are on but thresholds stay at -1, and unset thresholds never fail.
        assertTrue(MemoryInfoUtils.checkMemoryInfo(config(sysOn = 1.0, appOn = 1.0)))
    }
}
