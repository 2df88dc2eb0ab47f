/*
 * This is a host-side contract; both getters supply values that the host owns.
 */
package com.didichuxing.tracklib;

import java.util.Map;

/** The tracker's environment: the KOP gateway URL and the headers sent to it. */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
