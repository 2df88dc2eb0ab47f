/*
 * Checks that an action's execute passes its JSON and the optional click callback to
 * UIComponent.update. NavigationBarAction passes both, and BottomBarAction built with null and
 * given no callback passes nulls. ComponentAction executed without a component updates nothing, so
 * two updates are recorded.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentActionTest {

    @Test
    fun executeUpdatesTheComponentWithItsJson() {
        val json = JSONObject().put("title", "t")
        val updates = mutableListOf<Pair<JSONObject?, UIComponent.UIClickCallback?>>()
        val component = object : UIComponent {
            override fun update(json: JSONObject?, callback: UIComponent.UIClickCallback?) {
                updates.add(json to callback)
            }
        }
        val callback = object : UIComponent.UIClickCallback {
            override fun onClick(clickId: String?) {}
        }
        NavigationBarAction(json).execute(component, callback)
        BottomBarAction(null).execute(component)
        ComponentAction(json).execute()
        assertEquals(2, updates.size)
        assertSame(json, updates[0].first)
        assertSame(callback, updates[0].second)
        // The bottom bar action was built with null JSON and given no callback.
        assertEquals(null to null, updates[1])
    }
}
