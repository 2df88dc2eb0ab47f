/*
 * Wraps one read-only value of type V; two requests are equal only if they are the same object.
 */
package com.didi.drn.util.interceptor

class Request<V>(val data: V)
