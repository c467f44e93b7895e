package com.ixtatia.mm.android.util;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

import org.pmw.tinylog.Logger;

public class Strings {

    /**
     * Returns "" instead of throwing when the pattern does not fit one int. For example, "%.2f" or
     * "%d %d" fails, while "%d" formats normally.
     */
    public static String formatInt(String stringResource, int value) {
        try {
            return String.format(stringResource, value);
        } catch (IllegalFormatException e) {
            Logger.error("InvalidSocException: " + e.toString());
            return "";
        }
    }

    /**
     * Return the widest string given a bunch of input strings and a font style.
     * @param strings the input strings
     * @param tf the Typeface
     * @return the string with the greatest measured width
     */
    public static String widestString(String[] strings, Typeface tf) {
        // Because of the strict comparison, the first of several equally wide strings wins. An
        // empty array, or only zero-width strings, returns "". With a null typeface, the paint's
        // default is kept.
        float widest = 0;
        String res = "";

        TextPaint paint = new TextPaint();
        if (tf != null) {
            paint.setTypeface(tf);
        }
        for (String s : strings) {
            float distance = paint.measureText(s);
            if (distance > widest) {
                widest = distance;
                res = s;
            }
        }
        return res;
    }

    public static List<String> asList(String... values) {
        final List<String> results = new ArrayList<>();
        // The values are copied into an ArrayList, so the result can grow, unlike the fixed-size
        // Arrays.asList view.
        results.addAll(Arrays.asList(values));
        return results;
    }

    public static boolean isNullOrEmpty(@Nullable String in) {
        return in == null || in.isEmpty();
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(@Nullable String in) {
        return in == null || in.trim().isEmpty();
    }

    public static boolean isBlankOrNullLiteral(@Nullable String in){
        // Also treats the literal four-character text "null" as blank.
        return isNullOrEmpty(in) || in.equals("null");
    }
}
