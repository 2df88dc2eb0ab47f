package com.peltelin.driver.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the servers the app talks to (remote config, analytics, the driver API, push ticket,
 * bundle and package updates, feedback, device-report upload, images): one local HTTP server on 127.0.0.1 at a
 * free port. Its state is an in-memory JSON store seeded from the JSON files in stubs/seed/ (their top-level
 * keys merged); each handler
 * reads and changes that store. {@link #start()} sets the {@code driver.server} property so every
 * request of the app comes here.
 */
public final class StubServer {

    /** One handler: answers a request from the store (which it may change). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final JsonObject store;

        Call(String method, String path, Map<String, String> query, String body, JsonObject store) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.store = store;
        }

        /** The body as JSON, or the form/query parameters as a JSON object. */
        public JsonObject json() {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, String> e : query.entrySet()) out.addProperty(e.getKey(), e.getValue());
            if (body == null || body.isEmpty()) return out;
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(trimmed).getAsJsonObject().entrySet()) {
                    out.add(e.getKey(), e.getValue());
                }
            } else {
                for (Map.Entry<String, String> e : parseQuery(trimmed).entrySet()) out.addProperty(e.getKey(), e.getValue());
            }
            return out;
        }

        /** The store's object under {@code key}, made if missing. */
        public JsonObject table(String key) {
            if (!store.has(key)) store.add(key, new JsonObject());
            return store.getAsJsonObject(key);
        }
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final JsonObject store;
    private final File seedDir;
    private HttpServer server;

    public StubServer() {
        this(new File(System.getProperty("driver.server.seed", "stubs/seed")));
    }

    public StubServer(File seedDir) {
        this.seedDir = seedDir;
        store = new JsonObject();
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File f : files) {
                try {
                    String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        store.add(e.getKey(), e.getValue());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Handlers.install(this);
    }

    /** Routes every path that starts with {@code prefix} to {@code handler}; the longest prefix wins. */
    public StubServer on(String prefix, Handler handler) {
        handlers.put(prefix, handler);
        return this;
    }

    public JsonObject store() {
        return store;
    }

    /** The seed file {@code name}, as bytes. */
    byte[] seedFile(String name) throws IOException {
        return Files.readAllBytes(new File(seedDir, name).toPath());
    }

    /** Starts on a free port, sets {@code driver.server} and returns the base URL. */
    public String start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("driver.server", url);
        return url;
    }

    public void stop() {
        System.clearProperty("driver.server");
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Handler handler = null;
        String best = "";
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            if (path.startsWith(e.getKey()) && e.getKey().length() >= best.length()) {
                best = e.getKey();
                handler = e.getValue();
            }
        }
        int status = 200;
        String answer = null;
        byte[] bytes = null;
        if (handler == null) {
            status = 404;
            answer = "{\"errno\":404,\"errmsg\":\"no handler for " + path + "\"}";
        } else {
            try {
                Object result;
                synchronized (store) {
                    result = handler.handle(new Call(exchange.getRequestMethod(), path,
                            parseQuery(rawQuery), body, store));
                }
                if (result instanceof byte[]) bytes = (byte[]) result;
                else answer = result instanceof String ? (String) result : GSON.toJson(result);
            } catch (Exception e) {
                status = 500;
                answer = "{\"errno\":500,\"errmsg\":" + GSON.toJson(String.valueOf(e)) + "}";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", bytes != null ? "image/png" : "application/json; charset=utf-8");
        if (bytes == null) bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }
}
