/*
 * No fields or methods are declared, so instances differ only by identity.
 */
package com.didi.hawiinav.core.model.car;

public class TrafficEvent {
}
