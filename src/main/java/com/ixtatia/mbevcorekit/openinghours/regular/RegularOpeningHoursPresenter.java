package com.ixtatia.mbevcorekit.openinghours.regular;

import android.content.Context;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.openinghours.model.RegularOpening;
import com.ixtatia.mbevcorekit.util.Constants;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.List;

/**
 * Builds one multi-line text from regular openings in list order and hands it to the listener.
 */
public class RegularOpeningHoursPresenter {

    private final IEvCoreRegularOpeningHoursListener listener;
    private final Context context;
    /**
     * Shared by all generate methods, which append to it in sequence.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    public RegularOpeningHoursPresenter(Context context, IEvCoreRegularOpeningHoursListener viewListener) {
        this.context = context;
        this.listener = viewListener;
    }

    /**
     * generates available days based on regular opening hours list
     *
     * @param weekDaysArray weekday array which contains week days
     * @param fromTime      start time of regular opening hour
     * @param toTime        end time of regular opening hour
     */
    private void generateAvailableDays(List<String> weekDaysArray, String fromTime, String toTime) {

        String weekDays = DateUtil.getWeekdayString(weekDaysArray);
        // The weekday line is skipped when the weekday string is null, empty or a single space.
        if (!StringsUtil.isNullOrEmpty(weekDays) && !weekDays.equals(" ")) {
            // When DateUtil.is24Hrs holds, the time range is replaced by the number 24 followed by
            // the time-unit string.
            if (DateUtil.is24Hrs(fromTime, toTime)) {
                stringBuilder.append(DateUtil.getFormattedWeekTitle(weekDaysArray)).append(" ").append(Constants.TWENTY_FOUR_HRS).append(context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit)).append("\n");
            } else {
                // The unit string follows only a non-empty toTime. For example, "08:00" and
                // "18:00" give "<days> 08:00  -  18:00" plus the unit.
                stringBuilder.append(DateUtil.getFormattedWeekTitle(weekDaysArray)).
                        append(" ").append(StringsUtil.isNullOrEmpty(fromTime) ? "" : fromTime).
                        append(" ").append(" - ").append(" ").append(StringsUtil.isNullOrEmpty(toTime) ? "" : toTime).
                        append(StringsUtil.isNullOrEmpty(toTime) ? "" : context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit)).append("\n");
            }
        }
    }

    /**
     * generates public holiday days based on regular opening hours list
     *
     * @param regularOpenings regular opening array which contains list of all regular opening  hour
     * @param weekDaysArray   weekday array contains weekdays for checking
     * @param indexOfOpening  index of regular holiday checking
     * @param fromTime        start time of regular opening hour
     * @param toTime          end time of regular opening hour
     */
    private void generatePublicHolidayDays(List<RegularOpening> regularOpenings, List<String> weekDaysArray, int indexOfOpening, String fromTime, String toTime) {

        // Exact match on "PUB". One entry can produce both a weekday line and a public holiday
        // line.
        if (weekDaysArray.contains(String.valueOf(RegularOpening.Weekdays.PUB))) {
            if (DateUtil.is24Hrs(fromTime, toTime)) {
                // The holiday line ends with a newline only when this is not the last entry.
                stringBuilder.append(context.getString(R.string.Ev_Emsp_Public_Holiday)).append(" ").
                        append(Constants.TWENTY_FOUR_HRS).append(context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit)).
                        append(indexOfOpening >= regularOpenings.size() - 1 ? "" : "\n");
            } else {
                stringBuilder.append(context.getString(R.string.Ev_Emsp_Public_Holiday)).append(" ").
                        append(StringsUtil.isNullOrEmpty(fromTime) ? "" : fromTime).
                        append(" ").append(" - ").append(" ").append(StringsUtil.isNullOrEmpty(toTime) ? "" : toTime).
                        append(StringsUtil.isNullOrEmpty(toTime) ? "" : context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit)).
                        append(indexOfOpening >= regularOpenings.size() - 1 ? "" : "\n");
            }
        }
    }

    /**
     * generates regular opening hours string based on regular opening hours list
     *
     * @param regularOpenings list of regular opening hour
     * @param openingHour     object of regular opening
     * @param indexOfOpening  index of regular holiday checking
     */
    private void generateRegularOpeningString(List<RegularOpening> regularOpenings, RegularOpening openingHour, int indexOfOpening) {

        final String fromTime = openingHour.getFromTime();
        final String toTime = openingHour.getToTime();

        List<String> weekDaysArray = openingHour.getWeekDays();
        // An entry missing either time or all weekdays adds no text, only the separator below.
        if (!StringsUtil.isNullOrEmpty(fromTime) && !StringsUtil.isNullOrEmpty(toTime) && weekDaysArray != null && !weekDaysArray.isEmpty()) {
            generateAvailableDays(weekDaysArray, fromTime, toTime);
            generatePublicHolidayDays(regularOpenings, weekDaysArray, indexOfOpening, fromTime, toTime);
        }
        // Every entry but the last adds one more newline. Added to the weekday line's own newline,
        // this leaves a blank line between entries.
        stringBuilder.append(indexOfOpening < regularOpenings.size() - 1 ? "\n" : "");
    }

    /**
     * Fetching regular opening hours from {@link RegularOpening}
     * responsible for fetching all regular opening hours
     *
     * @param openings list of available regular opening
     */
    public void fetchRegularOpeningHours(List<RegularOpening> openings) {

        stringBuilder.setLength(0);
        // A null or empty list hides the section. Null entries are skipped but keep their index,
        // so last-entry checks still use the full list size.
        if (openings != null && !openings.isEmpty()) {
            for (int i = 0; i < openings.size(); i++) {
                final RegularOpening openingHour = openings.get(i);
                if (openingHour != null) {
                    generateRegularOpeningString(openings, openingHour, i);
                }
            }
            // Called for any non-empty list, even when no entry produced text.
            listener.onRegularOpeningHoursUpdated(stringBuilder.toString());
        } else {
            listener.hideRegularOpeningHours();
        }
    }
}
