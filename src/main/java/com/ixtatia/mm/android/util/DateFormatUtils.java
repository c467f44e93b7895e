/*
 * Static helpers that convert between epoch milliseconds, "yyyy-MM-dd" strings and texts shaped by
 * the device locale. Several helpers log parse failures and return null, or an empty string for
 * the minute offset, instead of throwing. The localized patterns come from the application
 * context's date and time settings, so those helpers need the application instance to exist.
 */
package com.ixtatia.mm.android.util;

import android.text.format.DateFormat;

import com.ixtatia.mm.android.OscarApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.pmw.tinylog.Logger;

public class DateFormatUtils {

    private DateFormatUtils() {}

    /**
     * Parses the date in the default time zone. With atStartOfDay the result is that day's
     * midnight; otherwise it is the day's last millisecond, midnight plus 86,400,000 − 1 =
     * 86,399,999 ms. Unparseable text is logged and returns null.
     */
    public static Long parseDateToMillis(String stringDate, boolean atStartOfDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try{
            Date date = sdf.parse(stringDate);
            if (atStartOfDay) {
                return date.getTime();
            }
            return date.getTime() + (TimeUnit.DAYS.toMillis(1) - 1);
        }
        catch (ParseException pe){
            Logger.error(pe, pe.getMessage());
            return null;
        } 
    }

    /**
     * Formats the epoch millis as "yyyy-MM-dd" in the device's default time zone.
     */
    public static String formatDate(Long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try{
            calendar.setTimeInMillis(date);
            return sdf.format(calendar.getTime());
        }
        catch (NumberFormatException e){
            Logger.error(e, e.getMessage());
            return null;
        }
    }

    /**
     * Formats ts with the localized date-time pattern, parses that text back into a Date, and
     * formats it again with the default time zone. Any exception is logged. If the failure comes
     * after the first formatting, the first text is returned. If it comes before, the result is
     * null.
     */
    public static String formatTimestamp(long ts) {
        String formatted = null;
        try {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // timestamps given in seconds are converted to milliseconds
            cal.setTimeInMillis(normalizeToMillis(ts));
            String format = getLocalizedDateTimePattern();
            formatted = DateFormat.format(format, cal.getTimeInMillis()).toString();
            Date serverDate = new SimpleDateFormat(format).parse(formatted);

            SimpleDateFormat defaultFormatter = new SimpleDateFormat(format);
            defaultFormatter.setTimeZone(TimeZone.getDefault());
            formatted = defaultFormatter.format(serverDate);
        }
        catch (Exception e) {
            Logger.error(e, e.getMessage());
        }
        return formatted;
    }

    /**
     * Adds minutesToAdd to a fixed UTC base and shows only the time of day, in UTC. For example,
     * 90 minutes gives 01:30, spelled according to formatTime's pattern rules.
     */
    public static String formatOffsetMinutes(Integer minutesToAdd) {
        try {
            // keeps the ParseException handler below valid for the compiler
            if (false) {
                throw (ParseException) null;
            }
            // offset in minutes from 2010-01-01 UTC
            Date baseDate = new DateTime("2010-01-01T00:00:00.000Z", DateTimeZone.UTC).toDate();
            Calendar baseDateCalendar = Calendar.getInstance();
            baseDateCalendar.setTime(baseDate);

            baseDateCalendar.add(Calendar.MINUTE, minutesToAdd);
            return formatTime(new Date(baseDateCalendar.getTimeInMillis()), TimeZone.getTimeZone("UTC"));
        } catch(ParseException pe){
            Logger.error("Date could not be parsed!", pe);
            return "";
        }
    }

    /**
     * Uses Joda's medium date style for the default locale.
     */
    public static String formatMediumDate(DateTime dateTime) {
        return dateTime.toString(DateTimeFormat.mediumDate());
    }

    public static String formatMediumDateTime(DateTime dateTime) {
        return dateTime.toString(DateTimeFormat.mediumDateTime());
    }

    /**
     * Expects epoch millis written as a decimal string. Non-numeric text, and null, make
     * Long.parseLong throw NumberFormatException, which is logged and gives null.
     */
    public static Calendar parseCalendar(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTimeInMillis(Long.parseLong(date));
            return cal;
        }
        catch (NumberFormatException e) {
            Logger.error(e, e.getMessage());
            return null;
        }
    }

    /**
     * A timestamp with ten digits is taken as seconds since epoch and converted to milliseconds;
     * any other value is returned unchanged.
     * @param millis milliseconds since epoch time, or seconds since epoch time
     * @return milliseconds since epoch time in any case
     */
    public static long normalizeToMillis(long millis) {
        // The digit count comes from log10. For 1,500,000,000: log10 ≈ 9.18, cast to 9, plus 1
        // gives 10, so the value is taken as seconds and becomes 1,500,000,000,000 ms. For zero or
        // negative input, log10 is -Infinity or NaN, the count is never 10, and the value is
        // returned unchanged.
        long digits = (long) Math.log10(millis) + 1;
        if (digits == 10) {
            return toMillis(millis);
        }
        return millis;
    }

    public static String getLocalizedDatePattern() {
        // The cast relies on the platform returning a SimpleDateFormat for the device's short date
        // format.
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateFormat(OscarApplication.getInstance().getApplicationContext());

        return sdf.toLocalizedPattern();
    }

    public static String getLocalizedTimePattern() {
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getTimeFormat(OscarApplication.getInstance().getApplicationContext());

        return sdf.toLocalizedPattern();
    }

    public static String getLocalizedDateTimePattern() {
        String datePattern = getLocalizedDatePattern();
        String timePattern = getLocalizedTimePattern();

        // For example, a date pattern "dd.MM.yyyy" and a time pattern "HH:mm" give "dd.MM.yyyy,
        // HH:mm".
        return datePattern + ", " + timePattern;
    }

    public static long toMillis(long ts) {
        return TimeUnit.SECONDS.toMillis(ts);
    }

    /**
     * For an English default country the pattern is always 12-hour with seconds, whatever the
     * device's 24-hour setting. Other locales follow that setting. A null timeZone keeps the
     * formatter's default zone.
     */
    public static String formatTime(Date time, TimeZone timeZone) {
        String formatString;
        if(LanguageHelper.isEnglishDefaultCountry()){
            formatString = "hh:mm:ss a";
        } else {
            boolean is24h = DateFormat.is24HourFormat(OscarApplication.getInstance().getApplicationContext());
            formatString = is24h? "HH:mm" : "hh:mm a";
        }
        SimpleDateFormat format = new SimpleDateFormat(formatString);
        if (timeZone != null)
        {
            format.setTimeZone(timeZone);
        }
        return format.format(time);
    }
}
