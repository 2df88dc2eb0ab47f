/*
 * Runs exception interceptors in list order: proceed gives the interceptor at index a new chain
 * built for index + 1, so each interceptor either calls proceed to continue or returns its own
 * response to stop.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.DRNLog
import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.interceptor.Response

class ExceptionInterceptorChainImpl(private val interceptors: List<ExceptionInterceptor>,
                                    private val index: Int,
                                    private val request: Request<ExceptionRequest>) : ExceptionInterceptorChain {

    private val TAG = "ExceptionInterceptorCha"
    override fun request(): Request<ExceptionRequest> {
        return request
    }

    override fun proceed(request: Request<ExceptionRequest>): Response<Boolean> {
        // An empty list, or every interceptor proceeding, ends here with false.
        if (index >= interceptors.size) {
            return Response(false)
        }
        val next = ExceptionInterceptorChainImpl(interceptors, index + 1, request)
        val interceptor = interceptors[index]
        DRNLog.debug(TAG, "Chain--- ${interceptor.javaClass.name} proceed start ...")
        val response = interceptor.intercept(next)
        DRNLog.debug(TAG, "Chain--- ${interceptor.javaClass.name} proceed end ,response is null $response ...")
        return response
    }


}
