/*
 * Shows a section header in the city list by reading a CityHeaderItem from the row's payload.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.holder

import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityHeaderItem

class CityHeaderViewHolder(private val binding: HhSfcLayoutCityHeaderViewBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(itemData: ItemData?, position: Int) {
        // A null or mismatched payload sets the title to null, which clears any text left over
        // from a recycled row.
        val item = itemData?.data as? CityHeaderItem
        binding.title.text = item?.title
    }

}
