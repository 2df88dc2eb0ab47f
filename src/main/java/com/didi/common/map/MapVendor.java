package com.didi.common.map;

/**
 * Map providers the app can draw with.
 */
public enum MapVendor {
    GOOGLE,
    DMAP_ONLY,
    DIDI,
    TENCENT
}
