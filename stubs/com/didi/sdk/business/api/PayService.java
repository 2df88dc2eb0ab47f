package com.didi.sdk.business.api;

/**
 * Stand-in for the payment SDK's service (billing is not rebuilt): only the config type that the
 * app hands to {@link PayServiceProvider}.
 */
public final class PayService {
    private PayService() {
    }

    /** What the payment SDK needs to know about the app. */
    public abstract static class Config {
        public abstract String getAppId();

        public abstract String getChannelId();

        public abstract int getPlatformType();

        public abstract String getHost();
    }
}
