/*
 * Implements IUserExpCommentRepository by passing comment-list and comment-config requests
 * unchanged to the injected RpcServiceComment. UserExpCommentServiceLocator declares this type as
 * its repository.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

/**
 * 意见反馈评论 具体实现类
 */
class UserExpCommentRepository(private val rpcServiceComment: RpcServiceComment) : IUserExpCommentRepository {

    override fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>) {
        // params is forwarded as given. This class adds, removes and validates nothing, so the
        // caller must supply every key the request needs.
        rpcServiceComment.fetchCommentList(params, callBack)
    }

    override fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>) {
        rpcServiceComment.fetchCommentConfig(params, callBack)
    }
}
