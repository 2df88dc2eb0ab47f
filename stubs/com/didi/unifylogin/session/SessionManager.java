package com.didi.unifylogin.session;

/** Stand-in for the sign-in SDK's session store: the values the app sets, in memory. */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private int loginType;
    private String userToken;
    private String accountName;
    private long userId;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void logout() {
        loginType = 0;
        userToken = null;
        accountName = null;
        userId = 0;
    }

    public synchronized void setLoginType(int type) {
        loginType = type;
    }

    public synchronized int getLoginType() {
        return loginType;
    }

    public synchronized void setUserToken(String token) {
        userToken = token;
    }

    public synchronized String getUserToken() {
        return userToken;
    }

    public synchronized void setAccountName(String name) {
        accountName = name;
    }

    public synchronized String getAccountName() {
        return accountName;
    }

    public synchronized void setUserId(long id) {
        userId = id;
    }

    public synchronized long getUserId() {
        return userId;
    }
}
