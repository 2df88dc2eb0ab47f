package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.session.SessionManager;

/**
 * Stand-in for the unified sign-in SDK's entry point. It is not the sign-in service: its screens are
 * one empty activity, the phone, password and multi-factor flows end as cancelled, and the login
 * state is the session that the app sets through {@link SessionManager}.
 */
public final class LoginApi {
    private static final LoginApi INSTANCE = new LoginApi();
    private static final State STATE = new State();
    private static final AccountManager ACCOUNT_MANAGER = new AccountManager();
    private static final Navigator NAVIGATOR = new Navigator();

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public static State getState() {
        return STATE;
    }

    public static AccountManager getAccountManager() {
        return ACCOUNT_MANAGER;
    }

    public static Navigator getNavigator() {
        return NAVIGATOR;
    }

    public void startLogin(Context context) {
        context.startActivity(loginIntent(context));
    }

    public void startLoginForResult(Context context, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(loginIntent(context), requestCode);
        } else {
            startLogin(context);
        }
    }

    public void startRegister(Context context) {
        startLogin(context);
    }

    public void startLoginByType(Context context, int type) {
        startLogin(context);
    }

    public void updatePhone(Context context, LoginListeners.PhoneUpdateListener listener) {
        listener.onCancel();
    }

    public void updatePassword(Context context, LoginListeners.PasswordUpdateListener listener) {
        listener.onCancel();
    }

    public void verifyMultiFactor(Context context, int scene, String phone, LoginListeners.MultiFactorListener listener) {
        listener.onCancel();
    }

    private static Intent loginIntent(Context context) {
        Intent intent = new Intent(context, OneLoginActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The login state, read from the session. */
    public static final class State {
        private String phone;

        public String getUid() {
            long uid = SessionManager.getInstance().getUserId();
            return uid == 0 ? "" : String.valueOf(uid);
        }

        public boolean isLogin() {
            String token = SessionManager.getInstance().getUserToken();
            return token != null && !token.isEmpty();
        }

        public int getStatus() {
            return isLogin() ? 1 : 0;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public boolean checkFlag(int flag) {
            return (SessionManager.getInstance().getLoginType() & flag) != 0;
        }
    }

    public static final class AccountManager {
        private String registerPhone;

        public void setRegisterPhone(String phone) {
            registerPhone = phone;
        }

        public String getRegisterPhone() {
            return registerPhone;
        }
    }

    public static final class Navigator {
        private LoginListeners.GlobalListener listener;

        public void openPage(Context context) {
            getInstance().startLogin(context);
        }

        public void setListener(LoginListeners.GlobalListener listener) {
            this.listener = listener;
        }

        public LoginListeners.GlobalListener getListener() {
            return listener;
        }
    }
}
