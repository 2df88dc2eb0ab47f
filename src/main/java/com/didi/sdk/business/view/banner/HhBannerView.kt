/*
 * Wraps the youth Banner in a FrameLayout and builds each page in code instead of from a layout.
 * The banner fills this view. It gets a PageAdapter that starts empty; setBannerList later hands
 * it the real list. setOnBannerListener passes click handling straight through to the banner.
 */
package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.view.NetImageView
import com.peltelin.driver.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

/** A horizontal, auto-scrolling banner of images; a click on a page reports its item. */
class HhBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** One banner page: an image with a title over it. */
    interface BannerItemData {
        val imageUrl: String?
        val title: String?
    }

    private val banner = Banner<BannerItemData, PageAdapter>(context)

    init {
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        banner.setAdapter(PageAdapter())
    }

    fun setBannerList(list: List<BannerItemData>) {
        banner.setDatas(list)
    }

    fun setOnBannerListener(listener: OnBannerListener<BannerItemData>) {
        banner.setOnBannerListener(listener)
    }

    /**
     * Keeps the image and title views so that binding can set them without looking views up.
     */
    private class PageHolder(val page: FrameLayout, val image: NetImageView, val title: TextView) : RecyclerView.ViewHolder(page)

    private class PageAdapter : BannerAdapter<BannerItemData, PageHolder>(emptyList()) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val context = parent.context
            val page = FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundColor(context.getColor(R.color.hh_sfc_banner_bg))
            }
            val image = NetImageView(context)
            val title = TextView(context).apply {
                setTextColor(context.getColor(R.color.hh_sfc_text_main))
                // The textSize setter takes scaled pixels, so this is 16 sp.
                textSize = 16f
                setPadding(32, 0, 32, 0)
            }
            // The title is added after the image, so it draws on top of it.
            page.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // The title is wrap-sized and vertically centred with no horizontal gravity, so it
            // sits at the left edge; the padding of 32 is in pixels.
            page.addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
            return PageHolder(page, image, title)
        }

        override fun onBindView(holder: PageHolder, data: BannerItemData, position: Int, size: Int) {
            // A null URL is passed on as is, and the image view handles it.
            holder.image.setImageUrl(data.imageUrl)
            holder.title.text = data.title
        }
    }
}
