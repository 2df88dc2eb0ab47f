/*
 * Callers call retry() for each attempt, check needRetry() to decide whether to go on, and call
 * retryFinish() to zero the count for the next request.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ApolloToggleService

/**
 * Counts request retries against a maximum read from an Apollo toggle parameter.
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    companion object {
        // 不能重试（默认值）
        private const val NO_RETRY_MAX_COUNT = 0

        //默认重试次数
        private const val DEFAULT_RETRY_MAX_COUNT = 5
    }

    // 当前执行重试次数
    @Volatile
    private var currentRetryCount = 0

    // 可重试最大次数
    @Volatile
    private var retryMaxCount = NO_RETRY_MAX_COUNT

    /**
     * Until this callback runs, or if the toggle is off, the ceiling stays 0, so needRetry() is
     * false.
     */
    init {
        ApolloToggleService.getInstance()
                .getToggle(apolloName) {
                    if (it.allow()) {
                        retryMaxCount = it.experiment.getParam(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
                    } else {
                        retryMaxCount = NO_RETRY_MAX_COUNT
                    }
                }
    }

    fun retry() {
        currentRetryCount++
    }

    /**
     * With a ceiling of 5, after five retry() calls 5 < 5 fails and retrying stops.
     */
    fun needRetry() = currentRetryCount < retryMaxCount

    fun retryFinish() {
        currentRetryCount = NO_RETRY_MAX_COUNT
    }

}
