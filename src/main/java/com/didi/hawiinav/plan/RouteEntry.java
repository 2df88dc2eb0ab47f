/*
 * Pairs one route's index with a label that defaults to empty, its parsed JSON node and a
 * RouteState reference.
 */
package com.didi.hawiinav.plan;

public class RouteEntry {
    public int index;
    public String label = "";
    public com.didi.navi.outer.json.RouteJson jsonNode;
    public RouteState state;

    public RouteEntry(int index, RouteState state) {
        this.index = index;
        this.state = state;
    }
}
