/*
 * Checks how ReqRetryManager turns a toggle and one of its params into a retry budget. retry()
 * spends one attempt, needRetry() tells whether any are left, and retryFinish() restores the full
 * budget. Each test serves its toggle and refreshes until it is allowed before building the
 * manager.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ApolloManager
import com.peltelin.driver.stub.ToggleServerTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReqRetryManagerTest : ToggleServerTest() {

    @Test
    fun budgetComesFromTheToggleParamAndRestartsOnFinish() {
        // A times param of 2 gives a budget of 2: one retry leaves room and the second uses it up.
        setToggle("serving_req_retry", true, mapOf("times" to 2))
        refreshUntil { ApolloManager.getInstance().getToggle("serving_req_retry").allow() }
        val manager = ReqRetryManager("serving_req_retry", "times")
        manager.retry()
        assertTrue(manager.needRetry())
        manager.retry()
        assertFalse(manager.needRetry())
        manager.retryFinish()
        assertTrue(manager.needRetry())
    }

    @Test
    fun missingParamGivesFiveAndAnOffToggleNone() {
        setToggle("serving_req_retry_plain", true)
        refreshUntil { ApolloManager.getInstance().getToggle("serving_req_retry_plain").allow() }
        val manager = ReqRetryManager("serving_req_retry_plain", "times")
        // Without a times param the budget is five: four retries still leave one, and the fifth
        // ends it. A toggle that was never served allows no retries at all.
        repeat(4) { manager.retry() }
        assertTrue(manager.needRetry())
        manager.retry()
        assertFalse(manager.needRetry())
        assertFalse(ReqRetryManager("serving_req_retry_absent", "times").needRetry())
    }
}
