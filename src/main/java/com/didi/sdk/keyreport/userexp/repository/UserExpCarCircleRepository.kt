/*
 * Implements the car-circle actions: posting a comment, and adding or deleting a great. Each
 * request object goes to the matching method of the injected RpcServiceCarCircle.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/**
 * 意见反馈-车友圈 具体实现类
 */
class UserExpCarCircleRepository(private val rpcServiceCarCircle: RpcServiceCarCircle) :IUserExpCarCircleRepository{

    override fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        // This class adds no handling of its own. Success and failure reach the caller only
        // through callBack.
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * Adding and deleting both take an ExpGreatRequest and both report an ExpPostCommentEntry, so
     * one callback type can serve either outcome.
     */
    override fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    override fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }
}
