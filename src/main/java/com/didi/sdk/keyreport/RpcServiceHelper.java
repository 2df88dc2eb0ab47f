/*
 * Builds a dynamic proxy for an interface whose methods take an optional request object followed
 * by a callback. createRpcService normalises the base URL and hands it to Invoker, which turns
 * each call into an asynchronous OkHttp POST and returns at once. The reply is parsed with Gson
 * into the callback's type argument, and every outcome, failure included, is posted to the main
 * looper.
 */
package com.didi.sdk.keyreport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.ServerSetting;
import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Implements an RPC service interface over HTTP: each method {@code name(body, callback)} posts
 * {@code body} as JSON to {@code baseUrl + name} and hands the JSON reply, parsed into the
 * callback's type, to the callback on the main looper.
 */
public final class RpcServiceHelper {
    /**
     * Every request body is sent with this type, including the "{}" of a method that takes only a
     * callback.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new GsonAdapter().getGson();

    private RpcServiceHelper() {
    }

    public static <T> T createRpcService(Context context, Class<T> service, String baseUrl) {
        // A trailing slash is added when missing, so baseUrl plus the method name always has
        // exactly one separator, e.g. "…/api" and fetchCommentList give "…/api/fetchCommentList".
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new Invoker(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")));
    }

    private static final class Invoker implements InvocationHandler {
        private final String baseUrl;
        private final Handler main = new Handler(Looper.getMainLooper());

        Invoker(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // toString, hashCode and equals are answered by the Invoker itself instead of going
            // over HTTP.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            // Precondition: the last argument is the callback, and its declared type is
            // parameterised as RpcService.Callback<X>; X becomes the type the reply is parsed
            // into.
            int last = args.length - 1;
            RpcService.Callback<Object> callback = (RpcService.Callback<Object>) args[last];
            Type type = ((ParameterizedType) method.getGenericParameterTypes()[last]).getActualTypeArguments()[0];
            Request request = new Request.Builder()
                    .url(baseUrl + method.getName())
                    .post(RequestBody.create(JSON, last > 0 ? GSON.toJson(args[0]) : "{}"))
                    .build();
            // enqueue returns at once; OkHttp runs the call on its own threads, and the callbacks
            // below re-post to the main looper.
            ServerSetting.client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onFailure(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every path, the error ones
                    // included.
                    try (Response r = response) {
                        // A non-2xx status becomes an IOException naming the code and the URL, so
                        // it reaches onFailure like a network error.
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + request.url());
                        Object result = GSON.fromJson(r.body().string(), type);
                        main.post(() -> callback.onSuccess(result));
                    } catch (IOException | JsonParseException e) {
                        // A Gson parse error is wrapped, so the callback always receives an
                        // IOException on failure.
                        IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                        main.post(() -> callback.onFailure(failure));
                    }
                }
            });
            // Proxied methods return nothing; the result arrives through the callback.
            return null;
        }
    }
}
