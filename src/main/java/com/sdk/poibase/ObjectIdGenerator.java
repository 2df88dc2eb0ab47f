/*
 * Builds a 16-byte identifier and returns it as 32 lowercase hex characters. Bytes 0–3 come from
 * the IP address, bytes 4–7 from the current time in seconds, bytes 8–11 from the process id, and
 * bytes 12–15 from a counter shared by all threads.
 */
package com.sdk.poibase;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class ObjectIdGenerator {
    /**
     * Starts at a random value and is advanced atomically; on overflow getAndIncrement wraps to
     * Integer.MIN_VALUE.
     */
    private static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    private ObjectIdGenerator() {
    }

    public static String generate(InetAddress addr) {
        byte[] oid = new byte[16];

        // first 4 bytes are of the ip address
        byte[] ip;

        // A null address falls back to four random bytes.
        if (addr != null) {
            ip = com.peltelin.driver.util.NetworkUtils.getAddressBytes(addr);
        } else {
            ip = new byte[4];
            new SecureRandom().nextBytes(ip);
        }

        System.arraycopy(ip, 0, oid, 0, ip.length);

        // next 4 bytes are of the timestamp
        int timestamp = (int) ((System.currentTimeMillis() / 1000) & 0xffffffff);
        // Written big-endian with the high byte first, so a timestamp of 0x12345678 gives bytes 12
        // 34 56 78.
        oid[4] = (byte) ((timestamp >> 24) & 0xff);
        oid[5] = (byte) ((timestamp >> 16) & 0xff);
        oid[6] = (byte) ((timestamp >> 8) & 0xff);
        oid[7] = (byte) (timestamp & 0xff);

        // next 4 bytes are of the process id
        int pid = android.os.Process.myPid();
        oid[8] = (byte) ((pid >> 24) & 0xff);
        oid[9] = (byte) ((pid >> 16) & 0xff);
        oid[10] = (byte) ((pid >> 8) & 0xff);
        oid[11] = (byte) (pid & 0xff);

        // last 4 bytes are of the counter
        int c = counter.getAndIncrement();
        oid[12] = (byte) ((c >> 24) & 0xff);
        oid[13] = (byte) ((c >> 16) & 0xff);
        oid[14] = (byte) ((c >> 8) & 0xff);
        oid[15] = (byte) (c & 0xff);

        return toHex(oid);
    }

    private static String toHex(byte[] bytes) {
        int numBytes = bytes.length;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < numBytes; i++) {
            // The mask keeps negative bytes to two digits, so -1 prints as "ff" rather than
            // "ffffffff".
            sb.append(String.format("%02x", bytes[i] & 0xff));
        }

        return sb.toString();
    }
}
