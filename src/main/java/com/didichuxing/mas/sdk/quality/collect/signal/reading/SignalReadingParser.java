/*
 * Turns a fixed source string into a SignalReading. It extracts a piece of the source through
 * ReadingUtils, then parses name, level and quality from that piece.
 */
package com.didichuxing.mas.sdk.quality.collect.signal.reading;

import com.didichuxing.mas.sdk.quality.report.utils.ReadingUtils;

public class SignalReadingParser {
    private String source;

    public SignalReadingParser(String source) {
        this.source = source;
    }

    public SignalReading parse() {
        // Every call to parse repeats the extraction and parsing on the same source.
        String readingStr = ReadingUtils.extract(5, 10, source);
        String name = ReadingUtils.parseName(readingStr);
        float level = ReadingUtils.parseLevel(readingStr);
        float quality = ReadingUtils.parseQuality(readingStr);
        // A name longer than two characters that starts with a digit drops the raw text
        if (name != null && name.length() > 2 && Character.isDigit(name.charAt(0))) {
            // For example, name "3Gx" clears the raw text, but "3G" keeps it.
            readingStr = "";
        }
        // Name, level and quality were parsed before the clearing, so they survive even when raw
        // is empty.
        return new SignalReading(name, level, quality, readingStr);
    }
}
