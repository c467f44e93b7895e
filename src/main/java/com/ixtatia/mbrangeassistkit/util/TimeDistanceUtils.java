package com.ixtatia.mbrangeassistkit.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility functions for pre-defined utility constants for time and distance units
 */
public class TimeDistanceUtils {
    private static final int THOUSAND = 1000;
    private static final int SIXTY = 60;
    private static final String DISTANCE_FORMAT_IN_KM = "%d km";
    private static final String DISTANCE_FORMAT_IN_MILES = "%d mi";
    /**
     * This is the number of metres in an international mile.
     */
    private static final double LENGTH_DIVISOR = 1609.344;
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String TIME_FORMAT_IN_HOURS_AND_MINUTES = "%d h %d min";
    private static final String TIME_FORMAT_IN_MINUTES = "%d min";
    private static final String TIME_FORMAT_IN_HOURS = "%d h";

    private TimeDistanceUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * To convert given meter to kilometer
     *
     * @param meter meter
     * @return conversion from meter to kilometer
     */
    public static String convertMeterToKM(double meter) {
        // The cast applies before the division, so the result is truncated: 1999.9 m gives "1 km".
        return String.format(Locale.getDefault(), DISTANCE_FORMAT_IN_KM, (long) meter / THOUSAND);
    }

    /**
     * Format given meter to miles
     *
     * @param meter meters
     * @return converted to miles
     */
    public static String convertMeterToMiles(double meter) {
        // The cast truncates toward zero: 3000 m is 1.86 mi and gives "1 mi".
        return String.format(Locale.getDefault(), DISTANCE_FORMAT_IN_MILES, (int) (meter / LENGTH_DIVISOR));
    }


    /**
     * Method to format given time in seconds into well readable string format in hours
     * and minutes.
     *
     * @param timeInSec time in seconds
     * @return time in hours and minutes
     */
    public static String convertSecondsToHourMinutes(long timeInSec) {
        // Leftover seconds are dropped: 59 s gives "0 min", 3660 s gives "1 h 1 min" and 7200 s
        // gives "2 h".
        long totalMinutes = timeInSec / SIXTY;
        long hours = totalMinutes / SIXTY;
        long minutes = totalMinutes % SIXTY;
        if (hours == 0) {
            return String.format(Locale.getDefault(), TIME_FORMAT_IN_MINUTES, minutes);
        } else {
            if (minutes == 0) {
                return String.format(Locale.getDefault(), TIME_FORMAT_IN_HOURS, hours);
            } else {
                return String.format(Locale.getDefault(), TIME_FORMAT_IN_HOURS_AND_MINUTES, hours, minutes);
            }
        }
    }

    public static String getFormattedDateForSendToCar(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);

    }
}
