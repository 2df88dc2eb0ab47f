/*
 * Implemented by the host, and queried for the token and uid as strings.
 */
package com.sdk.poibase;

/** Gives the POI requests the signed-in user's token and uid. */
public interface UserInfoCallback {
    String getToken();

    String getUid();
}
