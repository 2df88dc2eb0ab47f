/*
 * Fixes Interceptor's two type arguments to Boolean and ExceptionRequest and adds no methods.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor

interface ExceptionInterceptor : Interceptor<Boolean, ExceptionRequest>
