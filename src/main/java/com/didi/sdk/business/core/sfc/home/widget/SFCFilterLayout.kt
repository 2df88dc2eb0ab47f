/*
 * A horizontal bar of equal-width text items, each added by addItem with its own click action. The
 * returned TextView lets the caller set its text and selected state. One shared listener hears
 * every click before that item's action runs.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/** The filter bar over the order list: one item per filter; a selected item shows highlighted. */
class SFCFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Told of every item click, before the item's own action. */
    interface OnItemClickListener {
        fun onReceiveClick()
    }

    var onItemClickListener: OnItemClickListener? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(context.getColor(R.color.hh_sfc_card_bg))
    }

    fun addItem(text: String, onClick: () -> Unit): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 14f
        setPadding(0, 24, 0, 24)
        // A state list uses its first matching entry, so the selected entry must come before the
        // empty set, which matches every state.
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(context.getColor(R.color.hh_sfc_filter_selected), context.getColor(R.color.hh_sfc_text_main))
            )
        )
        // The shared listener is read at click time, so setting it after addItem still works.
        setOnClickListener {
            onItemClickListener?.onReceiveClick()
            onClick()
        }
        // Width 0 with weight 1 splits the bar evenly, so two items get half each.
        this@SFCFilterLayout.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
