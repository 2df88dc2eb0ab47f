/*
 * Immutable host and port pair; the single constructor always replaces the -1 port default.
 */
package com.didi.sdk.tpush.settings;

public class ServerAddress {

    private String host;
    private int port = -1;

    public ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
