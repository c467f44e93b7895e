/*
 * Static helpers that parse date strings and turn them into display text: durations, a today or
 * month-and-day label, and clock times in 12- or 24-hour style. Unit words come from string
 * resources through AppResources, so AppResources must be initialized first. The methods that take
 * a Context use it only for the today label. Parse failures are swallowed, and these methods then
 * return an empty string or their input unchanged.
 */
package com.ixtatia.mbparkingkit.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.ixtatia.mbparkingkit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

public class DateUtil {
    public static String getDayString(int days){

        // Only counts above 1 take the plural resource, so 0 and 1 both get the singular.
        int daysId = days>1 ? R.string.Parking_Tariff_Days:R.string.Parking_Tariff_Day;
        return AppResources.getString(daysId);
    }

    public static String getHourString(int hours){

        int hoursId = hours>1 ? R.string.Parking_Tariff_Hours:R.string.Parking_Tariff_Hour;
        return AppResources.getString(hoursId);
    }

    public static String getMinuteString(){
        return AppResources.getString(R.string.Units_Abbreviation_Minutes);
    }

    /**
     * Returns "error" when the end is before the start, and an empty string when either string
     * fails to parse.
     */
    public static String calculateDuration(String startDateString, String endDateString) {

        String durationString = "";

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

        Date startDate = null;
        Date endDate = null;

        try {
            startDate = inputFormat.parse(startDateString);
            endDate = inputFormat.parse(endDateString);

            DateTime start = new DateTime(startDate);
            DateTime end = new DateTime(endDate);

            int days = Days.daysBetween(start,end).getDays();
            // Hours and minutes are remainders of the full span; for example 1 day 2 hours 5
            // minutes gives 26 % 24 = 2 hours and 1565 % 60 = 5 minutes.
            int hours = Hours.hoursBetween(start,end).getHours()%24;
            int minutes = Minutes.minutesBetween(start,end).getMinutes()%60;


            if (days < 0 || hours < 0 || minutes < 0 ) return "error";
            // Zero parts are left out: 1 day and 5 minutes takes the days-and-minutes branch, and
            // a zero span falls through to "0" plus the minute unit.
            if (days != 0 && hours != 0 && minutes != 0) {
                durationString = days + " " + getDayString(days) + " " + hours + " " + getHourString(hours)+ " " + minutes + " " + getMinuteString();
            } else if (days != 0 && hours != 0) {
                durationString = days + " " + getDayString(days) + " " + hours + " " + getHourString(hours);
            } else if (days != 0 && minutes != 0) {
                durationString = days + " " + getDayString(days) + " " + minutes + " " + getMinuteString();
            } else if (hours != 0 && minutes != 0) {
                durationString = hours + " " + getHourString(hours) + " " + minutes + " " + getMinuteString();
            } else if (days != 0) {
                durationString = days + " " + getDayString(days);
            } else if (hours != 0) {
                durationString =  hours + " " + getHourString(hours);
            } else {
                durationString = minutes + " " + getMinuteString();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return durationString;
    }


    public static Boolean isDevice24HourFormat(Context context){
        return DateFormat.is24HourFormat(context);
    }

    /**
     * Returns the today string when the date falls on the device's current calendar day, otherwise
     * a month abbreviation and day; input that cannot be parsed is returned unchanged.
     */
    public static String convertDateToDay(Context context, String apiDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd");
        try {
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = apiDateFormat.parse(apiDate);

            Date now = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Comparing yyyyMMdd strings ignores the time of day, so any moment on the same date
            // counts as today.
            if (!format.format(date).equals(format.format(now))){
                apiDate = formatter.format(date);
            }else {
                apiDate = context.getString(R.string.parking_today);
            }

        } catch (Exception e) {

        }

        return apiDate;
    }

    /**
     * Parses an hour-level timestamp; at hour 23 the calendar moves one day forward but keeps hour
     * 23. If parsing fails, the calendar holds the current time.
     */
    public static Calendar getCalenderInstance(Context context, String apiDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
            Date date = apiDateFormat.parse(apiDate);
            calendar.setTime(date);
            if (date.getHours()==23){
                calendar.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
            calendar.setTime(new Date());
        }

        return calendar;
    }


    // convert date to day; an hour of 23 moves to 00 of the next day
    public static String convertDepartDate(Context context, String apiDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd");
        try {
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
            // As in convertDateToDay, a value that fails to parse is returned unchanged.
            Date date = apiDateFormat.parse(apiDate);
            if (date.getHours()==23){
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 1);
                date = calendar.getTime();
                date.setHours(00);
            }
            Date now = new Date();
            // The comparison uses only the date, so "today" is returned whenever the date matches
            // the current date.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            if (!format.format(date).equals(format.format(now))){
                apiDate = formatter.format(date);
            }else {
                apiDate = context.getString(R.string.parking_today);
            }
        } catch (Exception e) {

        }

        return apiDate;
    }

    /**
     * Returns only the time of day, such as 14:05 or 02:05 with the locale's PM marker; returns an
     * empty string on any failure, including a null flag.
     */
    public static String getTimeFromDateTime(String dateTime,Boolean is24HoursFormat) {

        String time = "";
        try {
            // The single d still accepts two-digit days when parsing.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-d'T'HH:mm:ss'Z'");


            Date date = null;

            date = inputFormat.parse(dateTime);
            SimpleDateFormat outputFormat;
            if (is24HoursFormat){
                outputFormat = new SimpleDateFormat("HH:mm");
            }else {
                outputFormat = new SimpleDateFormat("hh:mm a");
            }
            time = outputFormat.format(date);

        } catch ( Exception e) {

        }
        return time;
    }

    /**
     * Converts a 24-hour HH:mm string to 12-hour form, so 13:05 becomes 01:05 with the default
     * locale's PM marker; unparseable input gives an empty string.
     */
    public static String getTime12Hrs(String time) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
        Date date;
        String localTime = "";
        try {
            date = inputFormat.parse(time);
            SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
            localTime = outputformat.format(date);

        } catch (Exception e) {
        }

        return  localTime;
    }
}
