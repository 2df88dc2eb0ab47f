/*
 * Subclasses supply readFrom and writeTo, either of which may throw any Exception; routeId and
 * routeKey are public, mutable fields.
 */
package com.didi.hawiinav.route.detail;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public abstract class RouteBase {
    public long routeId;
    public String routeKey = "";

    public abstract void readFrom(DataInputStream in) throws Exception;

    public abstract void writeTo(DataOutputStream out) throws Exception;
}
