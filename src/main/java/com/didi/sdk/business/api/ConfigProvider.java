/*
 * Derives SDK configs from the app config held by ConfigServiceProvider at the moment of the call.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;
import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/** The SDK configs that the app config gives. */
public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    /** The upgrade config when the app config names an "upgrade_host", else null. */
    public UpgradeConfig getUpgradeConfig(Application app) {
        // Before the first config fetch answers, the held config is empty, so this returns null.
        String host = ConfigServiceProvider.getInstance().getString("upgrade_host");
        if (host == null || host.isEmpty()) return null;
        // The host is fixed when this is called; a later config fetch does not change the returned
        // object.
        return new SimpleUpgradeConfigAdapter() {
            @Override
            public String getHost() {
                return host;
            }
        };
    }
}
