/*
 * Checks that DeviceInfo.collect fills platform, app id, OS release and device id from the
 * context, and takes IP and MAC from DeviceUtil.getNetworkInfo. The Android ID is written to the
 * settings provider first, so the device id has a known value.
 */
package com.didi.sdk.tpush.settings

import android.os.Build
import android.provider.Settings
import com.didi.sdk.util.DeviceUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectionParamsTest {

    @Test
    fun deviceInfoCollectsTheDevicesFacts() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        val info = ConnectionParams.DeviceInfo.collect(app)
        val network = DeviceUtil.getNetworkInfo(app)
        assertEquals("android", info.platform)
        assertEquals("com.peltelin.driver", info.appId)
        assertArrayEquals(network, info.networkInfo)
        // networkInfo keeps the whole array. Its first two entries become IP and MAC, each falling
        // back to an empty string when null.
        assertEquals(network[0] ?: "", info.ipAddress)
        assertEquals(network[1] ?: "", info.macAddress)
        assertEquals(Build.VERSION.RELEASE, info.osVersion)
        assertEquals("device-7", info.deviceId)
    }
}
