/*
 * Declares nothing, so it inherits equals, hashCode and toString from Object.
 */
package com.didi.common.navigation.data;

public class NavigationTrafficResult {
}
