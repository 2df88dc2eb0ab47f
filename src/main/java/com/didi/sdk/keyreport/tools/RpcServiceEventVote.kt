/*
 * One call, which posts the params map as JSON and returns an EventVoteDetail through the
 * callback.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

/** Votes on a reported event. */
interface RpcServiceEventVote : RpcService {
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
