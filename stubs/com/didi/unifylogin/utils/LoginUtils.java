package com.didi.unifylogin.utils;

import com.didi.unifylogin.api.LoginApi;

/** Stand-in for the sign-in SDK's utilities: clearing its cache forgets the phones it holds. */
public final class LoginUtils {
    private LoginUtils() {
    }

    public static void clearCache() {
        LoginApi.getState().setPhone(null);
        LoginApi.getAccountManager().setRegisterPhone(null);
    }
}
