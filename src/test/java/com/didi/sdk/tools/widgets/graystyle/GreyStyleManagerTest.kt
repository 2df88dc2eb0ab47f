package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.tools.widgets.graystyle.flag.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GreyStyleManagerTest {

    @Test
    fun storedFlagGreysEveryActivityButTheWhitePagesAndTheAnswerIsSaved() {
        var saved: Boolean? = null
        val storage = object : GreyStyleFlagStorage {
            override fun getGreyFlag() = true
            override fun saveGreyFlag(flag: Boolean) {
                saved = flag
            }
        }
        val request = object : GreyStyleFlagRequest {
            override fun request(callback: GreyStyleFlagRequest.Callback) = callback.onNoNeedApplyGreyStyle()
        }
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), request, storage, listOf(FragmentActivity::class.java.name))
        assertEquals(false, saved)
        val grey = Robolectric.buildActivity(Activity::class.java).setup().get()
        val white = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertEquals(View.LAYER_TYPE_HARDWARE, grey.window.decorView.layerType)
        assertEquals(View.LAYER_TYPE_NONE, white.window.decorView.layerType)
    }
}
