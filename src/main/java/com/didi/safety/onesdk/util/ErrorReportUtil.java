/*
 * Provides two static helpers. One packs a failure's code and message, with the app's package,
 * device model and OS release, into a JSON string. The other sends the biz type and package name
 * as the BIZ_ERROR_EVENT analytics event.
 */
package com.didi.safety.onesdk.util;

import android.content.Context;
import android.os.Build;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Builds the error info of a failed algorithm load and reports business errors to analytics. */
public final class ErrorReportUtil {
    static final String BIZ_ERROR_EVENT = "safety_onesdk_biz_error";

    private ErrorReportUtil() {
    }

    public static String buildErrorInfo(Context context, int code, String msg) {
        Map<String, Object> info = new HashMap<>();
        info.put("code", code);
        info.put("msg", msg);
        info.put("app", context.getPackageName());
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        // Key order in the string follows the HashMap, not the order of the puts.
        return new JSONObject(info).toString();
    }

    public static void reportBizError(Context context, String bizType) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("bizType", bizType);
        attrs.put("app", context.getPackageName());
        OmegaSDK.trackEvent(BIZ_ERROR_EVENT, attrs);
    }
}
