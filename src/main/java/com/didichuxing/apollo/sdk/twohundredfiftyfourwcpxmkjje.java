package com.didichuxing.apollo.sdk;

/** A toggle's params: the value under a key, or the default. */
public interface twohundredfiftyfourwcpxmkjje {
    <T> T twohundredfiftyfourwenuviuxd(String key, T defaultValue);
}
