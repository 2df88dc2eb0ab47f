/*
 * Supplies a DriverStatus value on demand through a single getter.
 */
package com.didi.nav.sdk.driver.upload;

import com.didi.map.sdk.proto.driver.DriverStatus;

/**
 * 状态提供者
 */
public interface StatusProvider {

    DriverStatus getStatus();
}
