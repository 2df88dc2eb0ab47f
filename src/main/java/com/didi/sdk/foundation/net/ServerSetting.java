/*
 * Holds the one OkHttpClient whose interceptor passes every request URL through resolve. Setting
 * the driver.server system property therefore redirects all traffic sent through client() or
 * through clients built from it. resolve reads the property on every call, so a change takes
 * effect on the next request without rebuilding the client.
 */
package com.didi.sdk.foundation.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one place every HTTP client of the app goes through. When the system property
 * {@code driver.server} is set (e.g. {@code http://127.0.0.1:PORT}), each request goes to that server
 * with the same path and query; otherwise to the host the code names.
 */
public final class ServerSetting {
    public static final String PROPERTY = "driver.server";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Only the URL is replaced; the method, headers and body of the request are
                    // kept.
                    HttpUrl url = HttpUrl.get(resolve(request.url().toString()));
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            })
            .build();

    private ServerSetting() {
    }

    /** The URL the app really calls for {@code url}: the same path and query on the set server, if any. */
    public static String resolve(String url) {
        String server = System.getProperty(PROPERTY);
        // An unparsable url is returned unchanged, as is any url when the property is unset or
        // empty.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (server == null || server.isEmpty() || parsed == null) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** The shared client; build others with {@code client().newBuilder()} so they keep the setting. */
    public static OkHttpClient client() {
        return CLIENT;
    }
}
