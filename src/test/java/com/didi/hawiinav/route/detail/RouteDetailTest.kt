/*
 * Checks RouteDetail equality and its toll text. The detail helper builds fully populated routes
 * that differ only in their waypoint ids. Each test compares a baseline route with a copy altered
 * in one field, so a failure points at the one field that changed equality.
 */
package com.didi.hawiinav.route.detail

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RouteDetailTest {

    private fun link(id: String) = RouteLink().apply { linkId = id }

    /**
     * Every route built here shares id 42, key "k", index 1, partial toll and the same start and
     * end links, so two calls with the same ids must be equal.
     */
    private fun detail(vararg waypointIds: String) = RouteDetail().apply {
        routeId = 42L
        routeKey = "k"
        routeIndex = 1
        roadName = "Chang'an Ave"
        setTollMode(RouteDetail.TOLL_PART)
        waypoints = ArrayList(waypointIds.map { link(it) })
        // The null entry is kept on purpose, so null slots inside a link list take part in the
        // comparison.
        startLinks = arrayListOf(link("s1"), null)
        endLinks = arrayListOf(link("e1"))
    }

    @Test
    fun equalRoutesCompareByFieldsAndLinks() {
        val route = detail("w1", "w2")
        assertEquals(route, detail("w1", "w2"))
        // end links, length and label take no part
        assertEquals(route, detail("w1", "w2").apply { endLinks = null; totalLength = 9; routeLabel = "x" })
        // a missing list on one side is not compared
        assertEquals(route, detail().apply { waypoints = null })
    }

    @Test
    fun differentRoutesAreNotEqual() {
        val route = detail("w1", "w2")
        assertNotEquals(route, detail("w1", "w3"))
        assertNotEquals(route, detail("w1"))
        assertNotEquals(route, detail("w1", "w2").apply { routeId = 43L })
        assertNotEquals(route, detail("w1", "w2").apply { routeKey = "other" })
        // The same start links in reverse order are unequal, so link lists are compared position
        // by position, with null entries included.
        assertNotEquals(route, detail("w1", "w2").apply { startLinks = arrayListOf(null, link("s1")) })
        // The toll mode counts toward equality, unlike totalLength and routeLabel.
        assertNotEquals(route, detail("w1", "w2").apply { setTollMode(RouteDetail.TOLL_ALL) })
        assertNotEquals(route, Any())
    }

    @Test
    fun tollModeSetsTheText() {
        val route = RouteDetail()
        route.setTollMode(RouteDetail.TOLL_ALL)
        assertEquals("全路段收费", route.tollText)
        route.setTollMode(RouteDetail.TOLL_PART)
        assertEquals("部分路段收费", route.tollText)
        // A mode other than TOLL_ALL or TOLL_PART clears the text to empty, but the mode is still
        // stored as tollType.
        route.setTollMode(5)
        assertEquals("", route.tollText)
        assertEquals(5, route.tollType)
    }
}
