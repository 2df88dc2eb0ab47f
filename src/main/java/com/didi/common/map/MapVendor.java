/*
 * Four provider constants whose ordinals run from 0 to 3 in the order written.
 */
package com.didi.common.map;

/** The map providers. */
public enum MapVendor {
    DIDI, DMAP_ONLY, GOOGLE, TENCENT
}
