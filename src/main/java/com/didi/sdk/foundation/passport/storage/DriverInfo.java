/*
 * Holds the driver's profile in the "driverInfo" preferences file through a single shared
 * instance. The car type is kept in memory after its first read, and reset empties both the file
 * and that cached value. LoginHelper.tellLogin reads the city id and car type from it when it
 * publishes a login.
 */
package com.didi.sdk.foundation.passport.storage;

import android.content.Context;

public final class DriverInfo extends PrefsStore {

    public static final String KEY_CAR_TYPE = "car_type";                             // 车型
    public static final String KEY_NAME = "driver_name";
    public static final String KEY_PHOTO_URL = "driver_photo_url";                  // 司机的头像
    public static final String KEY_BALANCE = "driver_balance";                        // 司机余额
    public static final String KEY_CITY_ID = "driver_city_id";
    public static final String KEY_CITY_NAME = "driver_city_name";
    public static final String KEY_CURRENT_CITY_NAME = "driver_current_city_name";    // 司机当前城市名称
    public static final String KEY_BUSINESS_ID = "driver_business_id";                // 当前业务模式ID
    public static final String KEY_QRCODE_URL = "qrcode_url";
    public static final String KEY_SERIAL_ID = "driver_serialid";
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";               // 司机账户
    public static final String KEY_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String KEY_LICENSE = "license";
    public static final String KEY_COMPANY = "company";                               // 企业信息
    public static final String KEY_ROLE = "driver_role";                              // 角色信息
    public static final String KEY_COOP_MODE = "coop_mode";                           // 合作模式
    /**
     * Read as the city-id fallback, though tellLogin reads the city only after contains has
     * confirmed the key exists.
     */
    public static final int    DEFAULT_VALUE    = 0;
    public static final int    DEFAULT_ROLE = 2 ;

    private static DriverInfo instance;

    /**
     * The context given on the first call builds the store; contexts passed on later calls are
     * ignored.
     */
    public static synchronized DriverInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfo.class) {
                if (instance == null) {
                    instance = new DriverInfo(context);
                }
            }
        }

        return instance;
    }

    private DriverInfo(Context context) {
        super(context);
    }

    /**
     * 缓存的车型
     */
    private String cachedCarType = null;
    public String getCarType() {
        if (cachedCarType == null) {
            // A missing key caches "", which is non-null, so the preferences are not read again
            // until reset clears the cache.
            cachedCarType = getString(KEY_CAR_TYPE, "");
        }
        return cachedCarType;
    }


    public int getRole() {
       // When no role has been stored, this returns DEFAULT_ROLE, which is 2.
       return getInt(KEY_ROLE, DEFAULT_ROLE);
    }

    /**
     * 重设数据
     */
    public void reset() {
        // Goes through PrefsStore.clear(), and drops the cached car type with the stored one.
        cachedCarType = null;
        // Clearing the cache as well makes the next getCarType read the emptied file instead of
        // returning the old car type.
        clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getPrefsName() {
        // This is the name of the preferences file; it must stay stable, or data saved earlier
        // under the old name is no longer found.
        return "driverInfo";
    }
}
