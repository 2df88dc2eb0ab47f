/*
 * Checks how ApolloConfig.getParam converts a JSON value to the type of the default it is given.
 * It falls back to that default when the value can't convert, is JSON null or is missing. It also
 * checks that the group passed in is kept as hitGroup.
 */
package com.didichuxing.apollo.sdk

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class ApolloConfigTest {

    private val config = ApolloConfig(JsonParser.parseString(
        """{"n":"7","f":0.5,"word":"x","obj":{"a":1},"flag":"true","none":null}""").asJsonObject, "B")

    @Test
    fun paramsConvertToTheDefaultsTypeOrGiveTheDefault() {
        assertEquals(7, config.getParam("n", 0))
        assertEquals(7L, config.getParam("n", 0L))
        assertEquals("7", config.getParam("n", ""))
        assertEquals(0.5f, config.getParam("f", 0f))
        assertEquals(true, config.getParam("flag", false))
        // Non-numeric text and objects give the default for an Int, while getStringParam returns
        // an object as its JSON text.
        assertEquals(3, config.getParam("word", 3))
        assertEquals(3, config.getParam("obj", 3))
        assertEquals("""{"a":1}""", config.getStringParam("obj", ""))
        assertEquals(3, config.getParam("none", 3))
        assertEquals(3, config.getParam("missing", 3))
        // A null key returns the default.
        assertEquals("d", config.getStringParam(null, "d"))
        assertEquals("B", config.hitGroup)
    }
}
