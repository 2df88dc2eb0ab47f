/*
 * A data class, so two responses with equal values are equal.
 */
package com.didi.drn.util.interceptor

data class Response<T>(val value: T)
