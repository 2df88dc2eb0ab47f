/*
 * Wrappers that let MultiTypeAdapter pick BannerHolder or HomePlatformRulesHolder for the non-card
 * rows of the home list.
 */
package com.didi.sdk.business.core.sfc.home.model.uimodel

import com.didi.sdk.business.view.banner.HhBannerView

/** Items of the SFC home list besides the passenger cards. */
sealed class ListType {
    class Banner(val items: List<HhBannerView.BannerItemData>?) : ListType()

    class PlatformRules(val rules: List<String>?) : ListType()
}
