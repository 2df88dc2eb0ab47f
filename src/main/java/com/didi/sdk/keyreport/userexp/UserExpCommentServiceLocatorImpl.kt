/*
 * Supplies the comment repository: each call builds a new UserExpCommentRepository around a fresh
 * RpcServiceComment proxy from RpcServiceHelper, so calls go to BASE_URL plus the method name.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceHelper
import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

class UserExpCommentServiceLocatorImpl : UserExpCommentServiceLocator() {

    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository =
        UserExpCommentRepository(RpcServiceHelper.createRpcService(context, RpcServiceComment::class.java, BASE_URL))

    companion object {
        // Ends with a slash, so RpcServiceHelper adds none.
        const val BASE_URL = "https://feedback.example/"
    }
}
