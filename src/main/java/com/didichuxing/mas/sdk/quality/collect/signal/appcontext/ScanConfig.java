/*
 * Process-wide scan settings kept as static fields, read and changed without creating an instance.
 */
package com.didichuxing.mas.sdk.quality.collect.signal.appcontext;

public class ScanConfig {
    public static boolean enabled = true;
    public static int batchSize = 10;
    public static int maxCount = 10;
    public static int minCount = 1;
    public static int minBatchSize = 1;
    /**
     * 24 × 60 × 60 × 1000 = 86400000 ms (one day), which stays within int range before widening to
     * long.
     */
    public static long retentionMillis = 24 * 60 * 60 * 1000;
    public static final int limit = 10;
    public static final int threshold = 5;
    public static boolean forced = false;
    public static long expiryMillis = 24 * 60 * 60 * 1000;
}
