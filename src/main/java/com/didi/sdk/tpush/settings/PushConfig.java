/*
 * Holds tunable push settings as public mutable fields with fixed defaults. Factory.create returns
 * a fresh instance each time, so changing one config never affects another.
 */
package com.didi.sdk.tpush.settings;

public class PushConfig {

    private static final int WRITE_BUFFER_SIZE = 1024;
    private static final int READ_BUFFER_SIZE = 1024;
    /**
     * Defaults are written as literals, not taken from the private constants, so editing a
     * constant leaves these starting values unchanged.
     */
    public int receiveBufferSize = 1024;
    public int sendBufferSize = 1024;
    private static final int PING_RETRIES = 5;
    private static final int CONNECT_RETRIES = 5;
    public int pingRetryCount = 5;
    public int connectRetryCount = 5;
    private static final int READ_TIMEOUT = 30;
    private static final int THREAD_POOL_SIZE = 3;
    public int socketTimeout = 30;
    public int workerThreadCount = 3;
    private static final int RECONNECT_ATTEMPTS = 5;
    public int reconnectAttempts = 5;
    private static final int MAX_MESSAGE_SIZE = 102400;
    public int maxMessageSize = 102400;
    public int ioBufferSize = 1024;
    private static final int BUFFER_SIZE = 1024;
    public int logLevel = 1;
    private static final int RETRY_COUNT = 5;
    public int loginRetryCount = 5;
    public int ackRetryCount = 5;
    private static final int PING_INTERVAL_SECONDS = 15;
    private static final int CRYPTO_BLOCK_SIZE = 16;
    private static final int SEND_RETRY_MAX = 5;
    public int pingIntervalSeconds = 15;
    public int blockSize = 16;
    private static final int HEARTBEAT_TIMEOUT_SECONDS = 120;
    public int heartbeatIntervalSeconds = 120;
    private static final int CONNECTION_TIMEOUT_SECONDS = 30;
    public int connectTimeoutSeconds = 30;
    private static final int KEY_LENGTH = 16;
    public int keyLength = 16;
    private static final int PACKET_MAX_SIZE = 128;
    public int maxPayloadSize = 128;
    private static final int CORE_POOL_SIZE = 1;

    /**
     * create just calls the no-argument constructor, so every result starts at the field defaults
     * shown above.
     */
    public static class Factory {
        public static PushConfig create() {
            return new PushConfig();
        }
    }

}
