/*
 * Turns an RpcRequest into an okhttp form POST on the shared ServerSetting client and maps the
 * reply to one callback call. send queues the call and hands the outcome to deliver, which posts
 * it to the main looper only for ThreadType.MAIN; execute blocks and calls back before it returns.
 * read chooses the outcome: a transport or body-read failure, a non-2xx status, an unparsable
 * body, or a parsed T. responseType recovers T from the callback's class so Gson knows what to
 * build. Both entry points draw request ids from one counter.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.ApiHostProvider;
import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends {@link RpcRequest}s over okhttp (through {@link ServerSetting}) as form posts and parses the
 * JSON reply into the type the callback names.
 */
public final class NetService {
    public static final NetService instance = new NetService();

    private static final Gson GSON = new GsonAdapter().getGson();
    /**
     * Local errno values for outcomes with no usable server body: the call or the body read threw
     * (-1), or a 2xx body did not parse into the callback's type (-2). A non-2xx reply without a
     * parsable body carries its HTTP status instead.
     */
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;

    /**
     * Shared by send and execute, so ids are unique within the process; the first request gets
     * "1".
     */
    private final AtomicLong ids = new AtomicLong();

    private NetService() {
    }

    public static NetService getInstance() {
        return instance;
    }

    /** The host to call: {@code url} itself, or the driver API host when it is empty. */
    public static String resolveHost(String url) {
        return url == null || url.isEmpty() ? ApiHostProvider.getInstance().getHost() : url;
    }

    /** Sends asynchronously and returns the request id that the callback gets. */
    public <T> Object send(RpcRequest request, NetRequestCallback<T> callback) {
        String id = String.valueOf(ids.incrementAndGet());
        // okhttp runs onFailure or onResponse on its own thread, and read runs there too, so the
        // body is read and parsed off the main thread and only the finished callback goes to
        // deliver.
        ServerSetting.client().newCall(toHttp(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(request, () -> fail(id, callback, ERROR_NETWORK, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliver(request, read(id, response, callback));
            }
        });
        return id;
    }

    /** Sends on the calling thread and calls back on it before returning. */
    public <T> void execute(RpcRequest request, NetRequestCallback<T> callback) {
        // There is no deliver here: the callback runs on the calling thread whatever the
        // ThreadType, so calling this on the main thread blocks it for the whole round trip.
        String id = String.valueOf(ids.incrementAndGet());
        Response response;
        try {
            response = ServerSetting.client().newCall(toHttp(request)).execute();
        } catch (IOException e) {
            fail(id, callback, ERROR_NETWORK, e.toString());
            return;
        }
        read(id, response, callback).run();
    }

    private static Request toHttp(RpcRequest request) {
        FormBody.Builder form = new FormBody.Builder();
        // Every param becomes a form field through String.valueOf, in insertion order; null values
        // never get here because the builder drops them. requestType is not read, so every request
        // is a POST.
        for (Map.Entry<String, Object> e : request.getParams().entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return new Request.Builder().url(request.getUrl()).post(form.build()).build();
    }

    private static <T> Runnable read(String id, Response response, NetRequestCallback<T> callback) {
        String body;
        // try-with-resources closes the response before any callback runs; by then the body has
        // been read in full into a string.
        try (Response r = response) {
            body = r.body() == null ? "" : r.body().string();
        } catch (IOException e) {
            return () -> fail(id, callback, ERROR_NETWORK, e.toString());
        }
        // For a non-2xx reply the body is tried as a BaseNetResponse so that a server errno and
        // errmsg are kept. If it doesn't parse into one, a 502 reply gets errno 502 and the HTTP
        // reason phrase as errmsg.
        if (!response.isSuccessful()) {
            BaseNetResponse error = parse(body, BaseNetResponse.class);
            if (error == null) error = new BaseNetResponse(response.code(), response.message());
            // Copied to a local that is never reassigned so the lambda can capture it.
            BaseNetResponse failure = error;
            return () -> {
                if (callback != null) callback.onReceiveError(id, failure);
            };
        }
        // A 2xx body goes to onReceiveResponse whatever its errno. Only a body that fails to parse
        // or parses to null becomes ERROR_PARSE, with the raw body in errmsg.
        T result = parse(body, responseType(callback));
        if (result == null) return () -> fail(id, callback, ERROR_PARSE, "bad reply: " + body);
        return () -> {
            if (callback != null) callback.onReceiveResponse(id, result);
        };
    }

    /**
     * Only JsonParseException, which covers Gson's syntax and structure errors, becomes null;
     * callers treat null as no usable body.
     */
    private static <T> T parse(String body, Type type) {
        try {
            return GSON.fromJson(body, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static void fail(String id, NetRequestCallback<?> callback, int errno, String message) {
        if (callback != null) callback.onReceiveError(id, new BaseNetResponse(errno, message));
    }

    private static void deliver(RpcRequest request, Runnable result) {
        // A null or non-MAIN ThreadType runs the callback on the thread that produced it, which
        // for send is okhttp's callback thread.
        if (request.getThreadType() == ThreadType.MAIN) {
            new Handler(Looper.getMainLooper()).post(result);
        } else {
            result.run();
        }
    }

    /** The T of the callback's {@code NetRequestCallback<T>}; BaseNetResponse when it can't be told. */
    static Type responseType(Object callback) {
        // Walks the callback's class and its superclasses, looking only at the interfaces each
        // class names directly. For new NetRequestCallback<Foo>() {...} the anonymous class yields
        // Foo. For class Cb<T> implements NetRequestCallback<T> the argument is a type variable,
        // so it is skipped and the result is BaseNetResponse. A null callback also gives
        // BaseNetResponse.
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A parameterized argument such as List<Foo> is returned whole, so Gson builds
                    // the element type too.
                    if (arg instanceof Class || arg instanceof ParameterizedType) return arg;
                }
            }
        }
        return BaseNetResponse.class;
    }
}
