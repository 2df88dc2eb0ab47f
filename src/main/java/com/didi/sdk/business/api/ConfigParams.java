/*
 * Immutable holder built by its Builder. Unset fields stay null, and build checks nothing.
 * ConfigServiceProvider.init reads all three fields.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Where {@link ConfigServiceProvider} fetches the app config from. */
public final class ConfigParams {
    public final Context context;
    public final String baseUrl;
    public final String path;

    private ConfigParams(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        path = builder.path;
    }

    public static class Builder {
        private Context context;
        private String baseUrl;
        private String path;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Copies the builder's values at this moment, so the builder can be changed and reused
         * without touching earlier results.
         */
        public ConfigParams build() {
            return new ConfigParams(this);
        }
    }
}
