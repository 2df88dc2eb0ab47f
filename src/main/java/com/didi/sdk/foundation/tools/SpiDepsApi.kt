/*
 * Gives the tools module the application context, read from BusinessContext on every call.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.BusinessContext

/** What the tools module needs from the app. */
object SpiDepsApi {
    @JvmStatic
    fun getAppContext(): Context = BusinessContext.getInstance().appContext()
}
