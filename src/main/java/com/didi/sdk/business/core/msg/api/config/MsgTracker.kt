package com.didi.sdk.business.core.msg.api.config

/** The message center's tracker. */
object MsgTracker {
    /** Takes over the message center's tracking. */
    interface ITrackerDelegate
}
