/*
 * Holds cache and upload settings as public fields with no methods. Each instance field copies its
 * default from a static field when the object is created. Changing a non-final static therefore
 * affects only instances built afterwards, while each instance's own fields can be tuned without
 * touching the defaults.
 */
package com.didichuxing.mas.sdk.quality.collect.cache;

import java.util.concurrent.TimeUnit;

public class CachePolicy {

    public static final int percentThreshold = 95;

    public static final long delayMillis = 500;
    public static int retryCount = 10;
    public static int maxBytes = 20000;
    public static int usagePercent = 80;

    public static final int initialCapacity = 2;
    public static int maxEntries = 200;
    public static int concurrency = 2;
    public static int batchLimit = 10;

    public static final long intervalMillis = 500;
    /**
     * 300000 ms is five minutes.
     */
    public static long timeoutMillis = 300000;
    /**
     * Thirty days in seconds: 30 × 86400 = 2592000.
     */
    public static final long retentionSeconds = TimeUnit.DAYS.toSeconds(30);

    public boolean pending = false;
    public boolean uploading = false;
    public boolean closed = false;

    /**
     * These initializers read the statics at construction time, so later edits to a static do not
     * reach an existing instance.
     */
    public long timeoutMs = timeoutMillis;
    public int retryLimit = retryCount;
    public int usageLimit = usagePercent;
    public int concurrencyLimit = concurrency;
    public int batchSize = batchLimit;

    public int entryLimit = maxEntries;
    public int byteLimit = maxBytes;

    public boolean flushed = false;
    public boolean dirty = false;

    /**
     * Both percent fields start at the same default of 95 but can be changed apart.
     */
    public int thresholdPercent = percentThreshold;
    public int highWaterPercent = percentThreshold;
    public long delay = delayMillis;

    public String[] tags = null;
    public int maxRetries = 2;

    public String[] extraTags = null;
    public String[] blockedTags = null;

    public long intervalMs = intervalMillis;
    public long retentionPeriod = retentionSeconds;
}
