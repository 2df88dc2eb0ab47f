package com.didi.onekeyshare.shareinfo;

/**
 * Marker interface.
 */
public interface OneKeyShareBase {
}
