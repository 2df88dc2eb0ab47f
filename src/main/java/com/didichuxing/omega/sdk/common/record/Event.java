/*
 * An event is mutable except for its id and time. Attributes keep insertion order, and putting an
 * existing key again replaces its value but keeps its place.
 */
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didi.sdk.business.api.BusinessContext;

import java.util.LinkedHashMap;
import java.util.Map;

/** One analytics event: its id, an optional label, the time it was made and its attributes. */
public class Event {
    private final String eventId;
    /**
     * This is milliseconds since the epoch when the constructor ran, not when the event is
     * tracked.
     */
    private final long time = System.currentTimeMillis();
    private String label;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Map<String, Object> getAttrs() {
        // This returns the live map, so changes made through it alter the event.
        return attrs;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> attrs) {
        // A null map adds nothing, and duplicate keys take the new values.
        if (attrs != null) this.attrs.putAll(attrs);
    }

    /** Adds the current network type: "wifi", "mobile" or "none". */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        Context context = BusinessContext.getInstance().appContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        String type = "none";
        // Any connected network that isn't Wi-Fi, such as Ethernet, is reported as "mobile". No
        // manager, or no active network, gives "none".
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
        putAttr("net_type", type);
    }
}
