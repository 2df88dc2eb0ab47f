/*
 * An UpgradeConfig whose host is whatever ApiHostProvider returns at each call, the same host the
 * driver API base uses.
 */
package com.didi.sdk.business.api.upgrade;

import com.didi.sdk.business.api.ApiHostProvider;

/** An {@link UpgradeConfig} with defaults: the driver API host. */
public class SimpleUpgradeConfigAdapter implements UpgradeConfig {
    @Override
    public String getHost() {
        return ApiHostProvider.getInstance().getHost();
    }
}
