/*
 * Builds a styled CharSequence from brace-marked text in one left-to-right scan. Plain runs are
 * appended as they are, and each braced run gets its own colour span.
 */
package com.didi.sdk.tools.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public final class HighlightUtil {
    private HighlightUtil() {
    }

    /**
     * Colours each part of {@code text} written in {braces} and drops the braces, e.g. "read {the
     * rules}" shows "read the rules" with "the rules" coloured. An unclosed brace stays as text.
     */
    public static CharSequence highlight(String text, @ColorInt int color) {
        if (text == null) return null;
        SpannableStringBuilder out = new SpannableStringBuilder();
        int from = 0;
        while (true) {
            int open = text.indexOf('{', from);
            // The closing brace is looked for only after the opening one, so nesting is not
            // tracked: in "a{b{c}d" the text "b{c" is coloured and the inner brace is kept.
            int close = open < 0 ? -1 : text.indexOf('}', open + 1);
            if (close < 0) {
                out.append(text, from, text.length());
                return out;
            }
            out.append(text, from, open);
            int start = out.length();
            out.append(text, open + 1, close);
            out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Scanning resumes after the closing brace, so a stray } in plain text is kept.
            from = close + 1;
        }
    }

    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }
}
