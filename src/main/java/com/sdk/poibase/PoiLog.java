/*
 * Formats log messages and writes them to Android's Log under one fixed tag while debug output is
 * on, and to a shared Logger when PoiLogConfig reports it enabled. Every public method forwards to
 * the private log method with a priority, an optional throwable, a caller tag and a format with
 * arguments. The caller tag and the formatted text are joined into one line, and a failing format
 * keeps fallback text instead of throwing. Verbose and debug lines reach only Android's Log, while
 * info and warn lines can reach both.
 */
package com.sdk.poibase;

import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * 打印日志
 */
public final class PoiLog {
    /**
     * Every Android Log line uses this tag; the caller's tag goes into the message text instead.
     */
    private static String LOG_TAG = "maplog";
    private static final Logger sLogger = LoggerFactory.getLogger("maplog");

    //debug开关
    private static boolean sDebugEnabled = false;
    //是否同时输出到Logger
    private static boolean sLoggerEnabled;

    public static void setDebugEnabled(boolean enabled) {
        PoiLog.sDebugEnabled = enabled;
    }

    /**
     * Holds the text placed before and after the message; the shown code never sets prefix, so it
     * stays empty.
     */
    private static class LogTagInfo {
        private String tag = "";
        private String prefix = "";
    }

    /**
     * An empty or null tag name leaves tag as the empty string, so the joined line then starts
     * with a space.
     */
    private static LogTagInfo createTagInfo(String tagName) {
        LogTagInfo tag = new LogTagInfo();
        if (!TextUtils.isEmpty(tagName)) {
            tag.tag = tagName;
        }

        return tag;
    }


    private static void log(int priority, Throwable t, String tag, String format,
                            Object... args) {
        // Nothing is logged without a format or a throwable; throwable-only calls pass a null
        // format and get past this check with an empty message.
        if (TextUtils.isEmpty(format) && t == null) return;

        sLoggerEnabled = PoiLogConfig.isLoggerEnabled();

        String message = null;

        LogTagInfo logTag = null;

        if (sDebugEnabled) {
            logTag = createTagInfo(tag);

            if (TextUtils.isEmpty(format)) {
                message = "";
            } else {
                // Fallback kept when String.format throws, for example a "%d" spec given a String
                // argument, so a bad format never breaks the caller.
                message = "日志打印--format --exception";
                try {
                    message = String.format(format, args);
                } catch (Exception e) {
                    // 格式化失败时保留默认文案
                }
            }

            // Builds tag, space, message, space, prefix; for tag "sug", format "n=%d" and argument
            // 3 the line is "sug n=3 " with a trailing space.
            final StringBuffer buffer = new StringBuffer();
            buffer.append(logTag.tag);
            buffer.append(" ");
            buffer.append(message);
            buffer.append(" ");
            buffer.append(logTag.prefix);

            final String line = buffer.toString();

            if (!TextUtils.isEmpty(line)) {
                // Only warn and error pass the throwable on; verbose, debug and info drop it, and
                // any other priority prints nothing.
                switch (priority) {
                    case Log.VERBOSE:
                        Log.v(LOG_TAG, line);
                        break;
                    case Log.DEBUG:
                        Log.d(LOG_TAG, line);
                        break;
                    case Log.INFO:
                        Log.i(LOG_TAG, line);
                        break;
                    case Log.WARN:
                        Log.w(LOG_TAG, line, t);
                        break;
                    case Log.ERROR:
                        Log.e(LOG_TAG, line, t);
                        break;
                }
            }
        }

        if (!sLoggerEnabled) return;


        // The debug branch may already have built the tag info and message; they are only built
        // here when it did not run, and a null message marks that case.
        if (logTag == null) {
            logTag = createTagInfo(tag);
        }

        if (message == null) {
            if (TextUtils.isEmpty(format)) {
                message = "";
            } else {
                message = "日志打印--format --exception";
                try {
                    message = String.format(format, args);
                } catch (Exception e) {
                    // 格式化失败时保留默认文案
                }
            }
        }

        // Verbose and debug have no case here, so they never reach the Logger; without a throwable
        // the format and its parts are handed over separately, with one the line is formatted
        // first and passed along with it.
        switch (priority) {
            case Log.WARN:
                if (t == null) {
                    sLogger.warn("%s %s %s",
                            logTag.tag, message,
                            logTag.prefix);
                } else {
                    sLogger.warn(String.format("%s %s %s",
                            logTag.tag, message,
                            logTag.prefix), t);
                }
                break;
            case Log.ERROR:
                if (t == null) {
                    sLogger.error("%s %s %s",
                            logTag.tag, message,
                            logTag.prefix);
                } else {
                    sLogger.error(String.format("%s %s %s",
                            logTag.tag, message,
                            logTag.prefix), t);
                }
                break;
            case Log.INFO:
                sLogger.info("%s %s %s",
                        logTag.tag, message,
                        logTag.prefix);
                break;
        }
    }

    /**
     * 打印verbose级别的日志
     *
     * @param tag    tag
     * @param format format
     * @param args   args
     */
    public static void verbose(String tag, String format, Object... args) {
        log(Log.VERBOSE, null, tag, format, args);
    }

    /**
     * 打印debug级别的日志
     *
     * @param tag    tag
     * @param format format
     * @param args   args
     */
    public static void debug(String tag, String format, Object... args) {
        log(Log.DEBUG, null, tag, format, args);
    }

    /**
     * 打印info级别的日志
     *
     * @param tag      tag
     * @param format   format
     * @param formArgs formArgs
     */
    public static void info(String tag, String format, Object... formArgs) {
        log(Log.INFO, null, tag, format, formArgs);
    }

    /**
     * 打印warn级别的日志
     *
     * @param tag      tag
     * @param format   format
     * @param formArgs formArgs
     */
    public static void warn(String tag, String format, Object... formArgs) {
        log(Log.WARN, null, tag, format, formArgs);
    }

    /**
     * 打印warn级别的日志
     *
     * @param tag   tag
     * @param cause throwable
     */
    public static void warnThrowable(String tag, Throwable cause) {
        // No format arguments are passed, so args is an empty array and the logged message holds
        // only the tag.
        log(Log.WARN, cause, tag, null);
    }

    /**
     * 打印warn级别的日志
     *
     * @param cause throwable
     */
    public static void warnThrowable(Throwable cause) {
        log(Log.WARN, cause, null, null);
    }

    /**
     * 打印warn级别的日志
     *
     * @param tag      tag
     * @param format   format
     * @param formArgs formArgs
     */
    public static void warnWithTag(String tag, String format, Object... formArgs) {
        log(Log.WARN, null, tag, format, formArgs);
    }

    /**
     * 打印throwable，使用warn级别
     *
     * @param tag   tag
     * @param cause throwable
     */
    public static void errorThrowable(String tag, Throwable cause) {
        log(Log.WARN, cause, tag, null);
    }

    /**
     * 打印throwable，使用warn级别
     *
     * @param cause throwable
     */
    public static void errorThrowable(Throwable cause) {
        log(Log.WARN, cause, null, null);
    }

}
