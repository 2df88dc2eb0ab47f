/*
 * An empty class that inherits equals, hashCode and toString from Object.
 */
package com.didi.navi.outer.json;

public class RouteJson {
}
