package com.didi.sdk.business.api;

/** The city the driver works in (0 until it is known). */
public final class CityProvider {
    private static final CityProvider INSTANCE = new CityProvider();
    private volatile int cityId;

    private CityProvider() {
    }

    public static CityProvider getInstance() {
        return INSTANCE;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
