/*
 * Process-wide singleton that gives the passport module one logger and one config. Errors go
 * straight to android.util.Log and info goes through the business Logger, both under the tag
 * Passport. The config looks up the application context on every call, so it returns whatever
 * BusinessContext holds at that moment.
 */
package com.didi.sdk.foundation.passport;

import android.content.Context;

import com.didi.sdk.business.api.BusinessContext;

/** What the host gives the passport module: its logger and config (the app context). */
public final class PassportHost {
    private static final String TAG = "Passport";

    public static final PassportHost instance = new PassportHost();

    private final Logger logger = new Logger();
    private final Config config = new Config();

    private PassportHost() {
    }

    public Logger getLogger() {
        return logger;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Logger {
        public void error(String msg) {
            android.util.Log.e(TAG, msg);
        }

        public void info(String msg) {
            com.didi.sdk.business.api.Logger.getInstance().info(TAG, msg);
        }
    }

    public static final class Config {
        public Context getContext() {
            return BusinessContext.getInstance().appContext();
        }
    }
}
