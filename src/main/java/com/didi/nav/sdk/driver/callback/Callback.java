/*
 * Declares a single action taking no arguments and returning nothing.
 */
package com.didi.nav.sdk.driver.callback;

import com.didichuxing.foundation.common.annotation.InterfaceMarker;

/**
 * 回调接口
 */
@InterfaceMarker
public interface Callback {

    void execute();
}
