/*
 * Lets callers start and stop uploading, ask whether it is active, and supply a status provider
 * and a callback.
 */
package com.didi.nav.sdk.driver.upload;

import com.didi.nav.sdk.driver.callback.Callback;

public interface Uploader {

    void start();

    void stop();

    boolean isActive();

    void setStatusProvider(StatusProvider provider);

    void setCallback(Callback callback);
}
