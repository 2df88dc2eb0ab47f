/*
 * Holds the remote toggle settings that decide whether push idle action may run on this device,
 * and how long its fallback delay is. The init block reads the toggle once, and the createToggle
 * callback reloads it on each change. Every load rewrites the flag, the delay and both whitelists.
 * allowIdleAction needs the toggle to be on and both the device brand and the device model to be
 * whitelisted.
 */
package com.didi.sdk.foundation.push.didi.idle

import com.didi.sdk.business.api.ApolloManager
import com.didi.sdk.business.api.Logger
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfo

object PushIdleActionApollo {

    private const val TAG = "PushIdleActionApollo"
    
    private const val WHITE_ALL_DEFAULT = "all" // 白名单包含该值时匹配所有

    private const val DEFAULT_BACK_TIME_MS = 5000

    private var allowIdleAction: Boolean = false
    private val whiteBrands = HashSet<String>()
    private val whiteModels = HashSet<String>()
    private var backTimeMs: Int = DEFAULT_BACK_TIME_MS

    init {
        refreshConfig(ApolloManager.getInstance().createToggle("kfdriver_push_idle_action") { toggle -> onToggle(toggle) })
    }
    
    private fun onToggle(apolloToggle: IToggle) {
        refreshConfig(apolloToggle)
    }

    private fun refreshConfig(apolloToggle: IToggle) {
        allowIdleAction = apolloToggle.allow()
        backTimeMs = apolloToggle.getConfig().getValue("back_time_ms", DEFAULT_BACK_TIME_MS)

        // Clearing first makes a reload replace the whitelist instead of adding to it.
        whiteBrands.clear()
        val whiteBrandsStr = apolloToggle.getConfig().getValue("white_brands", "")
        // Entries are stored exactly as split, with no trimming, so "a, b" stores " b" and a
        // device brand "b" will not match.
        whiteBrandsStr.split(",").forEach {
            whiteBrands.add(it)
        }

        whiteModels.clear()
        val whiteModelsStr = apolloToggle.getConfig().getValue("white_models", "")
        whiteModelsStr.split(",").forEach {
            whiteModels.add(it)
        }

        Logger.getInstance().info(TAG, "push idle action: allow=$allowIdleAction, back_time_ms=$backTimeMs, white_brands=$whiteBrandsStr, white_models=$whiteModelsStr")
    }

    @JvmStatic
    fun allowIdleAction(): Boolean {
        if (!allowIdleAction) {
            Logger.getInstance().info(TAG, "push idle action not allow")
            return false
        }

        // An "all" entry matches any value. For example, brands {all} with models {X1} passes only
        // on model X1.
        val isMatchBrand = whiteBrands.contains(WHITE_ALL_DEFAULT) || whiteBrands.contains(DeviceInfo.brand())
        val isMatchModel = whiteModels.contains(WHITE_ALL_DEFAULT) || whiteModels.contains(DeviceInfo.model())
        Logger.getInstance().info(TAG, "isMatchBrand=$isMatchBrand isMatchModel=$isMatchModel, current device brand=${DeviceInfo.brand()}, current device model=${DeviceInfo.model()}")
        return isMatchBrand && isMatchModel
    }

    @JvmStatic
    fun getBackTimeMs(): Int {
        return backTimeMs
    }

}
