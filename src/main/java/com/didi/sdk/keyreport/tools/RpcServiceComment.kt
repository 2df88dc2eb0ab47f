/*
 * Comment calls for an event, built by UserExpCommentServiceLocatorImpl through RpcServiceHelper:
 * the params map is posted as a JSON object and the reply is parsed into the callback's type.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

/** Feedback comments of an event. */
interface RpcServiceComment : RpcService {
    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
