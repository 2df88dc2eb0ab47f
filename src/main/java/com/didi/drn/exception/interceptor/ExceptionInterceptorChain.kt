/*
 * Fixes the generic interceptor chain to Boolean responses over ExceptionRequest payloads.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor

interface ExceptionInterceptorChain : Interceptor.Chain<Boolean, ExceptionRequest>
