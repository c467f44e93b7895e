package com.ixtatia.mm.android.util;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.pmw.tinylog.Logger;

/**
 * Utility class to handle time conversions to and from the following formats:
 * <ul>
 * <li>If int value, in the form of {@code hourOfDay} or {@code minuteOfHour}</li>
 * <li>If long value, in milliseconds of day or as a timestamp in milliseconds</li>
 * <li>If String value, in ISO 8601 time format</li>
 * </ul>
 */
public class TimeUtil {

    /**
     * Portion of the day in minutes, if you think about dividing the day into 24*60 equal pieces, if
     * you picked a random time it'd have a number between 0 and 24*60 minutes.
     *
     * @return Portion of day in minutes
     */
    public static int currentMinuteOfDay() {
        Calendar calendar = Calendar.getInstance();
        // Ranges from 0 to 1439 and uses the device's default time zone.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Get seconds of day based on {@code hourOfDay} and {@code minuteOfHour}.
     * <br><br><strong>Note:</strong> The function does not convert 24 hour format to 12 hour.
     * @param hourOfDay Hour of day
     * @param minuteOfHour Minute of hour
     * @return Seconds of day
     */
    public static int toSecondsOfDay(int hourOfDay, int minuteOfHour) {
        // Joda rejects an hour outside 0-23 or a minute outside 0-59, so 24:00 cannot be
        // expressed. For example, (7, 30) gives 27000.
        final Period period = new Period(LocalTime.MIDNIGHT, new LocalTime(hourOfDay, minuteOfHour));
        return period.toStandardSeconds().getSeconds();
    }

    public static int hourOfDay(long millisOfDay) {
        // A day's milliseconds (86,400,000) fit in an int. plusMillis wraps past midnight, so
        // 90,000,000 gives hour 1.
        final LocalTime time = LocalTime.MIDNIGHT.plusMillis((int) millisOfDay);
        return time.getHourOfDay();
    }

    public static String formatWalkEta(int durationSeconds) {
        // For example, 3725 s gives 1 hour and 2 minutes. Leftover seconds are dropped.
        final int hours = (int) Math.floor(durationSeconds / 3600f);
        final int minutes = (int) Math.floor((durationSeconds % 3600) / 60f);
        if (hours > 0) {
            return AppResources.getFormattedString(R.string.Location_WalkETA_WithHours_Android, hours, minutes);
        } else {
            return AppResources.getFormattedString(R.string.Location_WalkETA_Android, minutes);
        }
    }

    /**
     * Format time with a short or long pattern depending on shortFormat.
     *
     * @param millisOfDay Milliseconds of day
     * @param shortFormat If short format then it uses a two digit hour, else a single digit hour where possible
     * @param includeAmPm Include AM or PM in result, ignored in 24 hour mode
     * @return Formatted time.
     */
    public static String formatTime(long millisOfDay, boolean shortFormat, boolean includeAmPm) {
        // In 24-hour mode the meridiem is always left out, whatever includeAmPm says.
        if (is24HourFormat()) {
            return formatLocalTime(LocalTime.MIDNIGHT.plusMillis((int) millisOfDay), shortFormat, false);
        }else {
            return formatLocalTime(LocalTime.MIDNIGHT.plusMillis((int) millisOfDay), shortFormat, includeAmPm);
        }
    }

    public static String weekdayName(DynamicVehicleData.Weekday weekday) {
        return formatWeekday(weekday,"EEEE");
    }

    private static String formatWeekday(DynamicVehicleData.Weekday weekday, String pattern) {
        SimpleDateFormat dayFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        // Setting DAY_OF_WEEK moves within the current week. Only the weekday name is printed, so
        // the actual date does not matter. A null weekday throws from the switch.
        switch (weekday) {
            case MONDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case TUESDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                break;
            case WEDNESDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                break;
            case THURSDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                break;
            case FRIDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                break;
            case SATURDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                break;
            case SUNDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
            default:
                return "";
        }

        return dayFormat.format(calendar.getTime());
    }

    /**
     * Formats the time (hour of day and minute of hour) from a timestamp.
     *
     * The locale of the output is set to machine locale.
     *
     * @param timestamp The timestamp to be formatted, as the number of milliseconds since January 1, 1970.
     * @return Hour of Day and Minute of Hour in string form in 24 hour format if in 24 hour format mode
     * or in AM/PM format if in 12 hour format mode.
     */
    public static String formatTimestampTime(Long timestamp) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateFormatUtils.toMillis(timestamp));
        // The pattern follows the device's 12/24-hour setting, so 13:05 prints as "13:05" or as
        // "1:05" plus the locale's PM marker.
        String pattern = android.text.format.DateFormat.is24HourFormat(OscarApplication.getInstance().getApplicationContext()) ? "H:mm" : "h:mm a";
        SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return timeFormat.format(calendar.getTime());
    }

    /**
     * Format UTC date timestamp to a simple date in machine locale.
     *
     * @param timestamp UTC date time value
     * @return Simplified date in machine locale
     */
    public static String formatUtcTimestamp(String timestamp) {
        try {
            // The string is parsed as ISO 8601 in UTC. Malformed text throws
            // IllegalArgumentException and yields "".
            final DateTime dateTime = new DateTime(timestamp, DateTimeZone.UTC);
            return formatDate(dateTime.toDate(), false);
        } catch (IllegalArgumentException iae) {
            Logger.error("Date could not be parsed invalid String (timestamp)", iae);
            return "";
        }
    }

    /**
     * isUTC picks the zone used for display. formatUtcTimestamp passes false and so shows the
     * instant in the device zone. formatDateTimestamp passes true.
     */
    private static String formatDate(Date date, boolean isUTC) {
        if (date == null) {
            return "";
        }

        try {
            return isUTC ? DateFormatUtils.formatTime(date,TimeZone.getTimeZone("UTC")) : DateFormatUtils.formatTime(date,TimeZone.getDefault());
        } catch (IllegalArgumentException iae){
            Logger.error("Date could not be parsed invalid timeStamp", iae);
        }
        return "";
    }

    @NonNull
    private static String formatWithPattern(LocalTime time, String pattern) {
        // Lowercasing turns "PM" into "pm".
        return time.toString(pattern).toLowerCase();
    }

    public static String formatLocalTime(LocalTime time, boolean shortFormat, boolean includeMeridiem) {
        String pattern;
        // The long form uses a single-digit hour. The short form uses two digits. In 12-hour mode
        // without a meridiem the short form uses HH, so 13:05 prints as "13:05" rather than
        // "01:05".
        if (is24HourFormat() && !shortFormat) {
            pattern = "H:mm";
        } else if(!is24HourFormat() && !shortFormat){
            pattern = "h:mm";
        } else if ( (is24HourFormat() && shortFormat) || (!is24HourFormat() && !includeMeridiem)) {
            pattern = "HH:mm";
        } else {
            pattern = "hh:mm";
        }

        if (includeMeridiem) {
            pattern += " a";
        }

        return formatWithPattern(time, pattern);
    }

    public static int minuteOfHour(long millisOfDay) {
        final LocalTime time = LocalTime.MIDNIGHT.plusMillis((int) millisOfDay);
        return time.getMinuteOfHour();
    }

    public static long durationMillis(int hourOfDay, int minuteOfHour) {
        final int durationSeconds = TimeUtil.toSecondsOfDay(hourOfDay, minuteOfHour);
        return TimeUnit.SECONDS.toMillis(durationSeconds);
    }

    public static String shortWeekdayName(DynamicVehicleData.Weekday weekday) {
        return formatWeekday(weekday,"EE");
    }

    public static String formatDateTimestamp(Long timestamp) {
        if (timestamp == null) {
            return "";
        }

        try {
            final DateTime dateTime = new DateTime(DateFormatUtils.toMillis(timestamp), DateTimeZone.UTC);
            return formatDate(dateTime.toDate(), true);
        } catch (java.lang.NumberFormatException nfe){
            Logger.error("NumberFormatException: Long Date could not be parsed!", nfe);
        } catch (IllegalArgumentException iae){
            Logger.error("Date could not be parsed invalid Long (timeStamp)", iae);
        }
        return "";
    }

    public static String formatCurrentDate(String format) {
        // Locale.US keeps digits and names independent of the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        Date date = new Date();

        return dateFormat.format(date);
    }

    private static boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(OscarApplication.getInstance());
    }

    /**
     * parse TimeInString and return the hour of day
     * @param timeInString time formatted in HH:mm:ss, e.g. 13:12:11
     * @return hour of day
     */
    public static int parseHourOfDay(String timeInString) {
       // Accepts "13:12" as well as "13:12:11". A parse error propagates to the caller.
       return LocalTime.parse(timeInString).getHourOfDay();
    }

    /**
     * format hour and minute into time String HH:mm
     * @param hourOfDay
     * @param minuteOfHour
     * @return time formatted in HH:mm, e.g. 15:25
     */
    public static String formatHourMinute(int hourOfDay, int minuteOfHour) {
        return LocalTime.parse(hourOfDay + ":" + minuteOfHour).toString("HH:mm");
    }

    /**
     * parse TimeInString and return the minute of hour
     * @param timeInString time formatted in HH:mm:ss, e.g. 13:12:11
     * @return minute of hour
     */
    public static int parseMinuteOfHour(String timeInString) {
        return LocalTime.parse(timeInString).getMinuteOfHour();
    }

    /**
     *
     * @param timeInString it supports short format "HH:mm" and long format "HH:mm:ss"
     * @return time formatted in hh:mm a in 12 hour mode, else the given string
     */
    public static String formatTo12or24(String timeInString) {
        if (!is24HourFormat()) {
            // For example, "13:12" becomes "01:12 PM" in an English locale. This keeps the leading
            // zero and an uppercase marker, unlike formatLocalTime.
            return LocalTime.parse(timeInString).toString("hh:mm a");
        } else {
            return timeInString;
        }
    }
}
