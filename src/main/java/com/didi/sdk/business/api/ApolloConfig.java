/*
 * Holds four values copied from a Builder at build time, so the Builder can be changed and reused
 * without touching configs already built. Nothing is checked, so any value left unset arrives as
 * null.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import java.util.Map;

/** Where the toggle store fetches from: the config server's base URL, the namespace and the request params. */
public final class ApolloConfig {

    /** Gives the params sent with each fetch; asked again on every fetch. */
    public interface ParamsProvider {
        Map<String, ?> getParams();
    }

    /**
     * Package-private final fields read directly by code in this package; there are no getters.
     */
    final Application application;
    final String baseUrl;
    final String namespace;
    final ParamsProvider paramsProvider;

    private ApolloConfig(Builder builder) {
        application = builder.application;
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        paramsProvider = builder.paramsProvider;
    }

    public static final class Builder {
        private Application application;
        private String baseUrl;
        private String namespace;
        private ParamsProvider paramsProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        /**
         * Each build takes the Builder's current values, so build, then setNamespace, then build
         * yields two configs with different namespaces.
         */
        public ApolloConfig build() {
            return new ApolloConfig(this);
        }
    }
}
