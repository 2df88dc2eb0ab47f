/*
 * Delivers a raw byte payload tagged by a long code, and the receiver returns a boolean.
 */
package com.didi.common.navigation.listener.event;

/**
 * 导航服务的回调.
 */
public interface ByteDataCallback {
    boolean onBlobReceived(long code, byte[] data);
}
