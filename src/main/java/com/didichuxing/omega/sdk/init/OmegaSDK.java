/*
 * Each call builds a fresh event, sets its label (null in the two-argument form), copies the
 * attributes and hands the event to the client's upload queue.
 */
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

/** Static front of the analytics client {@link Omega}. */
public final class OmegaSDK {
    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = Omega.newEvent(eventId);
        event.setLabel(label);
        event.putAllAttrs(attrs);
        Omega.trackEvent(event);
    }
}
