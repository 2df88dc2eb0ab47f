/*
 * Wraps android.util.Log with a fixed tag and printf-style messages. The constructor is
 * package-private, so callers outside this package get instances from LoggerFactory.
 */
package com.didi.sdk.logging;

import android.util.Log;

/** A named logger: each call writes one line to Logcat under the logger's name. */
public final class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public void warn(String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public void error(String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public void error(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /** Writes {@code msg} as it is, at info level. */
    public void log(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    private static String format(String format, Object[] args) {
        // String.format runs only when arguments are given, so info("50%") logs 50% as written,
        // and info("%d%%", 50) logs the same text; a null format logs "null".
        return args == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
    }
}
