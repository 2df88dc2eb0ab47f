/*
 * Binds a city row: the title shows the CityItem's address name, and a tap returns that address as
 * an OK result and finishes the hosting activity.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.holder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityItem

class CityItemViewHolder(private val binding: HhSfcLayoutCityItemViewBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        // A missing or mismatched payload gives null here: the title is blank, and a tap still
        // closes the screen.
        val item = itemData?.data as? CityItem
        binding.title.text = item?.address?.name
        binding.root.setOnClickListener {
            selectCity(this, item, it)
        }
    }

    companion object {
        // Returns the chosen city's address to the calling activity and closes it.
        private fun selectCity(holder: CityItemViewHolder, item: CityItem?, view: View) {
            val context = holder.binding.root.context
            (context as? Activity)?.run {
                val data = Intent().apply {
                    // When item is null the extra is stored as null, so the caller must handle a
                    // missing address.
                    putExtra("result_city_data", item?.address)
                }
                // The result must be set before finish so that the caller receives it.
                this.setResult(Activity.RESULT_OK,data)
                this.finish()
            }
        }
    }
}
