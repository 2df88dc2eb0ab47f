/*
 * Sends an invite for one order. On success it opens the pre-trip detail of the travel the invite
 * produced and tells the listeners the invite finished. On a failed request or a non-zero errno it
 * tells them of the error instead. The listeners are a process-wide registered set plus an
 * optional one passed with each call.
 */
package com.didi.sdk.business.core.sfc.api.invite

import com.didi.sdk.business.core.sfc.api.SFCApi
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.tools.utils.ktx.appContext
import java.util.concurrent.CopyOnWriteArraySet

/** Invites through the SFC server; on success opens the travel the invite made. */
object OrderInviteManagerImpl : OrderInviteManager {

    /**
     * A copy-on-write set lets fragments register or unregister while a notification loop is
     * iterating.
     */
    private val listeners = CopyOnWriteArraySet<OnInviteResultListener>()

    override fun inviteAndJumpTravelDetail(inviteParam: InviteParam?, inviteResultListener: OnInviteResultListener?) {
        // Adding a list to a set gives a set, so a listener that is both registered and passed in
        // is told only once. The snapshot is taken now, so a listener removed before the answer
        // arrives still hears of it.
        val told = listeners + listOfNotNull(inviteResultListener)
        SFCApi.request<SFCApi.Result>("/sfc/order/invite", mapOf("oid" to inviteParam?.oid)) { answer ->
            if (answer?.errno != 0) {
                told.forEach { it.onInviteError() }
                return@request
            }
            // A missing travel_id gives an empty id and does not stop the jump.
            val travelId = answer.data?.get("travel_id")?.asString.orEmpty()
            SFCTravelBeforeDetailActivity.start(appContext(), travelId, null, null, inviteParam?.intentApplier ?: { it })
            told.forEach { it.onInviteFinish() }
        }
    }

    override fun registerInviteResultListener(inviteResultListener: OnInviteResultListener) {
        listeners.add(inviteResultListener)
    }

    override fun unregisterInviteResultListener(inviteResultListener: OnInviteResultListener) {
        listeners.remove(inviteResultListener)
    }
}
