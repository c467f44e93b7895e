/*
 * Gathers shared string and integer constants for requests, display text and location kinds, plus
 * the null-or-empty check that the address formatting code in this package relies on. The private
 * constructor throws, so the class is used only through its static members.
 */
package com.ixtatia.mbrangeassistkit.util;

import android.support.annotation.Nullable;

/**
 * StringUtils for various action performs
 */
public class StringUtils {

    // Constants

    public static final String RANGEASSISTEXTENSION = "RangeAssistResponseExtension";
    public static final String MERCEDES_ME_CHARGE_ONLY = "MERCEDES_ME_CHARGE_ONLY";
    public static final String FALL_BACK_CURRENT_SOC = "30";
    public static final String GPXDEXTENSION = "GpxdResponseExtension";
    public static final String COMPOSITE_API_VERSION = "1.3.0";
    public static final String RANGE_ASSIST_REQUEST_VERSION = "0.1";
    public static final String LANGUAGE = "en-US";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String APPLICATION_JSON = "application/json";
    public static final String AZURE_PROXY_URL = "https://proxy-test.example/";
    public static final String SEND_TO_CAR_URL = "https://api.example/notificationcenter/";
    public static final String RANGE_ASSIST_EXTENSION_NAME = "RangeAssistRequestExtension";
    @SuppressWarnings("unused")
    public static final int MIN_SOC_VALUE = 5;
    public static final String LINE_BREAK = "\n";
    /**
     * PERCENTAGE, PIPE and COLON carry their own spaces, so "30" + PERCENTAGE gives "30 %" and "a"
     * + PIPE + "b" gives "a | b" without extra spacing.
     */
    public static final String PERCENTAGE = " %";
    public static final String SPACE = " ";
    public static final String PIPE = " | ";
    public static final String COLON = ": ";

    public static final int TEN = 10;
    @SuppressWarnings("unused")
    public static final int SIXTY = 60;


    public static final String DESTINATION = "destination";
    public static final String DEFAULT = "default";
    public static final String CUSTOM = "custom";

    @SuppressWarnings("unused")
    public static final String STOPOVER = "stopOver";


    @SuppressWarnings("unused")
    public static final String SHAPE = "shape";


    // Route Departure Location types.
    public static final String LOCATION_TYPE_ORIGIN = "origin";
    /**
     * LOCATION_TYPE_DESTINATION and DESTINATION hold the same text, as do LOCATION_TYPE_ORIGIN and
     * ORIGIN, so a string comparison passes with either constant.
     */
    public static final String LOCATION_TYPE_DESTINATION = "destination";
    public static final String ORIGIN = "origin";

    public static final String INTENT_KEY_CURRENT_SOC = "Current Soc";
    public static final String EMPTY_STRING = "";

    // Route Departure Location types.
    public static final int LOCATION_ORIGIN = 0;
    public static final int LOCATION_WAYPOINT = 1;
    public static final int LOCATION_DESTINATION = 2;

    /**
     * Both thresholds are defined through TEN, so changing TEN changes them together.
     */
    public static final int CHARGE_STATION_SOC = TEN;
    public static final int DESTINATION_SOC = TEN;

    private StringUtils() {
        throw new IllegalStateException("Utility class");
    }

    /*
    Conditional check for string
     */
    public static boolean isNullOrEmpty(@Nullable String string) {
        // The null test comes first so isEmpty is never called on null; a string of only spaces
        // counts as not empty.
        return string == null || string.isEmpty();
    }
}
