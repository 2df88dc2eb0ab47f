/*
 * Checks that EndpointConfig takes app credentials from an ITrackerContext, and the gateway URL
 * and headers from an IEnvContext. These values persist across calls, so a null key or an empty
 * URL keeps what was set earlier. The headers are copied, so later changes to the caller's map
 * don't reach them.
 */
package com.didichuxing.tracklib.appcontext

import com.didichuxing.tracklib.IEnvContext
import com.didichuxing.tracklib.ITrackerContext
import org.junit.Assert.assertEquals
import org.junit.Test

class EndpointConfigTest {

    private fun tracker(key: String?, secret: String?) = object : ITrackerContext {
        override fun getAppKey() = key
        override fun getAppSecret() = secret
    }

    private fun env(url: String, headers: Map<String, String>) = object : IEnvContext {
        override fun getUrlKop() = url
        override fun getKopHeaders() = headers
    }

    @Test
    fun configureSetsCredentialsAndANullKeepsTheOldOne() {
        EndpointConfig.configure(tracker("key1", "secret1"))
        // The null key leaves key1 in place, while the non-null secret replaces secret1.
        EndpointConfig.configure(tracker(null, "secret2"))
        assertEquals("key1", EndpointConfig.getAppKey())
        assertEquals("secret2", EndpointConfig.getAppSecret())
    }

    @Test
    fun configureEnvSetsTheGatewayAndCopiesTheHeaders() {
        val headers = mutableMapOf("k" to "1")
        EndpointConfig.configureEnv(env("", headers))
        // Before any KOP URL has been given, an empty URL yields the default gateway.
        assertEquals(EndpointConfig.DEFAULT_GATEWAY_URL, EndpointConfig.getGatewayUrl())
        EndpointConfig.configureEnv(env(EndpointConfig.KOP_GATEWAY_URL, headers))
        // Once set, the KOP URL survives a later empty one.
        EndpointConfig.configureEnv(env("", headers))
        assertEquals(EndpointConfig.KOP_GATEWAY_URL, EndpointConfig.getGatewayUrl())
        headers["k"] = "2"
        assertEquals("1", EndpointConfig.getKopHeaders()["k"])
    }
}
