/*
 * Supplies the login values that the push connection sends when it opens. appId and ticket are
 * getters, so each read asks DeviceSecurityInfo or SessionManager afresh, and a sign-in or
 * sign-out shows on the next read, while serviceUrl stays fixed.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.BusinessContext
import com.didi.unifylogin.session.SessionManager
import com.didichuxing.security.safecollector.DeviceSecurityInfo

/** The driver's passport login, as the push-ticket request sends it. */
object LoginInfo {
    /** The passport server. */
    val serviceUrl: String? = "https://passport.driver.example"

    /**
     * Looked up on each read, using the application context from BusinessContext.
     */
    val appId: String
        get() = DeviceSecurityInfo.getAppId(BusinessContext.getInstance().appContext())

    /** The session's ticket; null when signed out. */
    val ticket: String?
        get() = SessionManager.getInstance().userToken
}
