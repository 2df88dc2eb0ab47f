/*
 * Stores the UpgradeConfig passed to init in one shared instance and hands it back. getConfig
 * returns null until init runs, and a later init replaces the config.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/** The app-upgrade client: keeps the config (the upgrade server's host) it is started with. */
public final class UpgradeServiceProvider {
    private static final UpgradeServiceProvider INSTANCE = new UpgradeServiceProvider();
    /**
     * volatile, so a config set on one thread is seen by readers on others.
     */
    private volatile UpgradeConfig config;

    private UpgradeServiceProvider() {
    }

    public static UpgradeServiceProvider getInstance() {
        return INSTANCE;
    }

    public void init(UpgradeConfig config) {
        this.config = config;
    }

    public UpgradeConfig getConfig() {
        return config;
    }
}
