/*
 * Models a county-order setting that Gson builds from JSON, and formats its display text from that
 * data. The data is nested as settingItems → countyRegion → countyInfo → chooseCountyInfo, and the
 * text getters read down this chain. When the server text is blank, they fall back to string
 * resources. A web page returns its county selection as JSON through updateCountyInfoByH5, which
 * replaces chooseCountyInfo in place, so the getters and both JSON exporters reflect the new
 * selection afterwards. Submission JSON is produced only while countyRegion.isOpen() returns true.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.ktx.getString
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyOrder(@SerializedName("setting_items")
                  val settingItems: SettingItems?) : Serializable {

    @Suppress("unused")
    class SettingItems(@SerializedName("county_region")
                       val countyRegion: CountyRegion?) : Serializable

    @Suppress("unused")
    class CountyRegion(@SerializedName("open_button_desc")
                       val openButtonDesc: String?,
                       @SerializedName("open_recommend_icon")
                       val openRecommendIcon: String?,
                       @SerializedName("county_info")
                       val countyInfo: CountyInfo?) : Switch(), Serializable {

        /**
         * 订单开关的文案
         */
        @Suppress("unused")
        fun getOpenButtonDescResult(): String? {
            // Null or blank server text falls back to the resource string, and the result then
            // serves as the format pattern.
            val desc = if (openButtonDesc.isNullOrBlank()) {
                getString(R.string.hh_modesettings_open_button_desc)
            } else {
                openButtonDesc!!
            }

            val h5Model = countyInfo?.chooseCountyInfo?.marketCountyInfo
            // A missing market county becomes an empty string, so the pattern still formats
            // without the text "null".
            val h5Desc: String = h5Model?.countyDesc ?: ""

            // String.format ignores extra arguments, so a pattern without a placeholder is
            // returned unchanged.
            return desc?.let { String.format(it, h5Desc) }
        }
    }

    @Suppress("unused")
    class CountyInfo(@SerializedName("link")
                     val link: String?,
                     @SerializedName("choose_county_desc")
                     var chooseCountyDesc: String?,
                     @SerializedName("choose_county_info")
                     var chooseCountyInfo: ChooseCountyInfo?) : Serializable {

        /**
         * 只做Selected展示
         */
        @Suppress("unused")
        fun getChooseCountyDescResult(): String? {
            val desc = if (chooseCountyDesc.isNullOrBlank()) {
                getString(R.string.hh_modesettings_selected_county_desc)
            } else {
                chooseCountyDesc!!
            }

            val h5Desc: String? = chooseCountyInfo?.getSelectValues()

            // With no selected county names, nothing is shown, even though a pattern exists.
            return if (h5Desc.isNullOrBlank()) {
                ""
            } else {
                String.format(desc, h5Desc)
            }
        }
    }

    @Suppress("unused")
    class ChooseCountyInfo(
            @SerializedName("market_county_info")
            val marketCountyInfo: CountyModel?,
            @SerializedName("county_region_list")
            val countyRegionList: ArrayList<CountyModel>?) : Serializable {
        fun getSelectValues(): String? {
            // Entries with blank names are dropped before joining, so names A, blank and B give
            // "A、B"; an empty list gives an empty string and a null list gives null.
            return countyRegionList?.filter { !it.countyDesc.isNullOrBlank() }?.joinToString("、") {
                it.countyDesc.toString()
            }
        }
    }

    @Suppress("unused")
    class CountyModel(
            @SerializedName("county_id")
            val countyId: String?,
            @SerializedName("county_desc")
            val countyDesc: String?) : Serializable

    /**
     * H5选择返回数据后，需要刷新本地数据
     */
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        if (countyInfoJson.isNullOrBlank()) {
            return
        }

        // Malformed JSON makes Gson throw, and nothing here catches it, so the exception reaches
        // the caller.
        val h5BridgeInfo: CountyH5BridgeInfo? = Gson().fromJson(countyInfoJson, CountyH5BridgeInfo::class.java)

        // A bridge object without chooseCountyInfo leaves the current selection unchanged.
        val newInfo: ChooseCountyInfo = h5BridgeInfo?.chooseCountyInfo ?: return

        // If any link in the chain is null, the new selection is dropped without notice.
        settingItems?.countyRegion?.countyInfo?.chooseCountyInfo = newInfo
    }

    /**
     * 传给H5的选区数据JSON，出错时返回空串
     */
    @Suppress("unused")
    fun getH5CallbackCountyInfoJson(): String? {
        return try {
            val gson = Gson()
            // Wraps the current selection, possibly null, in the same bridge type that
            // updateCountyInfoByH5 parses.
            val h5BridgeInfo: CountyH5BridgeInfo = CountyH5BridgeInfo(settingItems?.countyRegion?.countyInfo?.chooseCountyInfo)
            return gson.toJson(h5BridgeInfo)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 提交用的已选区县数据JSON，开关未开启时返回空串
     */
    @Suppress("unused")
    fun getSubmitSelectCountyValues(): String {
        val countyRegion = settingItems?.countyRegion
        // A closed switch yields an empty string even when a selection exists.
        if (countyRegion == null || !countyRegion.isOpen()) {
            return ""
        }

        val newInfo: ChooseCountyInfo = countyRegion.countyInfo?.chooseCountyInfo ?: return ""

        return try {
            // Serializes the bare ChooseCountyInfo, not the bridge wrapper that is sent to the
            // page.
            Gson().toJson(newInfo)
        } catch (e: Exception) {
            ""
        }
    }
}
