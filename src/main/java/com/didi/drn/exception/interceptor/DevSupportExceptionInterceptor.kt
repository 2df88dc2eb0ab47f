/*
 * Runs DRNDevSupport.initialize() whenever an exception passes through, then hands the unchanged
 * request on.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.DRNDevSupport
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response

/**
 * @description: DRN Debug环境下的一些异常处理
 */
class DevSupportExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val request = chain.request()
        DRNDevSupport.initialize()

        // Always continues the chain, so this interceptor never decides the result itself.
        return chain.proceed(request)
    }
}
