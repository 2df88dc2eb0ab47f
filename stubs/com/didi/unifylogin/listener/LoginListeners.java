package com.didi.unifylogin.listener;

import android.app.Activity;

/** Stand-in for the sign-in SDK's listener types. */
public final class LoginListeners {
    private LoginListeners() {
    }

    public interface PhoneUpdateListener {
        void onSuccess(Activity activity);

        void onCancel();
    }

    public interface PasswordUpdateListener {
        void onSuccess(Activity activity);

        void onCancel();
    }

    public interface MultiFactorListener {
        void onSuccess(Activity activity);

        void onFail(Exception e);

        void onCancel();
    }

    public interface GlobalListener {
    }
}
