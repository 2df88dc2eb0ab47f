/*
 * Immutable pair of an on/off flag and its params, both fixed at construction. The many getters
 * are aliases: every boolean one returns allow, and every ApolloConfig one returns config.
 */
package com.didichuxing.apollo.sdk;

/**
 * One remote toggle as last fetched. A toggle the server does not hold is off (or the caller's
 * default) with empty params.
 */
public class Toggle implements IToggle {

    private final boolean allow;
    private final ApolloConfig config;

    public Toggle(boolean allow, ApolloConfig config) {
        this.allow = allow;
        // config is stored as given, null included.
        this.config = config;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    public boolean isEnabled() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    @Override
    public boolean getValue() {
        return allow;
    }

    public boolean value() {
        return allow;
    }

    @Override
    public ApolloConfig getExperiment() {
        return config;
    }

    @Override
    public ApolloConfig getConfig() {
        return config;
    }

    public ApolloConfig getParams() {
        return config;
    }

    public ApolloConfig params() {
        return config;
    }
}
