/*
 * Holds a driver's device, app, order, timing, position and vehicle data as one record, filled
 * only through the nested builder. Callers chain the builder's setters, each storing one value and
 * returning the same builder, then call build, which hands the builder to the constructor to copy
 * every field across. Fields never set keep Java defaults: null for strings and lists, zero for
 * numbers. The platform field is not taken from the builder, so every record keeps the value given
 * at its declaration.
 */
package com.didi.nav.sdk.driver.upload;

import java.util.List;

public class DriverInfo {

    private String deviceModel;

    private String osVersion;

    private int networkType;

    /**
     * Identifier of the driver.
     */
    private String driverId;

    /**
     * Identifier of the order.
     */
    private String orderId;
    private String sessionId;
    private String appVersion;
    private long timestamp;
    private int accuracy;

    /**
     * These three long times are stored exactly as given; nothing here compares or converts them.
     */
    private long locationTime;
    private long gpsTime;
    private long sendTime;

    /**
     * Holds the same list object the builder received, not a copy, so later changes to the
     * caller's list show up in this record too.
     */
    private List<Integer> routeIds;
    private List<Integer> pointIndexes;

    /**
     * Speed, heading and tilt are floats while longitude and latitude are doubles, so the
     * coordinates keep more precision.
     */
    private float speed;
    private double longitude;
    private double latitude;
    private float heading;
    private float tilt;

    /**
     * Vehicle no.
     */
    private String vehicleNo;

    /**
     * Vehicle model
     */
    private String vehicleType;

    /**
     * Platform is ALWAYS "Android"
     */
    private String platform = "Android";

    /**
     * Driver status
     */
    private int status;

    private int reason;

    private String remark;

    private String extra;

    /**
     * Copies each builder field into this instance one by one; a field added to both classes also
     * needs a line here, or it stays at its default. A null builder throws NullPointerException on
     * the first read. The two lists are assigned by reference, so this record and the builder
     * share them.
     */
    public DriverInfo(DriverInfoBuilder builder) {
        this.deviceModel = builder.deviceModel;
        this.osVersion = builder.osVersion;
        this.networkType = builder.networkType;
        this.driverId = builder.driverId;
        this.orderId = builder.orderId;
        this.sessionId = builder.sessionId;
        this.appVersion = builder.appVersion;
        this.timestamp = builder.timestamp;
        this.accuracy = builder.accuracy;
        this.locationTime = builder.locationTime;
        this.gpsTime = builder.gpsTime;
        this.sendTime = builder.sendTime;
        // These assignments run in a different order from the declarations, but each value goes to
        // its matching field, so the order changes nothing.
        this.pointIndexes = builder.pointIndexes;
        this.routeIds = builder.routeIds;
        this.speed = builder.speed;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.heading = builder.heading;
        this.tilt = builder.tilt;
        this.vehicleNo = builder.vehicleNo;
        this.vehicleType = builder.vehicleType;
        this.status = builder.status;
        this.reason = builder.reason;
        this.remark = builder.remark;
        this.extra = builder.extra;
    }

    /**
     * Builder for the DriverInfo class
     */
    public static class DriverInfoBuilder {
        /**
         * Mirrors the outer class's fields except platform, which the builder has no field or
         * setter for.
         */
        private String deviceModel;

        private String osVersion;

        private int networkType;

        /**
         * Identifier of the driver.
         */
        private String driverId;

        /**
         * Identifier of the order.
         */
        private String orderId;
        private String sessionId;
        private String appVersion;
        private long timestamp;
        private int accuracy;

        private long locationTime;
        private long gpsTime;
        private long sendTime;

        private List<Integer> pointIndexes;
        private List<Integer> routeIds;

        private float speed;
        private double longitude;
        private double latitude;
        private float heading;
        private float tilt;

        /**
         * Vehicle no.
         */
        private String vehicleNo;

        /**
         * Vehicle model
         */
        private String vehicleType;

        /**
         * Driver status
         */
        private int status;

        private int reason;
        private String remark;

        private String extra;

        /**
         * Each setter stores its argument unchecked and returns this builder so calls can chain;
         * setting a field twice keeps the last value.
         */
        public DriverInfoBuilder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public DriverInfoBuilder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public DriverInfoBuilder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public DriverInfoBuilder setDriverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public DriverInfoBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public DriverInfoBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public DriverInfoBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public DriverInfoBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public DriverInfoBuilder setAccuracy(int accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public DriverInfoBuilder setLocationTime(long locationTime) {
            this.locationTime = locationTime;
            return this;
        }

        public DriverInfoBuilder setGpsTime(long gpsTime) {
            this.gpsTime = gpsTime;
            return this;
        }

        public DriverInfoBuilder setSendTime(long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        /**
         * Keeps the list reference as passed; passing null leaves the built record's routeIds
         * null.
         */
        public DriverInfoBuilder setRouteIds(List<Integer> routeIds) {
            this.routeIds = routeIds;
            return this;
        }

        public DriverInfoBuilder setPointIndexes(List<Integer> pointIndexes) {
            this.pointIndexes = pointIndexes;
            return this;
        }

        public DriverInfoBuilder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public DriverInfoBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public DriverInfoBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public DriverInfoBuilder setHeading(float heading) {
            this.heading = heading;
            return this;
        }

        public DriverInfoBuilder setTilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public DriverInfoBuilder setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
            return this;
        }

        public DriverInfoBuilder setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public DriverInfoBuilder setStatus(int status) {
            this.status = status;
            return this;
        }

        public DriverInfoBuilder setReason(int reason) {
            this.reason = reason;
            return this;
        }

        public DriverInfoBuilder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public DriverInfoBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Each call makes a new DriverInfo from the builder's current values, so one builder can
         * produce several records, all sharing the same list objects. Example: set orderId, build,
         * change speed, build again, and the two records have the same orderId but different
         * speeds.
         */
        public DriverInfo build() {
            return new DriverInfo(this);
        }
    }


}
