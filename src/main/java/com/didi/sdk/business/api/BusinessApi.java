package com.didi.sdk.business.api;

import android.app.Activity;

import com.didi.sdk.business.api.message.PushConfig;

/** The business API holder: keeps the push config the app sets. */
public final class BusinessApi {
    public static final BusinessApi instance = new BusinessApi();

    private volatile PushConfig pushConfig;

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return instance;
    }

    public PushConfig getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(PushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    /** The result of a multi-factor verification. */
    public interface VerifyListener {
        void onSuccess(Activity activity);

        void onFail();

        void onCancel();
    }
}
