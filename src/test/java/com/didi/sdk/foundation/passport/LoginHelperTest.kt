/*
 * Checks LoginHelper's session state, how it launches activities when given no context, and how
 * ImConfig reads stored values. Session values are static state set through LoginHelper, so
 * setting the user id here also changes the login uid that ImConfig reports.
 */
package com.didi.sdk.foundation.passport

import android.app.Activity
import android.content.Context
import com.didi.sdk.foundation.passport.sdk.login.LoginHelper
import com.didi.sdk.foundation.passport.storage.ImConfig
import com.didi.unifylogin.entrance.OneLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {

    @Test
    fun sessionSettersMakeTheLoginStateAndLogoutEndsIt() {
        // Once token, id and type are set, the helper is expected to report logged in with status
        // 1, and hasFlag(4) holds for the user type 4.
        LoginHelper.setUserToken("token")
        LoginHelper.setUserId(42L)
        LoginHelper.setUserType(4)
        assertTrue(LoginHelper.isLoggedIn())
        assertEquals(1, LoginHelper.getLoginStatus())
        assertTrue(LoginHelper.hasFlag(4))
        // logout clears the session, so isLoggedIn turns false and the status drops to 0.
        LoginHelper.logout()
        assertFalse(LoginHelper.isLoggedIn())
        assertEquals(0, LoginHelper.getLoginStatus())
    }

    @Test
    fun nullContextFallsBackToThePassportHostsContext() {
        // With a null context, the login activity is expected to start from the application
        // context, which is where the shadow looks for it.
        LoginHelper.startLogin(null)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OneLoginActivity::class.java.name, started.component!!.className)
        assertEquals(OneLoginActivity::class.java.name, LoginHelper.getLoginActivityName())
        var updated: Activity? = null
        // With a null context, updatePhone is expected never to call back, so updated stays null.
        LoginHelper.updatePhone(null) { updated = it }
        assertNull(updated)
    }

    @Test
    fun imConfigReadsAndCachesTheStoredIdAndPhone() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("imconfig", Context.MODE_PRIVATE)
        // commit rather than apply, so the values are written before ImConfig first reads them.
        prefs.edit().putString("new_driver_id", "123").putString("driver_phone", "13800000000").commit()
        val config = ImConfig.getInstance(app)
        // loginUid follows LoginHelper's user id (42), not the stored new_driver_id (123).
        LoginHelper.setUserId(42L)
        assertEquals("42", config.loginUid)
        assertEquals(123L, config.uid)
        assertEquals("13800000000", config.phone)
        // Values rewritten after the first read are not seen; the instance keeps "123" and the
        // first phone.
        prefs.edit().putString("new_driver_id", "9").putString("driver_phone", "1").commit()
        assertEquals("123", config.uidString)
        assertEquals("13800000000", config.phone)
    }
}
