/*
 * Shows a horizontal row of single-line level-name labels, one per growth level. Each label is
 * coloured by whether its index has been reached. Callers pass the level list and the current
 * stage to setStageLabels, which rebuilds all child views from scratch.
 */
package com.didi.sdk.business.core.home.component.widgets.growth_system

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

class GrowthSystemTextLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val activeTextColor: Int = Color.parseColor("#683920")
    private val inactiveTextColor: Int = Color.parseColor("#967665")

    init {
        orientation = HORIZONTAL
    }

    fun setStageLabels(labels: List<HomeDIndexResponse.Data.GrowthCenter.GrowthLevelInfo.GrowthLevelProgress.GrowthLevel>, currentStage: Int) {
        // Clearing first makes repeated calls replace the old labels instead of appending to them;
        // an empty list leaves the row empty.
        removeAllViews()
        labels.forEachIndexed { index, growthLevel ->
            addView(createLabelView(growthLevel.levelName, index, currentStage))
        }
    }

    private fun createLabelView(text: String, position: Int, currentStage: Int): TextView {
        return TextView(context).apply {
            // A zero width with weight 1 splits the row evenly among the labels, and long names
            // are cut with an end ellipsis.
            layoutParams = LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f
            )
            gravity = Gravity.CENTER
            maxLines = 1
            maxEms = 5
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            textSize = 12f
            setText(text)
            // Labels at or before the current stage get the active colour: with currentStage 1,
            // indices 0 and 1 are darker and index 2 is lighter; a negative stage leaves every
            // label inactive.
            setTextColor(if (position <= currentStage) activeTextColor else inactiveTextColor)
        }
    }
}
