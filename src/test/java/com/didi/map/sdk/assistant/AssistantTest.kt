/*
 * Exercises three helpers with Robolectric's application context: the TextContentManager
 * singleton, DialogBuilder and JsonParser.fromJson2. The manager test needs a fresh singleton,
 * because it first expects no stored content and no "greeting" texts.
 */
package com.didi.map.sdk.assistant

import android.widget.TextView
import com.didi.hawiinav.route.detail.RouteLink
import com.didi.map.sdk.assistant.action.JsonParser
import com.didi.map.sdk.assistant.net.bubble.TextContent
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun textContentManagerGivesStoredTextsAndHints() {
        val manager = TextContentManager.getInstance()
        assertNull(manager.getRandomTextContent())
        val content = TextContent()
        manager.setTextContents(listOf(content))
        assertSame(content, manager.getRandomTextContent())

        assertEquals("", manager.getRandomText("greeting"))
        assertFalse(manager.hasTexts("greeting"))
        manager.putTexts("greeting", listOf("hi"))
        // An empty list leaves the earlier "hi" in place rather than clearing the key.
        manager.putTexts("greeting", emptyList())
        assertTrue(manager.hasTexts("greeting"))
        assertEquals("hi", manager.getRandomText("greeting"))
        // The test stored no hints, so the result must be one of two built-in strings.
        assertTrue(manager.getRandomHint() in setOf("搜索天安门", "导航到天安门"))
    }

    @Test
    fun dialogBuilderSetsContentAndDismissListener() {
        val content = TextView(context)
        var dismissed = 0
        val dialog = DialogBuilder.create().setContentView(content)
            .setOnDismissListener { dismissed++ }.build(context)

        dialog.show()
        // The content view is installed in the dialog's window, so its root view is the window's
        // decor view.
        assertSame(dialog.window!!.decorView, content.rootView)
        dialog.dismiss()
        // Dialog delivers dismiss callbacks through a main-thread message, so the count is checked
        // only after the looper is drained.
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissed)
    }

    @Test
    fun fromJson2ParsesIntoTheGivenClass() {
        assertEquals("L7", JsonParser.fromJson2("""{"linkId":"L7"}""", RouteLink::class.java).linkId)
        // An empty string yields null rather than an exception, while malformed JSON surfaces
        // Gson's JsonSyntaxException.
        assertNull(JsonParser.fromJson2("", RouteLink::class.java))
        assertTrue(runCatching { JsonParser.fromJson2("{linkId:", RouteLink::class.java) }
            .exceptionOrNull() is JsonSyntaxException)
    }
}
