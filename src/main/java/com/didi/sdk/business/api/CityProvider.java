/*
 * Parses the driver's registered city as an integer and returns 0 for anything unusable.
 */
package com.didi.sdk.business.api;

/** The city the driver works in: the registered city of the logged-in driver, 0 when unknown. */
public final class CityProvider {
    private static final CityProvider INSTANCE = new CityProvider();

    private CityProvider() {
    }

    public static CityProvider getInstance() {
        return INSTANCE;
    }

    public int getCityId() {
        String city = DriverInfoProvider.getInstance().getRegisteredCity();
        try {
            // Trimmed first, so " 12 " gives 12. Null gives 0; "", "abc" and values beyond int
            // range reach the catch and give 0.
            return city == null ? 0 : Integer.parseInt(city.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
