package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

/**
 * Stand-in for the map renderer's marker: the options it was added with and its click listener.
 */
public class Marker {
    private final MarkerOptions options;
    private DidiMap.OnMarkerClickListener onClickListener;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) {
        this.onClickListener = listener;
    }

    public DidiMap.OnMarkerClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * The stand-in draws no info window, so there is nothing to hide.
     */
    public void hideInfoWindow() {
    }
}
