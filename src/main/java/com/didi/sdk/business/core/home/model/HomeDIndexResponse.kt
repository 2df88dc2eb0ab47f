/*
 * Gson model that follows data, growth_center, growth_level_info and growth_level_progress down to
 * a list of levels, each with only a name. Every link of the chain is nullable, so a reader walks
 * it with safe calls.
 */
package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** Home index answer; only the growth-level chain is read. */
class HomeDIndexResponse(@SerializedName("data") val data: Data?) {
    class Data(@SerializedName("growth_center") val growthCenter: GrowthCenter?) {
        class GrowthCenter(@SerializedName("growth_level_info") val growthLevelInfo: GrowthLevelInfo?) {
            class GrowthLevelInfo(@SerializedName("growth_level_progress") val growthLevelProgress: GrowthLevelProgress?) {
                class GrowthLevelProgress(@SerializedName("levels") val levels: List<GrowthLevel>?) {
                    class GrowthLevel(@SerializedName("level_name") val levelName: String)
                }
            }
        }
    }
}
