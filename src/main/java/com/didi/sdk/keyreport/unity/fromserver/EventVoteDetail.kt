/*
 * Reply filled by Gson; fields missing from the JSON keep the defaults here, 0 or null.
 */
package com.didi.sdk.keyreport.unity.fromserver

/** The votes on a reported event. */
class EventVoteDetail {
    var errno: Int = 0
    var errmsg: String? = null
    var eventId: String? = null
    var upCount: Int = 0
    var downCount: Int = 0
}
