/*
 * A vertical card that always keeps its title as child 0 and rebuilds one bullet line per rule
 * after it on each bind.
 */
package com.didi.sdk.business.core.sfc.home.view.component

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/** The platform-rules card: a title and one line per rule. */
class HomePlatformRulesView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        setPadding(32, 24, 32, 24)
        setBackgroundColor(context.getColor(R.color.hh_sfc_card_bg))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The title is the first child, which bind never removes.
        addView(line(context.getString(R.string.hh_sfc_platform_rules), 16f, R.color.hh_sfc_text_main))
    }

    fun bind(rules: List<String>?) {
        // Removes everything after the title, so rebinding does not stack lines. With 3 rules
        // shown there are 4 children, and binding 2 rules removes 3 and adds 2. A null list leaves
        // only the title.
        removeViews(1, childCount - 1)
        rules?.forEach { addView(line("• $it", 13f, R.color.hh_sfc_text_sub)) }
    }

    private fun line(text: String, size: Float, color: Int) = TextView(context).apply {
        this.text = text
        textSize = size
        setTextColor(context.getColor(color))
    }
}
