/*
 * Round-trips the tsmservice data models through Android Parcels and drives the safety-keyboard
 * callback through its stub and proxy, with Robolectric running Parcel and Binder on the JVM. Each
 * model is built by its CREATOR from hand-written parcel fields, written back with writeToParcel,
 * and the output is compared with the input. The keyboard tests record callbacks as strings. They
 * check the direct path through the stub and the proxy's fallback to a static default
 * implementation, which an @After step clears between tests.
 */
package com.unionpay.tsmservice

import android.graphics.Rect
import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.unionpay.tsmservice.data.AppDetail
import com.unionpay.tsmservice.data.AppStatus
import com.unionpay.tsmservice.data.SeAppListItem
import com.unionpay.tsmservice.data.VirtualCardInfo
import com.unionpay.tsmservice.mi.data.MessageDetail
import com.unionpay.tsmservice.mi.data.TransactionDetail
import com.unionpay.tsmservice.data.NinePatchInfo as DataNinePatch
import com.unionpay.tsmservice.data.SeAppDetail as DataSeApp
import com.unionpay.tsmservice.data.UpdateInfo as DataUpdate
import com.unionpay.tsmservice.mi.data.NinePatchInfo as MiNinePatch
import com.unionpay.tsmservice.mi.data.SeAppDetail as MiSeApp
import com.unionpay.tsmservice.mi.data.UpdateInfo as MiUpdate

@RunWith(RobolectricTestRunner::class)
class TsmServiceTest {

    /**
     * Looks up the static CREATOR field by reflection, so one loop can cover every model class
     * without naming its creator; get(null) works because the field is static.
     */
    private fun creator(type: Class<*>) = type.getField("CREATOR").get(null) as Parcelable.Creator<*>

    /**
     * Builds a model the way a receiving side would: fill writes the raw fields and the creator
     * parses them.
     */
    private fun read(type: Class<*>, fill: (Parcel) -> Unit): Parcelable {
        val parcel = Parcel.obtain()
        fill(parcel)
        // Rewinds to the start; without this the creator would begin reading at the end of what
        // fill just wrote.
        parcel.setDataPosition(0)
        return creator(type).createFromParcel(parcel) as Parcelable
    }

    /**
     * The inverse of read: serialises obj and rewinds, so the caller reads the fields back from
     * the first one.
     */
    private fun written(obj: Parcelable): Parcel = Parcel.obtain().also {
        obj.writeToParcel(it, 0)
        it.setDataPosition(0)
    }

    @Test
    fun creatorsReadWhatTheObjectWrote() {
        val stringModels = listOf(
            AppStatus::class.java, DataUpdate::class.java, VirtualCardInfo::class.java, DataSeApp::class.java,
            AppDetail::class.java, MiUpdate::class.java, MessageDetail::class.java,
            TransactionDetail::class.java, MiSeApp::class.java
        )
        for (type in stringModels) {
            // The creator takes as many of v0, v1, ... as the model reads strings, in order; any
            // left over are ignored.
            val obj = read(type) { p -> repeat(12) { p.writeString("v$it") } }
            val out = written(obj)
            var i = 0
            // Each string the object writes back must match the one read at its position, e.g. the
            // third must be v2, so read and write orders agree; the loop ends when the written
            // parcel is used up.
            while (out.dataAvail() > 0) assertEquals(type.name, "v${i++}", out.readString())
            // Catches a model that writes nothing, which the loop alone would let pass.
            assertTrue(type.name, i > 0)
        }
        for (type in listOf(DataNinePatch::class.java, MiNinePatch::class.java)) {
            // Nine-patch models read a nullable Parcelable, a byte array and a Rect, fed here as
            // null, 1 2 3 and (1, 2, 3, 4).
            val obj = read(type) { p ->
                p.writeParcelable(null, 0)
                p.writeByteArray(byteArrayOf(1, 2, 3))
                p.writeParcelable(Rect(1, 2, 3, 4), 0)
            }
            val out = written(obj)
            // The first Parcelable is skipped, not compared; the array and the Rect must come back
            // equal.
            out.readParcelable<Parcelable>(null)
            assertArrayEquals(byteArrayOf(1, 2, 3), out.createByteArray())
            assertEquals(Rect(1, 2, 3, 4), out.readParcelable(Rect::class.java.classLoader))
        }
        val detail = read(AppDetail::class.java) { p -> repeat(9) { p.writeString("d$it") } }
        // A list item is read from an AppDetail built from d0 to d8, followed by a null
        // Parcelable.
        val item = read(SeAppListItem::class.java) { p -> p.writeParcelable(detail, 0); p.writeParcelable(null, 0) }
        val out = written(item)
        // The nested detail is read with AppDetail's class loader and written again; d0 as its
        // first field shows it survived both round trips, and the !! fails the test if the item
        // wrote null in its place.
        val copy = written(out.readParcelable<Parcelable>(AppDetail::class.java.classLoader)!!)
        assertEquals("d0", copy.readString())
        for (type in stringModels + listOf(DataNinePatch::class.java, MiNinePatch::class.java, SeAppListItem::class.java)) {
            // newArray must return a typed array, e.g. an AppStatus array of size 3, not a plain
            // Object array.
            val array = creator(type).newArray(3)
            assertEquals(3, array.size)
            assertEquals(type, array.javaClass.componentType)
        }
    }

    /**
     * Records each callback as a string in call order, e.g. onKeyPressed(7) as key7, so a test can
     * compare whole sequences.
     */
    private class Recorder : SafetyKeyboardCallback.Stub() {
        val events = mutableListOf<String>()
        override fun onShown() { events += "shown" }
        override fun onDismissed() { events += "dismissed" }
        override fun onKeyPressed(key: Int) { events += "key$key" }
    }

    @After
    fun clearDefault() {
        // The default implementation is static and shared by all tests; resetting it stops a
        // fallback set in one test from catching calls in another.
        SafetyKeyboardCallbackProxy.sDefaultImpl = null
    }

    @Test
    fun keyboardProxySendsEventsThroughTheStub() {
        val remote = Recorder()
        // Given a local Stub, asInterface returns that same object, with no proxy in between.
        assertSame(remote, SafetyKeyboardCallback.Stub.asInterface(remote))
        // Wrapping the stub in a proxy by hand sends each call through a Parcel and the stub's
        // transaction handling, so the key value 7 must survive marshalling.
        val proxy = SafetyKeyboardCallbackProxy(remote)
        proxy.onShown()
        proxy.onKeyPressed(7)
        proxy.onDismissed()
        assertEquals(listOf("shown", "key7", "dismissed"), remote.events)
        assertSame(remote, proxy.asBinder())
    }

    @Test
    fun unhandledEventsGoToTheDefaultImplementation() {
        val fallback = Recorder()
        // A bare Binder holds no local callback, so asInterface returns a proxy, and Binder's own
        // onTransact handles none of the callback's codes, so every call comes back unhandled.
        val proxy = SafetyKeyboardCallback.Stub.asInterface(Binder())
        // With no default set, the unhandled call is dropped without an error and reaches no
        // recorder.
        proxy.onShown()
        assertTrue(fallback.events.isEmpty())
        // From here on, unhandled calls reach the fallback in the order they are made.
        assertTrue(SafetyKeyboardCallback.Stub.setDefaultImpl(fallback))
        assertSame(fallback, SafetyKeyboardCallback.Stub.getDefaultImpl())
        proxy.onShown()
        proxy.onKeyPressed(3)
        proxy.onDismissed()
        assertEquals(listOf("shown", "key3", "dismissed"), fallback.events)
    }
}
