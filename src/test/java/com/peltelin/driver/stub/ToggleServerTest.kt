/*
 * Base for tests against the toggle stub server. Its companion starts one StubServer before a test
 * class runs and stops it afterwards. setToggle and removeToggle post toggle changes to that
 * server as JSON. refreshUntil then makes the app's toggle manager fetch again and polls until the
 * app side reflects the change. A test therefore changes a toggle on the server first and then
 * calls refreshUntil with a check on what the app read.
 */
package com.peltelin.driver.stub

import com.didi.sdk.business.api.ApolloManager
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass

/**
 * Base of the tests whose jobs read toggles or the app config: the stand-in server is up before the app starts,
 * and toggles are changed on it by request, as an operator would.
 */
abstract class ToggleServerTest {

    companion object {
        /**
         * There is one server per test class run, and it can be set only through startServer.
         */
        var server: StubServer? = null
            private set

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer().also { it.start() }
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server?.stop()
        }

        fun setToggle(name: String, allow: Boolean, params: Map<String, Any> = emptyMap(), pids: List<String>? = null) =
            post(mapOf("namespace" to "gulf_driver", "name" to name, "allow" to allow, "params" to params) + listOfNotNull(pids?.let { "pids" to it }))

        fun removeToggle(name: String) = post(mapOf("namespace" to "gulf_driver", "name" to name, "remove" to true))

        private fun post(body: Map<String, Any>) {
            // The server base address comes from the driver.server system property.
            val request = Request.Builder().url(System.getProperty("driver.server") + "/toggles/set")
                .post(RequestBody.create(MediaType.get("application/json"), Gson().toJson(body))).build()
            // Any reply without errno 0 fails the test. The use block closes the response.
            OkHttpClient().newCall(request).execute().use { assertTrue(it.body()!!.string().contains("\"errno\":0")) }
        }

        /** Has the app fetch its toggles again, then waits until [done]. */
        fun refreshUntil(done: () -> Boolean) {
            // The refresh must come before the poll, or the app may keep reading the values from
            // its previous fetch.
            ApolloManager.getInstance().refresh()
            await(done)
        }

        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10000
            // This loop never runs the main looper, so done must turn true through work that needs
            // no looper pumping, unlike awaitMain.
            while (!done()) {
                // The loop gives up after 10 s, checking every 20 ms.
                assertTrue("timed out", System.currentTimeMillis() < deadline)
                Thread.sleep(20)
            }
        }
    }
}
