/*
 * Holds shared string constants plus helpers that check for null or empty strings and trim a
 * trailing comma.
 */
package com.ixtatia.mbevcorekit.util;

import android.support.annotation.Nullable;

public class StringsUtil {
    public static final String EMPTY_STRING = "";
    public static final String PERCENT = "%";
    public static final String OPEN_BRACKET = "(";
    public static final String CLOSE_BRACKET = ")";
    public static final String HYPHEN = " - ";
    public static final String SLASH = "/";
    public static final String PRICE_VALUE_PLACEHOLDER = "price_value_placeholder";
    public static final String ZERO = "0";
    public static final String SPACE = " ";
    public static final String DATE_DASH = "-";
    public static final String COLON = " : ";
    public static final String NEW_LINE_CHARACTER = "\n";
    public static final String LESS_THAN_SIGN_FOR_MAX_VALUE = "<";
    public static final String GREATER_THAN_SIGN_FOR_MIN_VALUE = ">";
    public static final String SEPARATOR = ", ";
    public static final String UNDER_SCORE = "_";
    public static final String DOT = ".";
    public static final String PLUS = "+";
    public static final String PIPE = " | ";
    public static final String DECIMAL_FORMATER = "#.#";

    /**
     * Throws so this constants holder is never instantiated.
     */
    private StringsUtil() {
        throw new IllegalStateException();
    }

    /**
     * Only null and length zero count as empty; a whitespace-only string such as " " returns
     * false.
     */
    public static boolean isNullOrEmpty(@Nullable String string) {
        if (string == null || string.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Null or empty input returns EMPTY_STRING. Otherwise the method removes one final comma and
     * the whitespace around it, and commas elsewhere stay: "a, b , " becomes "a, b", and "a,,"
     * becomes "a,".
     */
    public static String removeTrailingCommaFromString(String string) {
        if (StringsUtil.isNullOrEmpty(string))
            return EMPTY_STRING;
        return string.replaceAll("\\s*,\\s*$", "");
    }
}
