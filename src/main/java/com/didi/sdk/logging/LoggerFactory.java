/*
 * Caches loggers by name in a ConcurrentHashMap. computeIfAbsent creates each one at most once, so
 * every caller asking for a name gets the same instance on any thread; a null name throws
 * NullPointerException.
 */
package com.didi.sdk.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One cached {@link Logger} per name. */
public final class LoggerFactory {
    private static final Map<String, Logger> LOGGERS = new ConcurrentHashMap<>();

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return LOGGERS.computeIfAbsent(name, Logger::new);
    }

    /** The logger {@code name/sub}. */
    public static Logger getLogger(String name, String sub) {
        // getLogger("push", "conn") and getLogger("push/conn") return the same instance.
        return getLogger(name + "/" + sub);
    }
}
