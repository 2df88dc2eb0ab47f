/*
 * An eagerly created single instance with a private constructor; it exposes nothing beyond
 * getInstance.
 */
package com.didi.sdk.business.api;

/** The service for activities of the app (backed by {@link BusinessContext}). */
public final class ActivityService {
    private static final ActivityService INSTANCE = new ActivityService();

    private ActivityService() {
    }

    public static ActivityService getInstance() {
        return INSTANCE;
    }
}
