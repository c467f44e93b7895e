/*
 * Static helpers that parse and reformat the date and time strings used by opening-hours screens,
 * available-month pickers and charging records. Each method builds its own SimpleDateFormat from
 * the pattern constants, converts through Date and Calendar, and returns a display string. Most
 * parse failures are caught and turned into an empty string or a fixed placeholder instead of
 * being thrown. The weekday helpers rely on private builders, and comparisons with the present
 * read the device clock on every call.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsDetail;
import com.ixtatia.mbevcorekit.openinghours.model.RegularOpening;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

@SuppressWarnings({"unused", "PMD"})
public class DateUtil {

    public static final String PATTERN_NEW = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    // Parse pattern for charge-record times; SimpleDateFormat.parse stops once the pattern is
    // satisfied, so any seconds or zone text after the minutes is ignored.
    public static final String PATTERN_CDRS = "yyyy-MM-dd'T'HH:mm";
    public static final String TIME_ZONE_SYMBOL_WITH_MILLISECONDS = ".000Z";
    public static final String TIME_ZONE_SYMBOL = "Z";
    public static final String OPENING_HRS_DATE_FORMAT_INPUT = "yyyy-MM-dd";
    public static final String OPENING_HRS_DATE_FORMAT_RESULT = "dd. MMMM yyyy";
    public static final String LAST_UPDATE_DATE_FORMAT = "dd MMMM yyyy, HH:mm";
    public static final String LAST_UPDATE_DATE_FORMAT_KOREA_JAPAN_CHINA = "yyyy/MM/dd, HH:mm";

    public static final String START_END_DATE_FORMAT_INPUT = "yyyy-MM-dd";
    public static final String START_END_DATE_FORMAT = "dd.MMM";

    private static final String CDRS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    // Seconds precision with a quoted Z, which is matched as a plain letter rather than read as a
    // zone, so the caller sets UTC on the formatter itself.
    public static final String CHARGE_START_TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private static final String AVAILABLE_MONTHS = "yyyy-MM-dd";
    // Year and month only; getCurrentIndex uses it so full yyyy-MM-dd entries still parse, with
    // the trailing day left unread.
    private static final String AVAILABLE_MONTHS_YYYY_MM = "yyyy-MM";

    private static final String DATE_FORMAT_D_M_UUUU = "dd/MM/yyyy";
    private static final String TWELVEHOURSEFORMAT = "hh:mm a";
    private static final String TWENTYFOURHOURSFORMAT = "HH:mm";

    private static final String MONTH_OF_YEAR = "MMMM";
    private static final String YEAR = "yyyy";
    // One divisor serves both steps, seconds to minutes and minutes to hours.
    private static final int SIXTY = 60;
    private static final String TIME_FORMAT_IN_MINUTES = "%d %s";
    private static final String TIME_FORMAT_IN_HOURS = "%d %s";
    private static final String TIME_FORMAT_IN_HOURS_AND_MINUTES = "%d %s %d %s";

    // Start and End Time
    public static final String FIRST_DAY_OF_MONTH = "first_day_of_month";
    // Values accepted by getDateOfMonthByDay as its dayOfMonth argument; any other value leaves
    // the parsed date unchanged.
    public static final String LAST_DAY_OF_MONTH = "last_day_of_month";
    public static final String DATE_TIME_SEPERATOR = "T";
    public static final String MILLISECONDS_SEPERATOR = ".";

    // Throws instead of being empty, so even a reflective call cannot create an instance of this
    // static-only class.
    private DateUtil() {
        throw new RuntimeException("Cannot be Initialized");
    }

    // Returns the weekdays missing from openingDays in Monday-to-Sunday order, because
    // getWeekdaysMap fills a LinkedHashMap in that order. Opening days MON to FRI give SAT and
    // SUN, and an empty list gives all seven.
    public static List<String> getClosedDays(List<String> openingDays) {
        Map<String, Boolean> weekDays = getWeekdaysMap(openingDays);
        List<String> closedDays = new ArrayList<>();

        for (String weekday : weekDays.keySet()) {
            if (!weekDays.get(weekday)) {
                closedDays.add(weekday);
            }
        }

        return closedDays;
    }

    // Joins a three-element list with hyphens and no zero padding, so elements 7, 3 and 5 become
    // "7-3-5"; a null list or any other size yields an empty string.
    public static String convertLocalDateToString(List<Integer> localDate) {
        String result = "";
        if (localDate != null && localDate.size() == 3) {
            result = String.format("%d-%d-%d", localDate.get(0), localDate.get(1), localDate.get(2));
        }
        return result;
    }

    // Seeds all seven days as closed, then flips each listed day to open. Names go through the
    // Weekdays enum's valueOf, so a string that is not a constant name throws
    // IllegalArgumentException. Constants outside MON to SUN, such as PUB, reach the default
    // branch and change nothing, and duplicates just set the same entry twice.
    private static Map<String, Boolean> getWeekdaysMap(List<String> openingDays) {
        Map<String, Boolean> weekDays = new LinkedHashMap<>();
        weekDays.put(String.valueOf(RegularOpening.Weekdays.MON), false);
        weekDays.put(String.valueOf(RegularOpening.Weekdays.TUE), false);
        weekDays.put(String.valueOf(RegularOpening.Weekdays.WED), false);
        weekDays.put(String.valueOf(RegularOpening.Weekdays.THU), false);
        weekDays.put(String.valueOf(RegularOpening.Weekdays.FRI), false);
        weekDays.put(String.valueOf(RegularOpening.Weekdays.SAT), false);
        weekDays.put(String.valueOf(RegularOpening.Weekdays.SUN), false);

        for (String day : openingDays) {
            switch (RegularOpening.Weekdays.valueOf(day)) {
                case MON:
                    weekDays.put(String.valueOf(RegularOpening.Weekdays.MON), true);
                    break;
                case TUE:
                    weekDays.put(String.valueOf(RegularOpening.Weekdays.TUE), true);
                    break;
                case WED:
                    weekDays.put(String.valueOf(RegularOpening.Weekdays.WED), true);
                    break;
                case THU:
                    weekDays.put(String.valueOf(RegularOpening.Weekdays.THU), true);
                    break;
                case FRI:
                    weekDays.put(String.valueOf(RegularOpening.Weekdays.FRI), true);
                    break;
                case SAT:
                    weekDays.put(String.valueOf(RegularOpening.Weekdays.SAT), true);
                    break;
                case SUN:
                    weekDays.put(String.valueOf(RegularOpening.Weekdays.SUN), true);
                    break;
                default:
                    break;
            }
        }

        return weekDays;
    }

    // Finds the entry dated in the current year and month by parsing each date with the yyyy-MM
    // pattern and comparing Calendar fields with the device clock. Only indices 1 through size - 2
    // are examined: for five entries, positions 1, 2 and 3 are checked, and a match at 0 or 4 is
    // not found. Without a match the result is -1.
    public static int getCurrentIndex(List<AvailableMonthsDetail> availableMonthsDetailList) {
        int index = -1;

        if (availableMonthsDetailList != null && !availableMonthsDetailList.isEmpty()) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(AVAILABLE_MONTHS_YYYY_MM);
                for (int i = 1; i < availableMonthsDetailList.size() - 1; i++) {
                    if (availableMonthsDetailList.get(i) != null && !StringsUtil.isNullOrEmpty(availableMonthsDetailList
                            .get(i).getDate())) {
                        // A parse failure throws out of the whole loop into the catch below, so
                        // later entries are skipped and -1 is returned.
                        Date date = formatter.parse(availableMonthsDetailList.get(i).getDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        if (getCurrentMonthYear() == calendar.get(Calendar.YEAR) &&
                                getCurrentMonth() == calendar.get(Calendar.MONTH)) {
                            System.out.println("EQUAL INDEX " + i);
                            index = i;
                            return index;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return index;
    }

    // Reads a yyyy-MM-dd string and renders it as day, full month name and year in the device
    // locale obtained from LocaleUtils; unparseable input returns an empty string.
    public static String getDateInLocale(String inputDate, Context context) {
        Date date = null;
        try {
            date = new SimpleDateFormat(OPENING_HRS_DATE_FORMAT_INPUT).parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        String outputDateStr = new SimpleDateFormat(OPENING_HRS_DATE_FORMAT_RESULT, LocaleUtils.getDeviceLocale(context)).format(date);

        return outputDateStr;
    }

    // Accepts a hyphenated date in either order. If the first part has fewer than four characters,
    // it is taken as day-month-year; otherwise it is taken as year-month-day. The parts are
    // rearranged into dd/MM/yyyy before parsing, and the result is the two-digit day, a dot and
    // the short month name in the default locale.
    public static String getStartAndEndDateRestriction(String availableMonth) {
        String dateStr = "";
        if (StringsUtil.isNullOrEmpty(availableMonth)) {
            return dateStr;
        }
        String[] monAndDay = availableMonth.split("-");
        String date = "";
        StringBuilder result;
        // Fewer than three hyphen-separated parts cannot form a date, so an empty string is
        // returned; parts beyond the third are ignored.
        if (monAndDay.length < 3) {
            return dateStr;
        }
        if (monAndDay[0].length() < 4) {
            result = new StringBuilder(monAndDay[0]);
            result.append("/");
            result.append(monAndDay[1]);
            result.append("/");
            result.append(monAndDay[2]);
        } else {
            result = new StringBuilder(monAndDay[2]);
            result.append("/");
            result.append(monAndDay[1]);
            result.append("/");
            result.append(monAndDay[0]);
        }

        try {
            Date dateValue = new SimpleDateFormat(DATE_FORMAT_D_M_UUUU).parse(result.toString());
            date = new SimpleDateFormat(START_END_DATE_FORMAT, Locale.getDefault()).format(dateValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dateStr = date;

        return dateStr;
    }

    // Parses a yyyy-MM-dd string and returns its calendar year as decimal text; blank or
    // unparseable input gives an empty string.
    public static String getYear(String availableMonth) {
        String year = "";
        if (StringsUtil.isNullOrEmpty(availableMonth)) {
            return year;
        }
        SimpleDateFormat spf = new SimpleDateFormat(AVAILABLE_MONTHS);

        try {
            Date newDate = spf.parse(availableMonth);
            Calendar cal = Calendar.getInstance();
            cal.setTime(newDate);
            year = cal.get(Calendar.YEAR) + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return year;
    }

    // Returns the full month name of a yyyy-MM-dd string in the default locale, since the second
    // formatter is built without an explicit locale; blank or unparseable input gives an empty
    // string.
    public static String getMonthOfYear(String date) {
        String month = "";
        if (StringsUtil.isNullOrEmpty(date)) {
            return month;
        }
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat(AVAILABLE_MONTHS);

        try {
            Date newDate = sourceDateFormat.parse(date);
            sourceDateFormat = new SimpleDateFormat(MONTH_OF_YEAR);
            month = sourceDateFormat.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    // Uses the same order detection as getStartAndEndDateRestriction and returns the full weekday
    // name in the default locale. The fallbacks differ: blank input gives an empty string, while
    // too few parts or a parse failure leave the "- -" placeholder.
    public static String getDayOfWeek(String availableMonth) {
        String dayOfWeek = "- -";
        if (StringsUtil.isNullOrEmpty(availableMonth)) {
            return "";
        }
        String[] monAndDay = availableMonth.split("-");
        if (monAndDay.length < 3) {
            return dayOfWeek;
        }
        StringBuilder result;
        if (monAndDay[0].length() < 4) {
            result = new StringBuilder(monAndDay[0]);
            result.append("/");
            result.append(monAndDay[1]);
            result.append("/");
            result.append(monAndDay[2]);
        } else {
            result = new StringBuilder(monAndDay[2]);
            result.append("/");
            result.append(monAndDay[1]);
            result.append("/");
            result.append(monAndDay[0]);
        }

        try {
            Date date = new SimpleDateFormat(DATE_FORMAT_D_M_UUUU).parse(result.toString());
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            dayOfWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dayOfWeek;
    }


    // Parses availableMonth as yyyy-MM-dd, moves it to the first or last day of its month, and
    // formats it back in the same pattern. For a past February in a non-leap year, the last-day
    // branch sets day 28. Blank or unparseable input returns an empty string, and a null
    // dayOfMonth throws NullPointerException from the String switch.
    public static String getDateOfMonthByDay(String availableMonth, String dayOfMonth) {
        if (StringsUtil.isNullOrEmpty(availableMonth)) {
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(AVAILABLE_MONTHS);
        Date date = null;
        try {
            date = formatter.parse(availableMonth);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        Calendar current = Calendar.getInstance();
        current.setTime(date);
        switch (dayOfMonth) {
            case FIRST_DAY_OF_MONTH:
                final int firstDay = current.getActualMinimum(Calendar.DATE);
                current.set(Calendar.DATE, firstDay);
                break;
            case LAST_DAY_OF_MONTH:
                // When the month and year equal the current ones, the end is today's date instead of
                // the month's last day, so the range does not reach past now.
                if (getCurrentMonthYear() == current.get(Calendar.YEAR)
                        && getCurrentMonth() == current.get(Calendar.MONTH)) {
                    // current month
                    current.setTime(new Date());
                } else {
                    final int lastDay = current.getActualMaximum(Calendar.DATE);
                    current.set(Calendar.DATE, lastDay);
                }
                break;
            default:
                break;
        }
        // The current-month branch also carries today's time of day, but only the date part
        // survives this yyyy-MM-dd formatting.
        return formatter.format(current.getTime());
    }

    // Zero-based month of the device clock, with January as 0, matching what Calendar.get(MONTH)
    // returns for parsed dates elsewhere in this class.
    private static int getCurrentMonth() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }

    private static int getCurrentMonthYear() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    // Reads the date and hours-minutes prefix of a timestamp in the local zone and rewrites it on
    // the 12-hour clock with a marker from the default locale. One leading zero is dropped, so
    // "09:05 AM" becomes "9:05 AM". A parse failure returns an empty string.
    public static String getTimeInTwelveHourFormat(String time) {
        if (StringsUtil.isNullOrEmpty(time)) {
            return "";
        }
        String timeStr = "";
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat(PATTERN_CDRS, Locale.getDefault());

        try {
            Date newDate = sourceDateFormat.parse(time);
            sourceDateFormat = new SimpleDateFormat(TWELVEHOURSEFORMAT, Locale.getDefault());
            timeStr = sourceDateFormat.format(newDate);
            if (!StringsUtil.isNullOrEmpty(timeStr) &&
                    timeStr.length() > 1 && timeStr.charAt(0) == '0') {
                timeStr = timeStr.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    // Unlike the method above, the input is read as UTC and shown in the device's default zone, so
    // 14:30 UTC appears as local time, and the leading zero is kept.
    public static String getTimeInTwelveHourFormatFromMilliSecond(String time) {
        if (StringsUtil.isNullOrEmpty(time)) {
            return "";
        }
        String timeStr = "";
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat(CHARGE_START_TIME, Locale.getDefault());
        sourceDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date newDate = sourceDateFormat.parse(time);
            timeStr = new SimpleDateFormat(TWELVEHOURSEFORMAT, Locale.getDefault()).format(newDate);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return timeStr;
    }

    // Parses like getTimeInTwelveHourFormat but outputs the 24-hour clock, again stripping one
    // leading zero: "08:15" becomes "8:15", "18:15" is unchanged, and midnight shows as "0:00".
    public static String getTimeInTwentyFourHourFormat(String time) {
        if (StringsUtil.isNullOrEmpty(time)) {
            return "";
        }
        String timeStr = "";
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat(PATTERN_CDRS, Locale.getDefault());

        try {
            Date newDate = sourceDateFormat.parse(time);
            sourceDateFormat = new SimpleDateFormat(TWENTYFOURHOURSFORMAT, Locale.getDefault());
            timeStr = sourceDateFormat.format(newDate);
            if (!StringsUtil.isNullOrEmpty(timeStr) &&
                    timeStr.length() > 1 && timeStr.charAt(0) == '0') {
                timeStr = timeStr.substring(1);
            }
            Log.d("DateUtil", "ori " + time + "timeStr " + timeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    // Joins day names in list order and skips PUB entries. A comma follows each non-PUB day except
    // the last, and every other position gets a single space. For MON and TUE the result is "MON,
    // TUE " with a trailing space, and a PUB entry still adds its space.
    public static String getWeekdayString(List<String> openingDays) {

        StringBuilder days = new StringBuilder();

        for (int i = 0; i < openingDays.size(); i++) {
            String day = openingDays.get(i);
            if (!day.equalsIgnoreCase(String.valueOf(RegularOpening.Weekdays.PUB))) {
                days.append(day);
            }
            days.append(((i < openingDays.size() - 1) && !day.equalsIgnoreCase(String.valueOf(RegularOpening.Weekdays.PUB)))
                    ? ", " : " ");
        }

        return days.toString();
    }

    // Treats a span as round the clock when the end is at least 23 hours and 59 minutes after the
    // start, computed field by field. "00:00" to "23:59" gives 23 and 59 and returns true, while
    // "00:30" to "24:00" gives 24 and -30 and returns false. Both inputs need an H:mm shape with
    // numeric parts.
    public static boolean is24Hrs(String statTime, String endTime) {
        if (StringsUtil.isNullOrEmpty(statTime) || StringsUtil.isNullOrEmpty(endTime)) {
            return false;
        }
        String sHrs = statTime.split(":")[0];
        String sMns = statTime.split(":")[1];
        String eHrs = endTime.split(":")[0];
        String eMns = endTime.split(":")[1];
        int startHour = Integer.parseInt(sHrs);
        int endHour = Integer.parseInt(eHrs);
        int sInMin = Integer.parseInt(sMns);
        int eInMin = Integer.parseInt(eMns);
        int mns = eInMin - sInMin;
        int hrs = endHour - startHour;
        if (mns >= 59 && hrs >= 23) {
            return true;
        } else {
            return false;
        }
    }

    // Splits whole seconds into hours and leftover minutes and drops leftover seconds. 5400
    // seconds is 90 minutes, so 1 hour and 30 minutes in the combined form, while 7200 gives only
    // the hour form. When hours is 0, the minutes-only form overrides, so 59 seconds prints 0
    // minutes.
    public static String convertSecondsToHourMinutes(long timeInSeconds) {
        String time = null;
        long minutes = timeInSeconds / SIXTY;
        long hours = minutes / SIXTY;
        long remainingMinutes = minutes % SIXTY;

        if (remainingMinutes == 0) {
            time = String.format(Locale.getDefault(), TIME_FORMAT_IN_HOURS, hours, AppResources.getString(R.string.Ev_Emsp_Personal_Tariff_Units_Abbreviation_Hour));
        } else {
            time = String.format(Locale.getDefault(), TIME_FORMAT_IN_HOURS_AND_MINUTES, hours, AppResources.getString(R.string.Ev_Emsp_Personal_Tariff_Units_Abbreviation_Hour),
                    remainingMinutes, AppResources.getString(R.string.Units_Abbreviation_Minutes));
        }

        if (hours == 0) {
            time = String.format(Locale.getDefault(), TIME_FORMAT_IN_MINUTES, remainingMinutes, AppResources.getString(R.string.Units_Abbreviation_Minutes));
        }
        return time;
    }

    // Builds a compact title that collapses consecutive days into ranges. For MON, TUE, WED and
    // FRI, the first outer pass appends Mon, and the inner loop consumes Tue and Wed and appends "
    // - Wed" at the gap. The Friday pass then adds ", Fri, ", and the trailing separator is cut,
    // giving "Mon - Wed, Fri" in an English locale.
    public static String getFormattedWeekTitle(List<String> openingDays) {
        StringBuilder weekString = new StringBuilder();

        HashMap<Integer, String> weekDayMapping = getWeekDayMapping(openingDays);

        // keys run from Monday (0) to Sunday (6); 7 is the dummy entry
        for (int i = 0; i < 7; i++) {
            if (weekDayMapping.containsKey(i)) {
                // A comma is added here only after a range has been written; lone days add their
                // own comma in the inner loop.
                if (weekString.toString().contains(" - "))
                    weekString.append(", ");

                weekString.append(weekDayMapping.get(i));
                weekDayMapping.remove(i);

                String title = "";
                // Each day consumed by the run is removed so the outer loop skips it; j may reach
                // key 7, which only the DUMMY entry fills.
                for (int j = i + 1; j < 8; j++) {
                    if (weekDayMapping.containsKey(j)) {
                        title = weekDayMapping.get(j);
                        weekDayMapping.remove(j);
                    } else {
                        if (j != (i + 1)) {
                            weekString.append(" - ");
                            weekString.append(title);
                        } else {
                            weekString.append(", ");
                        }
                        weekDayMapping.remove(j);
                        break;
                    }
                }
            }
        }

        // A range followed by a lone day and then another day produces ", , ", which this
        // collapses into one separator.
        weekString = new StringBuilder(weekString.toString().replaceAll(", , ", ", "));
        if (weekString.toString().endsWith(", ")) {
            weekString = new StringBuilder(weekString.substring(0, weekString.length() - 2));
        }

        return weekString.toString();
    }

    @NonNull
    private static HashMap<Integer, String> getWeekDayMapping(List<String> openingDays) {
        HashMap<Integer, String> weekDayMapping = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        for (String weekDay : openingDays) {

            switch (weekDay) {
                case "MONDAY":
                case "MON":
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    weekDayMapping.put(0, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                    break;
                case "TUESDAY":
                case "TUE":
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                    weekDayMapping.put(1, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                    break;

                case "WEDNESDAY":
                case "WED":
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                    weekDayMapping.put(2, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                    break;

                case "THURSDAY":
                case "THU":
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                    weekDayMapping.put(3, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                    break;

                case "FRIDAY":
                case "FRI":
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                    weekDayMapping.put(4, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                    break;

                case "SATURDAY":
                case "SAT":
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                    weekDayMapping.put(5, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                    break;

                case "SUNDAY":
                case "SUN":
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                    weekDayMapping.put(6, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
                    break;
                case "DUMMY":
                    weekDayMapping.put(7, "");
                    break;
                default:
                    break;
            }
        }
        return weekDayMapping;
    }
}
