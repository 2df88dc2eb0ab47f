/*
 * Reads the newest last known fix across the enabled system providers; lat and lng return 0 when
 * there is none.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;

/** The device's last known position (0, 0 when none is known or it may not be read). */
public final class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public double lat() {
        Location location = last();
        // Each call queries the providers again, so lat and lng read in turn come from separate
        // lookups.
        return location == null ? 0 : location.getLatitude();
    }

    public double lng() {
        Location location = last();
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * Needs BusinessContext.init first. Example: a gps fix at time 100 and a network fix at 200
     * give the network fix.
     */
    private static Location last() {
        android.location.LocationManager manager = (android.location.LocationManager)
                BusinessContext.getInstance().appContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Strictly newer only, so on a tie the provider listed earlier wins.
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws, and the caller gets 0.
            return null;
        }
        return best;
    }
}
