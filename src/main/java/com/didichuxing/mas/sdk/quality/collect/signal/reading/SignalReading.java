/*
 * Value holder for one parsed signal reading. The constructor is package-private, so readings can
 * only be built within this package.
 */
package com.didichuxing.mas.sdk.quality.collect.signal.reading;

public class SignalReading {
    private String name;
    private float level;
    private float quality;
    private String raw;

    public String getName() { return name; }
    public String getRaw() { return raw; }
    public float getLevel() { return level; }
    public float getQuality() { return quality; }

    /**
     * Fields have no setters, so values are fixed once constructed.
     */
    SignalReading(String name, float level, float quality, String raw) {
        this.name = name;
        this.level = level;
        this.quality = quality;
        this.raw = raw;
    }
}
