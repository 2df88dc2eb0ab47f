/*
 * AbsTimeoutCollectTask arms its timeout in startCollect and leaves stopCollect to subclasses.
 */
package com.didi.sdk.business.core.safety.collect.core

interface ICollectTask {
    fun startCollect()

    fun stopCollect()
}
