/*
 * Lazily created singleton that stores a list of TextContent entries and lists of strings by key,
 * and returns a random item from either. Callers fill it through setTextContents and putTexts,
 * then read with getRandomTextContent, getRandomText and hasTexts. Reads made before any fill
 * return null or the empty string.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TextContentManager {
    private List<TextContent> textContents;
    private Map<String, List<String>> textsByKey = new HashMap<>();
    public static final String EMPTY_STRING = "";

    private TextContentManager() {
    }

    public static TextContentManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * runs that only once.
     */
    private static class InstanceHolder {
        static final TextContentManager INSTANCE = new TextContentManager();
    }

    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    public TextContent getRandomTextContent() {
        TextContent content = null;
        if (!CollectionUtil.isEmpty(textContents)) {
            Random random = new Random();
            content = textContents.get(random.nextInt(textContents.size()));
        }
        return content;
    }

    public void putTexts(String key, List<String> texts) {
        // Lists that CollectionUtil.isEmpty rejects are not stored, so they cannot overwrite a key
        // that already has texts.
        if (!CollectionUtil.isEmpty(texts)) {
            textsByKey.put(key, texts);
        }
    }

    public String getRandomText(String key) {
        if (!CollectionUtil.isMapEmpty(textsByKey)) {
            List<String> texts = textsByKey.get(key);
            if (!CollectionUtil.isEmpty(texts)) {
                Random random = new Random();
                // With three texts, nextInt(3) returns 0, 1 or 2, and each index is equally
                // likely.
                return texts.get(random.nextInt(texts.size()));
            }
        }
        // An unknown key, or no keys stored at all, returns the empty string rather than null.
        return EMPTY_STRING;
    }

    public String getRandomHint() {
        // Picks one of two fixed hints by the parity of uptime in milliseconds; for example 1001
        // gives the first and 1002 the second.
        return SystemClock.uptimeMillis() % 2 == 1 ? "搜索天安门" : "导航到天安门";
    }

    public boolean hasTexts(String key) {
        if (!CollectionUtil.isMapEmpty(textsByKey)) {
            List<String> texts = textsByKey.get(key);
            return !CollectionUtil.isEmpty(texts);
        }
        return false;
    }
}
