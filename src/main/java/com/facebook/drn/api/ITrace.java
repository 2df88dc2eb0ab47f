/*
 * Declares what the DRN engine asks of its host: sending named trace events with attributes,
 * reading switches and experiment parameters with defaults, and hitGroup for a toggle.
 */
package com.facebook.drn.api;

import java.util.Map;

/**
 * Tracing and remote-config reads that the DRN engine asks of its host.
 */
public interface ITrace {
    void trace(String eventId, Map<String, Object> attrs);

    boolean getApolloStatus(String key, boolean defaultStatus);

    int getApolloExperimentIntValue(String toggleKey, String paramKey, int defaultExperimentValue);

    String getApolloExperimentStringValue(String toggleKey, String paramKey, String defaultExperimentValue);

    String hitGroup(String toggleKey);
}
