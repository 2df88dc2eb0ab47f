/*
 * Builds AroundMarkerOverlay markers on a DidiMap that keeps what was added, with native graphics
 * so icon pixels can be read back. A marker needs both a context and a map. The icon drawable is
 * captured as a bitmap of its own size, and the options carry z-index, anchor, clickability and
 * the listener.
 */
package com.didi.sdk.foundation.map.xmaprouter.aroundmarker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.model.LatLng
import com.didi.map.outer.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AroundMarkerOverlayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val map = DidiMap()

    private fun options() = AroundMarkerOverlay.AroundMarkerOptions()
        .setContext(context).setMap(map).setPosition(LatLng(39.9, 116.4))

    @Test
    fun addsTheCapturedIconAsAClickableMarker() {
        // A solid red 30 × 40 bitmap, so its size and a centre pixel show the icon was copied as
        // drawn.
        val icon = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val clicked = mutableListOf<Marker>()
        val marker = options().setZIndex(7).setAnchor(0.5f, 1f)
            .setIcon(BitmapDrawable(context.resources, icon))
            .setListener { clicked.add(it) }
            .build().addMarker()

        assertEquals(listOf(marker), map.markers)
        val added = marker.options
        assertEquals(39.9, added.position.latitude, 0.0)
        val captured = added.icon.bitmap
        assertEquals(30, captured.width)
        assertEquals(40, captured.height)
        assertEquals(Color.RED, captured.getPixel(15, 20))
        assertEquals(7f, added.zIndex, 0f)
        assertEquals(0.5f, added.anchorU, 0f)
        assertEquals(1f, added.anchorV, 0f)
        assertTrue(added.isClickable)
        assertFalse(added.isDraggable)

        // The map's click returns false, yet the listener has already been handed the marker.
        assertFalse(map.clickMarker(marker))
        assertEquals(listOf(marker), clicked)
    }

    @Test
    fun keepsTheLayoutImageWithoutIconAndListener() {
        val marker = options().build().addMarker()
        // Without an icon the marker uses the overlay's own layout image, 24 px wide; with no
        // listener, a click still returns false.
        assertEquals(24, marker.options.icon.bitmap.width)
        assertFalse(map.clickMarker(marker))
    }

    @Test
    fun addsNothingWithoutContextOrMap() {
        // A missing context or map makes addMarker return null and leaves the map empty.
        assertNull(AroundMarkerOverlay(null).addMarker())
        assertNull(options().setContext(null).build().addMarker())
        assertNull(options().setMap(null).build().addMarker())
        assertTrue(map.markers.isEmpty())
    }
}
