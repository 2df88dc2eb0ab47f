/*
 * The host app implements this; both getters return its credential strings.
 */
package com.didichuxing.tracklib;

/** The host app's credentials for the tracker gateway. */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
