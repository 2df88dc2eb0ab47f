package com.didi.sdk.business.api.upgrade;

/** Settings of the app-upgrade client. */
public interface UpgradeConfig {
    /** The upgrade server. */
    String getHost();
}
