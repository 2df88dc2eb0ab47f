/*
 * Holds one planned route's display and comparison data: turn and toll texts, totals, labels, and
 * lists of links, guide points, traffic events and road segments. The constructor sets the text
 * fields to empty strings. setTollMode keeps tollType and tollText in step. equals first compares
 * scalar fields, including the inherited routeId and routeKey, and then compares the waypoint and
 * start-link lists position by position.
 */
package com.didi.hawiinav.route.detail;

import com.didi.hawiinav.core.model.car.GuidePoint;
import com.didi.hawiinav.core.model.car.RoadSegment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteDetail extends RouteBase {
    // text type define
    public static final String TEXT_START = "起点";
    public static final String TEXT_END = "终点";
    public static final String TEXT_ENTER_ROUNDABOUT = "进入环岛";
    public static final String TEXT_EXIT_ROUNDABOUT = "出环岛";
    public static final String TEXT_ENTER_MAIN_ROAD = "进入主路";
    public static final String TEXT_EXIT_MAIN_ROAD = "出主路";
    public static final String TEXT_LEFT_U_TURN = "左转调头";
    public static final String TEXT_LEFT_BACK_TURN = "左后转";
    public static final String TEXT_RIGHT_BACK_TURN = "右后转";
    public static final String TEXT_BEAR_RIGHT = "偏右转";
    public static final String TEXT_BEAR_LEFT = "偏左转";
    public static final String TEXT_STRAIGHT = "直行";
    public static final String TEXT_LEFT_FORK = "进入左岔路";
    public static final String TEXT_MIDDLE_FORK = "进入中间岔路";
    public static final String TEXT_RIGHT_FORK = "进入右岔路";
    public static final String TEXT_AHEAD_LEFT = "向左前方行驶";
    public static final String TEXT_AHEAD_RIGHT = "向右前方行驶";
    public static final String TEXT_BEHIND_RIGHT = "向右后方行驶";
    public static final String TEXT_BEHIND_LEFT = "向左后方行驶";
    public static final String TEXT_ENTER_SIDE_ROAD = "进入辅路";
    public static final String TEXT_VIA = "途经点";
    public static final String TEXT_KEEP_RIGHT = "靠右";
    public static final String TEXT_KEEP_LEFT = "靠左";
    public static final String TEXT_TURN_RIGHT = "右转";
    public static final String TEXT_TURN_LEFT = "左转";

    // toll type, see setTollMode
    public static final int TOLL_NONE = 0;
    public static final int TOLL_ALL = 1;
    public static final int TOLL_PART = 2;
    public int tollType;
    public String tollText;
    public String startText;
    public boolean marked;
    public String viaText;
    public String exitText;
    public int totalLength;
    public int totalTime;
    public String roadName;
    public int routeIndex;
    public String routeLabel;
    public String startName;
    public ArrayList<RouteLink> waypoints;
    public ArrayList<RouteLink> startLinks;
    public ArrayList<RouteLink> endLinks;
    public ArrayList<GuidePoint> guidePoints;
    public ArrayList<com.didi.hawiinav.core.model.car.TrafficEvent> otherTrafficEvents;
    public ArrayList<com.didi.hawiinav.core.model.car.TrafficEvent> trafficEvents;
    public ArrayList<RoadSegment> roadSegments;
    private com.didi.hawiinav.core.model.car.PathItem pathItem;

    /**
     * The lists stay null and marked starts false; equals tolerates null lists but calls equals on
     * roadName, startText, exitText and viaText, so these texts must stay non-null.
     */
    public RouteDetail() {
        tollType = TOLL_NONE;
        tollText = "";
        startText = "";
        marked = false;
        viaText = "";
        exitText = "";
        roadName = "";
    }

    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof RouteDetail) {
            RouteDetail that = (RouteDetail)other;
            // All of these must match before any list is checked; routeKey is dereferenced on the
            // argument's side, so the other object's routeKey must be non-null.
            if (that.tollType == this.tollType && that.routeIndex == this.routeIndex && that.routeId == this.routeId && that.roadName.equals(this.roadName) && that.startText.equals(this.startText) && that.exitText.equals(this.exitText) && that.viaText.equals(this.viaText) && that.routeKey.equals(this.routeKey)) {
                RouteLink otherLink;
                RouteLink link;
                // The lists are compared only when both sides have one; if either side is null the
                // check is skipped, so waypoints null on one side and three links on the other can
                // still be equal.
                if (that.waypoints != null && this.waypoints != null) {
                    if (that.waypoints.size() != this.waypoints.size()) {
                        return false;
                    }

                    int i;
                    for(i = 0; i < that.waypoints.size(); ++i) {
                        otherLink = that.waypoints.get(i);
                        link = this.waypoints.get(i);
                        // A pair passes when both entries are null. The method returns false if
                        // exactly one is null, if the linkIds differ, or if RouteLink.equals
                        // rejects the pair. For example, [a, null] against [a, null] passes, but
                        // [a, null] against [a, b] fails at index 1.
                        if ((otherLink != null || link != null) && (otherLink == null || link == null || !otherLink.linkId.equals(link.linkId) || !otherLink.equals(link))) {
                            return false;
                        }
                    }
                }

                // Same rule as for waypoints; endLinks, guidePoints, traffic events, road
                // segments, totals, tollText, marked, labels, startName and pathItem play no part
                // in equality.
                if (that.startLinks != null && this.startLinks != null) {
                    if (that.startLinks.size() != this.startLinks.size()) {
                        return false;
                    }

                    for(int j = 0; j < that.startLinks.size(); ++j) {
                        otherLink = that.startLinks.get(j);
                        link = this.startLinks.get(j);
                        if ((otherLink != null || link != null) && (otherLink == null || link == null || !otherLink.linkId.equals(link.linkId) || !otherLink.equals(link))) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            // A null or non-RouteDetail argument is handed to the superclass equals.
            return super.equals(other);
        }
    }

    /**
     * Example: setTollMode(2) stores 2 and sets the partial-toll text; setTollMode(5) stores 5 but
     * leaves tollText empty.
     */
    public void setTollMode(int type) {
        this.tollType = type;
        if (this.tollType == TOLL_ALL) {
            this.tollText = "全路段收费";
        } else if (this.tollType == TOLL_PART) {
            this.tollText = "部分路段收费";
        } else {
            this.tollText = "";
        }

    }

    public void setPathItem(com.didi.hawiinav.core.model.car.PathItem item) {
        this.pathItem = item;
    }

    public com.didi.hawiinav.core.model.car.PathItem getPathItem() {
        return this.pathItem;
    }

    @Override
    public void readFrom(DataInputStream in) throws Exception {
    }

    public void parseFromStream(DataInputStream in) throws Exception {
    }

    @Override
    public void writeTo(DataOutputStream out) throws Exception {
    }
}
