/*
 * Tests ExtFunctionUtil's extension helpers. They are class members, so they can only be called
 * inside with(ExtFunctionUtil()). The helpers cover string lookup, color parsing with a fallback,
 * layout inflation and view-model lookup on a store owner.
 */
package com.didi.sdk.foundation.tools

import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

class CounterViewModel : ViewModel()

@RunWith(RobolectricTestRunner::class)
class ExtFunctionUtilTest {

    @Test
    fun helpersWorkInsideWith() {
        with(ExtFunctionUtil()) {
            assertEquals("Driver", R.string.app_name.getAsString())
            // Resource id 0 gives an empty string rather than throwing.
            assertEquals("", 0.getAsString())
            // "#112233" parses with full alpha; an invalid string or null falls back to the given
            // default, 7.
            assertEquals(0xFF112233.toInt(), "#112233".parseAsColor(7))
            assertEquals(7, "nope".parseAsColor(7))
            assertEquals(7, null.parseAsColor(7))
            val parent = FrameLayout(RuntimeEnvironment.getApplication())
            // With attach set to true, the parent is returned and the inflated layout becomes its
            // single child.
            val view = R.layout.activity_launcher.inflate(parent, true)
            assertSame(parent, view)
            assertEquals(1, parent.childCount)
            val owner = object : ViewModelStoreOwner {
                private val store = ViewModelStore()
                override fun getViewModelStore() = store
            }
            // Two lookups on the same store owner return the same ViewModel instance.
            val first = owner.getSelfViewModel<CounterViewModel>()
            assertSame(first, owner.getSelfViewModel<CounterViewModel>())
        }
    }
}
