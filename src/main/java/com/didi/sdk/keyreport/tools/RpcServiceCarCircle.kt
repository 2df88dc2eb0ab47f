/*
 * Request and reply contract for the drivers' circle: each method takes a request object and a
 * callback typed with the reply. Through RpcServiceHelper, the method name becomes the last URL
 * path segment and the request the JSON body, so addExpGreat and delExpGreat differ only by that
 * name.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/** The drivers' circle: comments and likes. */
interface RpcServiceCarCircle : RpcService {
    fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
}
