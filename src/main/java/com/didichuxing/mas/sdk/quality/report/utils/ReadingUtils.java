/*
 * extract cuts a reading out of a longer record, and the parse methods read the reading's first
 * three fields by position. Every method accepts null or short input and returns "" or NaN instead
 * of throwing.
 */
package com.didichuxing.mas.sdk.quality.report.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a signal reading out of a comma-separated source record. The reading is the fields from
 * index {@code from} up to {@code to}: name, level, quality, then raw extras.
 */
public final class ReadingUtils {
    private ReadingUtils() {
    }

    /** The fields [from, to) of the source joined by commas; "" when the source has none of them. */
    public static String extract(int from, int to, String source) {
        if (source == null) {
            return "";
        }
        // The -1 limit keeps trailing empty fields, so positions stay aligned: "a,b,," splits into
        // four fields, not two.
        String[] fields = source.split(",", -1);
        List<String> reading = new ArrayList<>();
        // Both bounds are clamped. For example, from 2 and to 9 on a five-field record take
        // indices 2 to 4, and from >= to yields "".
        for (int i = Math.max(from, 0); i < Math.min(to, fields.length); i++) {
            reading.add(fields[i].trim());
        }
        return String.join(",", reading);
    }

    public static String parseName(String reading) {
        return field(reading, 0);
    }

    public static float parseLevel(String reading) {
        return number(field(reading, 1));
    }

    public static float parseQuality(String reading) {
        return number(field(reading, 2));
    }

    private static String field(String reading, int index) {
        String[] fields = reading == null ? new String[0] : reading.split(",", -1);
        return index < fields.length ? fields[index].trim() : "";
    }

    /** The field as a number, or NaN when it is none. */
    private static float number(String field) {
        try {
            // A blank or non-numeric field throws NumberFormatException and so reads as NaN, which
            // callers can tell apart from a real 0.
            return Float.parseFloat(field);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }
}
