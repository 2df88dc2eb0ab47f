/*
 * Checks that setStageLabels builds one TextView per level and removes the labels from any earlier
 * call. Labels up to and including the current stage index are coloured differently from the later
 * ones.
 */
package com.didi.sdk.business.core.home.component.widgets.growth_system

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse.Data.GrowthCenter.GrowthLevelInfo.GrowthLevelProgress.GrowthLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GrowthSystemTextLabelViewTest {

    @Test
    fun labelsUpToTheCurrentStageAreActiveAndANewCallReplacesThem() {
        val view = GrowthSystemTextLabelView(RuntimeEnvironment.getApplication())
        view.setStageLabels(listOf(GrowthLevel("Bronze"), GrowthLevel("Silver")), 0)
        // Index 1 makes Bronze and Silver active (#683920) and leaves Gold inactive (#967665). The
        // two labels from the first call are gone, which leaves exactly three children.
        view.setStageLabels(listOf(GrowthLevel("Bronze"), GrowthLevel("Silver"), GrowthLevel("Gold")), 1)
        val labels = (0 until view.childCount).map { view.getChildAt(it) as TextView }
        assertEquals(listOf("Bronze", "Silver", "Gold"), labels.map { it.text.toString() })
        assertEquals(
            listOf("#683920", "#683920", "#967665").map { Color.parseColor(it) },
            labels.map { it.currentTextColor }
        )
    }
}
