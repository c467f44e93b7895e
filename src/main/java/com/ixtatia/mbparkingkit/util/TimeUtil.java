/*
 * Static helpers that format Joda times and minute counts for display, using the device's 12- or
 * 24-hour setting and unit words from string resources. Both of these come through
 * AppResources.context, so AppResources must be initialized before these methods run. Timestamp
 * strings are parsed in UTC and shown in the device's default zone, and parse failures yield an
 * empty string.
 */
package com.ixtatia.mbparkingkit.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;

import com.ixtatia.mbparkingkit.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimeUtil {

    private static boolean deviceIs24Hour() {
        return DateFormat.is24HourFormat(AppResources.context);
    }

    public static String getTime(LocalTime time,boolean useLocaleSetting) {
        String dateFormat;

        // With useLocaleSetting false the hour is unpadded (9:05 or 9:05 am); with true it has two
        // digits (09:05 or 09:05 am). The device setting chooses between 24-hour and 12-hour form.
        if (deviceIs24Hour() && !useLocaleSetting){
            dateFormat = "H:mm";
        }else if (!deviceIs24Hour() && !useLocaleSetting){
            dateFormat = "h:mm a";
        }else if (deviceIs24Hour() && useLocaleSetting){
            dateFormat = "HH:mm";
        }else {
            dateFormat = "hh:mm a";
        }

        return getLocalizedTime(time, dateFormat);
    }


    @NonNull
    private static String getLocalizedTime(LocalTime time, String dateFormat) {
        // Lowercasing turns the AM/PM marker into am/pm.
        return time.toString(dateFormat).toLowerCase();
    }


    public static String getDayString(int days) {

        // As in DateUtil, only counts above 1 are plural.
        int daysId = days > 1 ? R.string.Parking_Tariff_Days : R.string.Parking_Tariff_Day;
        return AppResources.getString(daysId);
    }

    public static String getHourString(int hours) {

        int hoursId = hours > 1 ? R.string.Parking_Tariff_Hours : R.string.Parking_Tariff_Hour;
        return AppResources.getString(hoursId);
    }

    public static String getMinuteString() {
        return AppResources.getString(R.string.Units_Abbreviation_Minutes);
    }

    public static String formatTime(String timeTZ) {
        String durationString = "";
        try {
            // The string is read in UTC, then converted so the hour and minute are those of the
            // device's default zone.
            DateTime dateTimeJoda = new DateTime(timeTZ, DateTimeZone.UTC);
            dateTimeJoda = dateTimeJoda.withZone(DateTimeZone.getDefault());
            int hour = dateTimeJoda.getHourOfDay();
            int minutes = dateTimeJoda.getMinuteOfHour();
            // Only the minutes are zero-padded, so 9:05 comes out as "9:05".
            durationString = hour + ":" + (minutes < 10 ? "0" : "") + minutes;
        } catch (Exception e) {

        }
        return durationString;
    }

    public static String formatTZTime(String timeTZ){
        String durationString = "";
        try {
            DateTime dateTimeJoda = new DateTime(timeTZ, DateTimeZone.UTC);
            dateTimeJoda = dateTimeJoda.withZone(DateTimeZone.getDefault());

            // The medium date-time style follows the default locale, and printing the local date
            // time leaves the zone out of the output.
            DateTimeFormatter formatter = DateTimeFormat.mediumDateTime();
            durationString = formatter.print(dateTimeJoda.toLocalDateTime());
        } catch (Exception e) {

        }
        return durationString;
    }

    public static String getFullDuration(Context context, int parkingForMinutesInt) {
        if (parkingForMinutesInt > 0){
            // Example: 1505 minutes gives 1505/1440 = 1 day, 1505/60 % 24 = 1 hour and 1505 % 60 =
            // 5 minutes.
            int days = parkingForMinutesInt/24/60;
            int hours = parkingForMinutesInt/60%24;
            int minutes = parkingForMinutesInt%60;

            StringBuilder dateParkingForSBuilder = new StringBuilder();
            // Zero parts are skipped, and each appended part ends with a space, so the result
            // keeps a trailing space.
            if (days > 0) {
                dateParkingForSBuilder.append(days + " " + getDayString(days) + " ");
            }
            if (hours > 0) {
                dateParkingForSBuilder.append(hours + " " + getHourString(hours) + " ");
            }
            if (minutes > 0) {
                dateParkingForSBuilder.append(minutes + " " + getMinuteString() + " ");
            }

            return dateParkingForSBuilder.toString();

        }else {
            // Zero or negative input shows the no-data string instead of a duration.
            return context.getString(R.string.Global_NoData);
        }
    }

}
