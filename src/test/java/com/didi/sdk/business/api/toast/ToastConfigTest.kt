/*
 * Checks ToastConfig's builders: the app is kept, and the style is KF unless toastStyle sets
 * another one.
 */
package com.didi.sdk.business.api.toast

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ToastConfigTest {

    private val app = Application()

    @Test
    fun buildersKeepTheAppAndTheStyle() {
        val byDefault = ToastConfig.build { app(app) }
        assertSame(app, byDefault.app)
        assertEquals(ToastStyle.KF, byDefault.toastStyle)
        assertEquals(ToastStyle.HH, ToastConfig.Builder().app(app).toastStyle(ToastStyle.HH).build().toastStyle)
    }

    @Test(expected = UninitializedPropertyAccessException::class)
    fun theAppIsRequired() {
        // Setting a style alone is not enough to build, because the app has no default.
        ToastConfig.Builder().toastStyle(ToastStyle.HH).build()
    }
}
