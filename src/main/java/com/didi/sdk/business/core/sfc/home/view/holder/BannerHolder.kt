/*
 * Shows a row with a banner carousel in a RecyclerView list and sends taps on it to web pages or
 * mini apps. The binder inflates a layout for each holder, and each bind is passed on to the
 * holder. Each holder keeps its own copy of the items. It reloads the carousel only when the new
 * items differ from that copy, and it registers itself as the click listener.
 */
package com.didi.sdk.business.core.sfc.home.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MiniAppNavigator
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutBannerBinding
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.tools.utils.ClickUtils
import com.youth.banner.listener.OnBannerListener
import me.drakeet.multitype.ItemViewBinder

class BannerHolder : ItemViewBinder<ListType.Banner, BannerHolder.ViewHolder>()  {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): ViewHolder {
        val binding = HhSfcLayoutBannerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListType.Banner) {
        holder.bind(item)
    }

    class ViewHolder(private val binding: HhSfcLayoutBannerBinding) : RecyclerView.ViewHolder(binding.root), OnBannerListener<HhBannerView.BannerItemData> {
        /**
         * The holder owns this copy. Each rebind compares the new items against it.
         */
        private val bannerList : MutableList<HhBannerView.BannerItemData> = ArrayList()
        fun bind(data: ListType.Banner) {
            // Kotlin == calls equals, so the lists are compared element by element. When they
            // match, the carousel and listener are not set again. For example, a first bind with
            // empty items equals the empty copy, so it returns before the carousel is set at all.
            if(bannerList == data.items) return
            bannerList.clear()
            // If items is null, the copy stays empty and the carousel is given an empty list.
            data.items?.let {
                bannerList.addAll(it)
            }
            binding.banner.setBannerList(bannerList)
            binding.banner.setOnBannerListener(this)
        }

        override fun OnBannerClick(data: HhBannerView.BannerItemData?, position: Int) {
            // Taps that come too quickly after the last one are ignored.
            if (ClickUtils.isFastClick()) return
            // Items of any other type become null, fall through to the else branch and do nothing.
            val item = if(data is SFCActResponse.ActivityItem) data else null

            when(item?.type) {
                "h5" -> {
                    SchemeRouter.getInstance().openScheme(itemView.context, item?.url ?: "")
                }
                "applets" -> MiniAppNavigator.getInstance().openMiniApp(item?.url)
                else -> {}
            }
        }

    }
}
