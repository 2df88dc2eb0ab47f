/*
 * Gathers the settings for a push connection. Callers set values on a Builder through chained
 * setters, and build hands that builder to the constructor, which copies every field into a new
 * ConnectionParams. DeviceInfo.collect reads device and network details from a Context, and the
 * result can be stored with setDeviceInfo. No value is checked, so any field never set stays null
 * or zero.
 */
package com.didi.sdk.tpush.settings;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.util.DeviceUtil;
import com.didichuxing.security.safecollector.DeviceSecurityInfo;

public final class ConnectionParams {

    public Context context;
    public String appKey;
    public String userId;
    public int port;
    public String serverHost;
    public ServerAddress primaryServer;
    public ServerAddress backupServer;
    public double latitude;
    public double longitude;
    public String region;
    public String zone;
    public DeviceInfo deviceInfo;

    /**
     * Public, so any Builder can be passed in directly; object fields are assigned by reference,
     * so a DeviceInfo or ServerAddress stays shared with the builder and later changes to it show
     * in both.
     */
    public ConnectionParams(Builder builder) {
        this.context = builder.context;
        this.appKey = builder.appKey;
        this.userId = builder.userId;
        this.port = builder.port;
        this.serverHost = builder.serverHost;
        this.primaryServer = builder.primaryServer;
        this.backupServer = builder.backupServer;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.region = builder.region;
        this.zone = builder.zone;
        this.deviceInfo = builder.deviceInfo;
    }

    /**
     * Plain holder of device details whose fields stay public and mutable after collect fills
     * them.
     */
    public static class DeviceInfo {
        public String platform;
        public String appId;
        public String[] networkInfo;
        public String macAddress;
        public String ipAddress;
        public String osVersion;
        public String deviceId;

        public static DeviceInfo collect(Context context) {
            DeviceInfo info = new DeviceInfo();
            // This array supplies the IP address at index 0 and the MAC address at index 1, so it
            // must hold at least two elements or the reads below throw.
            String[] networkInfoArr = DeviceUtil.getNetworkInfo(context);
            info.platform = "android";
            info.appId = DeviceSecurityInfo.getAppId(context);
            // networkInfo keeps the array from a second call, not the one read above.
            info.networkInfo = DeviceUtil.getNetworkInfo(context);
            // A null entry becomes an empty string, so neither address field is left null.
            info.macAddress = networkInfoArr[1] == null ? "" : networkInfoArr[1];
            info.ipAddress = networkInfoArr[0] == null ? "" : networkInfoArr[0];
            info.osVersion = Build.VERSION.RELEASE;
            info.deviceId = DeviceUtil.getDeviceId(context);
            return info;
        }

    }

    /**
     * Each setter returns the same builder so calls chain, as in new
     * Builder().setContext(ctx).setPort(8080).build(); build can run again and makes a new object
     * from the current values each time.
     */
    public static class Builder {
        public Context context;
        public String appKey;
        public String userId;
        public int port;
        public String serverHost;
        public ServerAddress primaryServer;
        public ServerAddress backupServer;
        public double latitude;
        public double longitude;
        /**
         * Unlike the other fields these are private, so only setRegion and setZone fill them; the
         * outer constructor can still read them because Java lets an enclosing class reach a
         * nested class's private members.
         */
        private String region;
        private String zone;
        public DeviceInfo deviceInfo;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setServerHost(String serverHost) {
            this.serverHost = serverHost;
            return this;
        }

        public Builder setBackupServer(ServerAddress backupServer) {
            this.backupServer = backupServer;
            return this;
        }

        public Builder setPrimaryServer(ServerAddress primaryServer) {
            this.primaryServer = primaryServer;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setZone(String zone) {
            this.zone = zone;
            return this;
        }

        public Builder setDeviceInfo(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public ConnectionParams build() {
            return new ConnectionParams(this);
        }
    }

}
