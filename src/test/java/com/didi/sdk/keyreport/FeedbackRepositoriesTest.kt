/*
 * Checks the feedback repositories against a stub server started per test. The calls cover reading
 * the comment list and config, posting a comment and toggling its like, and an event vote query,
 * including one made after the server has stopped. Result adapts the RPC callback by holding
 * either the value or the IOException, and await() blocks on the main looper until one of them
 * arrives.
 */
package com.didi.sdk.keyreport

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didi.sdk.keyreport.userexp.CarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.entry.*
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.driver.stub.StubServer
import com.peltelin.driver.stub.awaitMain
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class FeedbackRepositoriesTest {
    private val server = StubServer().also { it.start() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /**
     * Only one of value or error is expected to be set per call.
     */
    private class Result<T> : RpcService.Callback<T> {
        var value: T? = null
        var error: IOException? = null
        override fun onSuccess(result: T) { value = result }
        override fun onFailure(e: IOException) { error = e }
        // Returns itself, so a call can be chained straight into reading its value.
        fun await(): Result<T> = apply { awaitMain { value != null || error != null } }
    }

    @Test
    fun commentListAndConfig() {
        val repository = UserExpCommentServiceLocator.getInstance().getCommentServiceLocator(app)
        val list = Result<ExpCommentResult>().also { repository.fetchCommentList(hashMapOf("eventId" to "e1"), it) }.await()
        assertEquals(listOf("Road closed at the bridge"), list.value!!.comments!!.map { it.content })
        val config = Result<ExpCommentConfig>().also { repository.fetchCommentConfig(HashMap(), it) }.await()
        assertEquals(200, config.value!!.maxLength)
    }

    @Test
    fun carCirclePostGreatAndUngreat() {
        val repository = CarCircleServiceLocator().getCarCircleServiceLocator(app)
        // Posting returns the new comment's id, which the like and unlike calls that follow use.
        val posted = Result<ExpPostCommentEntry>().also { repository.postExpComment(ExpPostCommentRequest("e1", "Slow traffic"), it) }.await().value!!
        assertEquals(0, posted.errno)
        val id = posted.commentId!!
        val liked = Result<ExpPostCommentEntry>().also { repository.addExpGreat(ExpGreatRequest(id), it) }.await().value!!
        // On the same comment, a like brings greatCount to 1 and the unlike below brings it back
        // to 0.
        assertEquals(1, liked.greatCount)
        val unliked = Result<ExpPostCommentEntry>().also { repository.delExpGreat(ExpGreatRequest(id), it) }.await().value!!
        assertEquals(0, unliked.greatCount)
        // A blank comment is expected to be refused with errno 1, delivered as a value rather than
        // as a failure.
        val empty = Result<ExpPostCommentEntry>().also { repository.postExpComment(ExpPostCommentRequest("e1", " "), it) }.await().value!!
        assertEquals(1, empty.errno)
    }

    @Test
    fun eventVoteDetailAndAFailedCall() {
        val rpc = RpcServiceHelper.createRpcService(app, RpcServiceEventVote::class.java, "https://feedback.example/")
        val detail = Result<EventVoteDetail>().also { UserEXPRepository(rpc).fetchEventVoteDetail(hashMapOf("eventId" to "e1"), it) }.await()
        assertEquals(5, detail.value!!.upCount)
        assertEquals(1, detail.value!!.downCount)

        // driver.server is saved and set again around stop(), so the next call still targets the
        // stopped server and fails with an IOException through onFailure.
        val url = System.getProperty("driver.server")
        server.stop()
        System.setProperty("driver.server", url)
        val failed = Result<EventVoteDetail>().also { UserEXPRepository(rpc).fetchEventVoteDetail(hashMapOf("eventId" to "e1"), it) }.await()
        assertTrue(failed.error is IOException)
    }
}
