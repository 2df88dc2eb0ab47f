/*
 * Shows each Address as a row in a multitype list. The binder inflates the row layout, and the
 * nested ViewHolder puts the address name in the title and attaches a click listener. A tap hands
 * that address back to the hosting activity as an OK result and finishes the activity.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.holder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityItemViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder

class AroundCityItemViewHolder : ItemViewBinder<Address, AroundCityItemViewHolder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        val binding = HhSfcLayoutAroundCityItemViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Address) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: HhSfcLayoutAroundCityItemViewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(data: Address) {
            binding.title.text = data.name
            // The listener is replaced on every bind, so a recycled row reports the address it
            // shows now, not one it was bound to before.
            binding.root.setOnClickListener {
                selectAddress(this, data, it)
            }
        }

        companion object{
            // Returns the chosen address to the calling activity and closes it.
            private fun selectAddress(holder: ViewHolder, data: Address, view: View) {
                // If the root view's context is not an Activity, the safe cast gives null and the
                // tap does nothing.
                val context = holder.binding.root.context
                (context as? Activity)?.run {
                    val result = Intent().apply {
                        // Same key as CityItemViewHolder, so the caller reads both results alike.
                        putExtra("result_city_data", data)
                    }
                    // The result is set before finish so that it is delivered when the activity
                    // closes.
                    this.setResult(Activity.RESULT_OK, result)
                    this.finish()
                }
            }
        }
    }
}
