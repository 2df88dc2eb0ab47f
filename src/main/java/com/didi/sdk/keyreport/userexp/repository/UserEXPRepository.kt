/*
 * Implements IUserEXPRepository by handing event-vote detail requests straight to the injected
 * RpcServiceEventVote.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

/**
 * 意见反馈 具体实现类
 */
class UserEXPRepository(private val rpcServiceEventVote: RpcServiceEventVote) : IUserEXPRepository {

    /**
     * The same params map and callback go through unchanged, with no copying or checks, so results
     * reach the caller only via callBack.
     */
    override fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }

}
