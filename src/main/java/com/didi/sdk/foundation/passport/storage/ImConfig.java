/*
 * Keeps general settings in the "imconfig" preferences file and caches the driver id and phone in
 * static volatile fields shared across threads. getUid turns the stored id string into a long once
 * and then serves it from memory. getUidString and getPhone fall back to the file while their
 * cache is empty. getLoginUid bypasses the file and asks the login SDK's state.
 */
package com.didi.sdk.foundation.passport.storage;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.BusinessLog;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginApi;

/**
 * 通用持久化数据保存到该对象
 */
public final class ImConfig extends PrefsStore {

    //**************************************key****************************************************//
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version"; //本地是否有新版本
    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_MIN_SYS = "min_sys"; //最小系统版本
    public static final String KEY_BOTTOM_BAR_TIP = "bottom_bar_first_pop_tips";
    public static final String KEY_GUIDE_VERSION = "guide_version";
    //***************************cached************************************************************************//
    private static volatile String cachedName;
    private static volatile String cachedPhone;
    private static volatile String cachedToken;
    private static volatile long   cachedUid;

    private static ImConfig instance;

    /**
     * The first caller's context builds the store, and later contexts are ignored.
     */
    public static synchronized ImConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ImConfig.class) {
                if (instance == null) {
                    instance = new ImConfig(context);
                }
            }
        }

        return instance;
    }

    private ImConfig(Context context) {
        super(context);
    }
    public String getLoginUid() {
        return LoginApi.getState().getUid();
    }
    public long getUid() {
        try {
            // The id is parsed only while the cache is 0. A stored "1024" caches 1024. A stored
            // "0", or text that fails to parse, leaves 0, so the next call reads and parses again.
            if (cachedUid == 0) {
                cachedUid = Long.parseLong(getUidString());
            }
        } catch (Exception e) {
            // A non-numeric id is only logged, and the method then returns 0.
            BusinessLog.getInstance().debug("uid parse long has exception, current uid is: " + getUidString() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            BusinessLog.getInstance().debug("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }

        return cachedUid;
    }
    /**
     * 获取driver id
     */
    public String getUidString() {
        // Once cachedUid is non-zero, its decimal text is returned without reading the file.
        // Otherwise new_driver_id is read, with "0" when it is absent.
        String uid = String.valueOf(cachedUid);
        synchronized (ImConfig.class) {
            if (cachedUid == 0) {
                uid = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(uid)) {
                    BusinessLog.getInstance().debug("IMLog getdddid() IMDddc=" + uid);
                }
            }
            return uid;
        }
    }
    /**
     * 获取司机手机号码
     */
    public String getPhone() {
        // A null or empty result leaves the cache empty, so each later call reads the file again
        // until a phone is stored.
        if (StringUtils.isEmpty(cachedPhone)) {
            synchronized (ImConfig.class) {
                if (StringUtils.isEmpty(cachedPhone)) {
                    cachedPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getPrefsName() {
        return "imconfig";
    }
}
