/*
 * Holds the app key, secret, gateway URL and KOP headers as static state that the whole process
 * shares. configure copies the key and secret from an ITrackerContext, and configureEnv replaces
 * the URL and headers from an IEnvContext. Each getter returns whatever was set last. Until those
 * calls run, the key and secret are empty strings, the URL equals DEFAULT_GATEWAY_URL and the
 * headers are null.
 */
package com.didichuxing.tracklib.appcontext;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class EndpointConfig {
    
    private static String appKey = "";
    private static String appSecret = "";
    private static String gatewayUrl = "https://safety.gateway.example:443/gateway?";
    public static final String DEFAULT_GATEWAY_URL = "https://safety.gateway.example:443/gateway?";
    public static final String KOP_GATEWAY_URL = "https://kop.gateway.example:443/kop_osim/gateway?";
    /**
     * Stays null until configureEnv runs, and getKopHeaders hands back the stored map itself.
     */
    private static Map<String, String> kopHeaders;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * A null key keeps the previous value, so a context with no key leaves the old key in place.
     */
    private static void setAppKey(String key) {
        if (key != null) {
            appKey = key;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String secret) {
        if (secret != null) {
            appSecret = secret;
        }
    }

    /**
     * An empty or null URL keeps the current gateway.
     */
    private static void setGatewayUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            gatewayUrl = url;
        }
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    /**
     * The copy keeps later changes to the caller's map out of this class. A null map makes the
     * HashMap constructor throw NullPointerException.
     */
    private static void setKopHeaders(Map<String, String> headers) {
        kopHeaders = new HashMap<>(headers);
    }

    public static void configure(ITrackerContext context) {
        if (context != null) {
            setAppKey(context.getAppKey());
            setAppSecret(context.getAppSecret());
        }
    }

    public static void configureEnv(IEnvContext envContext) {
        if (envContext != null) {
            setGatewayUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }
    }
}
