/*
 * Callback with a single method, onResult, which receives a Result.
 */
package com.didi.drn.router.adapter

interface DRNRouterCallback {
    fun onResult(result: Result)
}
