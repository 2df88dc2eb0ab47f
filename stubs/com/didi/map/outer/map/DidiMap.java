package com.didi.map.outer.map;

import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map renderer's map: draws nothing, keeps the markers added and hands a click on
 * a marker to that marker's listener.
 */
public class DidiMap {
    private final List<Marker> markers = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * A tap on the marker as the renderer reports it; false when the marker is not clickable or
     * has no listener.
     */
    public boolean clickMarker(Marker marker) {
        OnMarkerClickListener listener = marker.getOnClickListener();
        return markers.contains(marker) && marker.getOptions().isClickable() && listener != null
                && listener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
