/*
 * Declares two asynchronous comment fetches, one for the list and one for the config. Results come
 * back through an RpcService.Callback typed to ExpCommentResult or ExpCommentConfig, not as a
 * return value.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

/**
 * 意见反馈评论Repository接口，提供远程获取数据的方法
 */
interface IUserExpCommentRepository {
    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
