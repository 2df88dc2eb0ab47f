/*
 * Shows a row with the platform rules in a RecyclerView list. The binder builds a
 * HomePlatformRulesView in code from the parent's context instead of inflating a layout, and that
 * view becomes the holder's root. Each bind passes the item's rules to that view.
 */
package com.didi.sdk.business.core.sfc.home.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.component.HomePlatformRulesView
import me.drakeet.multitype.ItemViewBinder

class HomePlatformRulesHolder: ItemViewBinder<ListType.PlatformRules, HomePlatformRulesHolder.ViewHolder>()  {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ViewHolder {
        val platformRulesView = HomePlatformRulesView(parent.context)
        return ViewHolder(platformRulesView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListType.PlatformRules) {
        holder.bind(item)
    }

    /**
     * The holder keeps a typed reference to the view, so bind can call it without casting
     * itemView.
     */
    class ViewHolder(private val view: HomePlatformRulesView) : RecyclerView.ViewHolder(view) {
        fun bind(data: ListType.PlatformRules) {
            view.bind(data.rules)
        }
    }
}
