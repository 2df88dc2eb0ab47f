/*
 * Two links are equal exactly when their linkId strings are equal, and hashCode agrees with that,
 * so links work as HashMap or HashSet keys.
 */
package com.didi.hawiinav.route.detail;

/**
 * One road link of a route, known by its linkId.
 */
public class RouteLink {
    public String linkId = "";

    @Override
    public boolean equals(Object other) {
        return other instanceof RouteLink && linkId.equals(((RouteLink) other).linkId);
    }

    @Override
    public int hashCode() {
        return linkId.hashCode();
    }
}
