package com.didi.drn.exception.interceptor

/**
 * An exception raised in a DRN instance, handed along the interceptor chain.
 */
class ExceptionRequest(val exception: Throwable, val isFatal: Boolean)
