/*
 * Checks DialogConfig through both the build block and the Builder class. The app is kept and the
 * callback is optional, defaulting to null. Building without an app throws
 * UninitializedPropertyAccessException, the exception Kotlin raises for an unset lateinit
 * property.
 */
package com.didi.sdk.business.api.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class DialogConfigTest {

    private val app = Application()

    @Test
    fun builderKeepsTheAppAndTheOptionalCallback() {
        assertNull(DialogConfig.build { app(app) }.callback)
        // A no-op callback, since only its identity is checked.
        val callback = object : DialogConfig.Callback {
            override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {}
            override fun notifyDialogAction(params: Map<String, Any?>) {}
        }
        val config = DialogConfig.build { app(app).callback(callback) }
        assertSame(app, config.app)
        assertSame(callback, config.callback)
    }

    @Test(expected = UninitializedPropertyAccessException::class)
    fun theAppIsRequired() {
        DialogConfig.Builder().build()
    }
}
