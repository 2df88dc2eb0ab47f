/*
 * Static helpers over the login SDK: they start the login, register and page flows, read login
 * state and flags, write session fields, and pass phone, password and multi-factor results to the
 * caller's callback. Where a method goes through resolveContext, a null context falls back to the
 * host's configured context. startLoginByType, verifyMultiFactor and openLoginPage pass the
 * context through unchanged. setUserToken and setUserId each call tellLogin, so DriverInfoProvider
 * learns of the login on whichever call completes the session. logout clears that provider state
 * again.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.DriverInfoProvider;
import com.didi.sdk.foundation.passport.PassportHost;
import com.didi.sdk.foundation.passport.storage.DriverInfo;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.session.SessionManager;
import com.didi.unifylogin.utils.LoginUtils;

public class LoginHelper {
    public static void startLogin(Context context) {
        try {
            LoginApi.getInstance().startLogin(resolveContext(context));
        } catch (SecurityException e) {
            PassportHost.instance.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    public static void startLoginForResult(Context context, int requestCode) {
        try {
            LoginApi.getInstance().startLoginForResult(resolveContext(context), requestCode);
        } catch (SecurityException e) {
            PassportHost.instance.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    public static void startRegister(Context context) {
        LoginApi.getInstance().startRegister(resolveContext(context));
    }

    public static void logout() {
        SessionManager.getInstance().logout();
        // Mirrors the ended session into DriverInfoProvider as logged out, with no pid, car type
        // or city.
        DriverInfoProvider.getInstance().setLoginState(false, null, null, null);
    }

    public static int getLoginStatus() {
        return LoginApi.getState().getStatus();
    }

    public static boolean isLoggedIn() {
        return LoginApi.getState().isLogin();
    }

    public static void setPhone(String phone) {
        try {
            LoginApi.getState().setPhone(phone);
        } catch (Exception e) {
            PassportHost.instance.getLogger().info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    public static void setUserType(int type) {
        SessionManager.getInstance().setLoginType(type);
    }

    public static void setUserToken(String token) {
        SessionManager.getInstance().setUserToken(token);
        // Token and id may arrive in either order; calling tellLogin after each lets whichever
        // comes second publish the login.
        tellLogin();
    }

    public static void setAccountName(String name) {
        SessionManager.getInstance().setAccountName(name);
    }

    public static void setUserId(long userId) {
        SessionManager.getInstance().setUserId(userId);
        tellLogin();
    }

    /** Tells the driver's info of a login once the session holds both the token and a new driver id. */
    private static void tellLogin() {
        String pid = LoginApi.getState().getUid();
        // A login is published only when the session is logged in, has a non-empty uid, and that
        // uid differs from the pid the provider already holds. For example, setUserId giving uid
        // 123 publishes pid 123, and a repeated setUserId(123) then finds the same pid and does
        // nothing.
        if (!isLoggedIn() || pid.isEmpty() || pid.equals(DriverInfoProvider.getInstance().getPid())) return;
        DriverInfo info = DriverInfo.getInstance(PassportHost.instance.getConfig().getContext());
        // The city is sent only if a city id was stored, so a stored 5 gives "5", and a missing
        // key gives "" rather than "0".
        String city = info.contains(DriverInfo.KEY_CITY_ID) ? String.valueOf(info.getInt(DriverInfo.KEY_CITY_ID, DriverInfo.DEFAULT_VALUE)) : "";
        DriverInfoProvider.getInstance().setLoginState(true, pid, info.getCarType(), city);
    }

    public static void clearCache() {
        LoginUtils.clearCache();
    }

    public static String getLoginActivityName() {
        return OneLoginActivity.class.getName();
    }

    public static void updatePhone(Context context, final UpdateCallback callback) {
        PassportHost.instance.getLogger().info("start update phone number!");
        // Only success reaches the caller; onCancel is empty, so a cancelled update gives the
        // callback nothing.
        LoginApi.getInstance().updatePhone(resolveContext(context), new LoginListeners.PhoneUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportHost.instance.getLogger().info("driver login sdk update phone number success!");
                if (callback != null) callback.onSuccess(activity);
            }
            @Override
            public void onCancel() {
            }
        });
    }


    public static void updatePassword(Context context, final UpdateCallback callback) {
        PassportHost.instance.getLogger().info("start update password!");
        // As with updatePhone, only a successful password change reaches the callback, and a
        // cancel is dropped.
        LoginApi.getInstance().updatePassword(resolveContext(context), new LoginListeners.PasswordUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportHost.instance.getLogger().info("driver login sdk update password success!");
                if (callback != null) callback.onSuccess(activity);
            }
            @Override
            public void onCancel() {
            }
        });
    }

    public static void savePhone(String phone) {
        // A null or empty phone is ignored, so a stored register phone is never overwritten with
        // blank.
        if (!TextUtils.isEmpty(phone)) {
            LoginApi.getAccountManager().setRegisterPhone(phone);
        }
    }

    public static void openLoginPage(Context context) {
        LoginApi.getNavigator().openPage(context);
    }

    public interface UpdateCallback {
        void onSuccess(Activity activity);
    }

    /**
     * 检查登录状态中的flag
     */
    public static boolean hasFlag(int flag) {
        return LoginApi.getState().checkFlag(flag);
    }

    /**
     * 设置登录监听器
     */
    public static void setLoginListener(LoginListeners.GlobalListener globalListener) {
        LoginApi.getNavigator().setListener(globalListener);
    }

    public static void startLoginByType(Context context, int type) {
        // The context is not passed through resolveContext, so a null context goes straight to the
        // SDK.
        LoginApi.getInstance().startLoginByType(context, type);
    }

    public static void verifyMultiFactor(Context context, int scene, String phone, final BusinessApi.VerifyListener callback) {
        // Failure and cancel are mapped to the callback's onFail and onCancel. The exception is
        // only logged and not forwarded. A null callback still gets the logging.
        LoginApi.getInstance().verifyMultiFactor(context, scene, phone, new LoginListeners.MultiFactorListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportHost.instance.getLogger().info("driver login sdk multi factor verify success!");
                if (callback != null) callback.onSuccess(activity);
            }

            @Override
            public void onFail(Exception e) {
                PassportHost.instance.getLogger().info("driver login sdk multi factor verify fail：" + e.getMessage());
                if (callback != null) callback.onFail();
            }

            @Override
            public void onCancel() {
                PassportHost.instance.getLogger().info("driver login sdk multi factor verify cancel!");
                if (callback != null) callback.onCancel();
            }
        });
    }

    /**
     * Prefers the caller's context and uses the host config's context only when the argument is
     * null.
     */
    private static Context resolveContext(Context context) {
        if (context != null) {
            return context;
        }

        return PassportHost.instance.getConfig().getContext();
    }
}
