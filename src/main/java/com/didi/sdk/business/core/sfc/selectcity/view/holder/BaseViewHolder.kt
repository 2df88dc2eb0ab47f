/*
 * Base for select-city rows: each holder wraps its row view, and the adapter calls bind with that
 * row's {type, data} pair and its position.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType

/** A select-city row is the same {type, data} pair as a home list item. */
typealias ItemData = HomeItemViewType.ItemData

/** A row of the select-city list. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(itemData: ItemData?, position: Int)
}
