/*
 * Reports whether result-notify performance tracking is on, reading an Apollo boolean that
 * defaults to false on every call.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

import com.didi.sdk.business.api.ApolloManager
import kotlin.jvm.JvmStatic

object ResultTrackConfig {
    private const val TAG = "BroadOrderResultApollo"

    @JvmStatic
    fun allowTrack(): Boolean {
        val apolloBool = ApolloManager.getInstance().getBoolean("hhdriver_broadorder_result_notify_perf_track", false)
        return apolloBool.value()
    }
}
