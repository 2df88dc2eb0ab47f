/*
 * Builds a new HashMap on each call, so callers may change it freely; uid comes from the driver
 * provider's getPid and city_id from the city provider.
 */
package com.didi.payment.base.util;

import android.content.Context;

import com.didi.sdk.business.api.CityProvider;
import com.didi.sdk.business.api.DriverInfoProvider;

import java.util.HashMap;
import java.util.Map;

/** The logged-in user as the payment part reports it: "uid" and "city_id". */
public final class UserInfoHelper {
    private UserInfoHelper() {
    }

    public static Map<String, Object> getUserInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("uid", DriverInfoProvider.getInstance().getPid());
        info.put("city_id", CityProvider.getInstance().getCityId());
        return info;
    }
}
