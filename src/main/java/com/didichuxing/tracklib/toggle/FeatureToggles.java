/*
 * Reads feature switches and numeric limits from Apollo toggles, calling ApolloSdk on every read
 * instead of keeping values. One toggle gates the distraction exemption. The other four methods
 * read parameters of the tracks_config_limit_map toggle. Each of them returns a default when that
 * toggle is missing, not allowed, or has no config.
 */
package com.didichuxing.tracklib.toggle;

import com.didichuxing.apollo.sdk.ApolloConfig;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.IToggle;

public class FeatureToggles {

    private FeatureToggles() {}

    public static boolean isDistractionExemptOpen() {
        IToggle toggle = ApolloSdk.getToggle("tracks_open_exempt_distraction");
        return toggle != null && toggle.allow();
    }

    public static boolean isNetworkCacheEnabled() {
        IToggle toggle = ApolloSdk.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.allow()) {
            ApolloConfig config = toggle.getConfig();
            // Only a value of exactly 1 turns it on, and the default 0 means an absent parameter
            // reads as off.
            return config != null && config.getParam("enable_network_cache", 0) == 1;
        }
        return false;
    }

    public static boolean isLogEnabled() {
        IToggle toggle = ApolloSdk.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.allow()) {
            ApolloConfig config = toggle.getConfig();
            return config != null && config.getParam("enable_log", 0) == 1;
        }
        return false;
    }

    public static float getHeartBeatLimit() {
        IToggle toggle = ApolloSdk.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.allow()) {
            ApolloConfig config = toggle.getConfig();
            if (config != null) {
                // Passing 0.001f here and returning it below gives one default, whichever of
                // parameter, config or toggle is absent.
                return config.getParam("omega_limit_heart_beat", 0.001f);
            }
        }
        return 0.001f;
    }

    public static float getCommonLimit() {
        IToggle toggle = ApolloSdk.getToggle("tracks_config_limit_map");
        if (toggle != null && toggle.allow()) {
            ApolloConfig config = toggle.getConfig();
            if (config != null) {
                return config.getParam("omega_limit_common", 0.05f);
            }
        }
        return 0.05f;
    }
}
