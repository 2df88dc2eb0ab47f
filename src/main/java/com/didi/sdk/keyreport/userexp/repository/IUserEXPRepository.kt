/*
 * Repository contract for event votes; its one method has the same shape as
 * RpcServiceEventVote.fetchEventVoteDetail, so an implementation can pass the params and the
 * callback on unchanged.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface IUserEXPRepository {
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
