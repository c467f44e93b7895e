/*
 * Turns lists of exceptional closing and opening periods into one multiline text and hands it to a
 * listener, or tells the listener to hide the block when there is nothing to show.
 * fetchExceptionalOpeningHoursListener clears a shared StringBuilder and appends the closing
 * section and then the opening section. Each section formats its entries through
 * generateTimeandDate. Because every step writes into the same builder, calls must not overlap,
 * and the closing section must come first for the output order to hold.
 */
package com.ixtatia.mbevcorekit.openinghours.exceptional;

import android.content.Context;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.openinghours.model.ExceptionalClosing;
import com.ixtatia.mbevcorekit.openinghours.model.ExceptionalOpening;
import com.ixtatia.mbevcorekit.util.Constants;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.List;

public class ExceptionalHoursPresenter {

    /**
     * Used for localized strings and for locale-aware date formatting via DateUtil.
     */
    private final Context context;

    private final IEvCoreExceptionalOpeningHoursListener listener;
    /**
     * Shared by both sections and cleared at the start of every fetch call.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    public ExceptionalHoursPresenter(Context context,
                                     IEvCoreExceptionalOpeningHoursListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends one formatted period to the shared builder. If both dates are equal and
     * DateUtil.is24Hrs holds, it writes "<date> " followed by the 24-hour constant and the
     * time-unit string. If the dates are equal otherwise, it writes the date with optional times,
     * e.g. "<date>, 08:00 - 12:00" plus the unit. If the dates differ, it writes "<begin>, 08:00 -
     * <end>, 18:00" plus the unit.
     */
    private void generateTimeandDate(String beginDate, String endDate, String fromTime, String toTime) {

        // Callers pass only non-empty dates, so beginDate is not null here. The comparison is on
        // the converted date strings, ignoring case.
        if (beginDate.equalsIgnoreCase(endDate)) {
            if (DateUtil.is24Hrs(fromTime, toTime)) {
                stringBuilder.append(DateUtil.getDateInLocale(beginDate, context))
                        .append(" ")
                        .append(Constants.TWENTY_FOUR_HRS)
                        .append(context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit));

            } else {
                // Each separator is emitted only alongside its time, and the unit suffix depends
                // on toTime alone. With only fromTime "08:00", the result is "<date>, 08:00" with
                // no unit.
                stringBuilder.append(DateUtil.getDateInLocale(beginDate, context))
                        .append(!StringsUtil.isNullOrEmpty(fromTime) ? ", " : "")
                        .append(StringsUtil.isNullOrEmpty(fromTime) ? "" : fromTime)

                        .append(!StringsUtil.isNullOrEmpty(toTime) ? " - " : "")
                        .append(!StringsUtil.isNullOrEmpty(toTime) ? toTime : "")
                        .append(!StringsUtil.isNullOrEmpty(toTime) ?
                                context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit) : "");
            }
        } else {
            // The " - " between the two dates is always written, even when both times are empty.
            stringBuilder.append(DateUtil.getDateInLocale(beginDate, context))
                    .append(!StringsUtil.isNullOrEmpty(fromTime) ? ", " : "")
                    .append(StringsUtil.isNullOrEmpty(fromTime) ? "" : fromTime)

                    .append(" - ")
                    .append(DateUtil.getDateInLocale(endDate, context))
                    .append(!StringsUtil.isNullOrEmpty(toTime) ? ", " : "")
                    .append(!StringsUtil.isNullOrEmpty(toTime) ? toTime : "")
                    .append(!StringsUtil.isNullOrEmpty(toTime) ?
                            context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit) : "");
        }

    }

    /**
     * Writes the "Close : " header and then one line per entry. An entry with a missing begin or
     * end date, or a null entry, produces an empty line. The section ends with an extra blank
     * line. For example, two valid entries give: header, line1, line2, blank.
     */
    private void getExceptionalClosingHours(List<ExceptionalClosing> exceptionalClosingList) {
        if (exceptionalClosingList == null || exceptionalClosingList.isEmpty())
            return;
        stringBuilder.append(context.getString(R.string.Ev_Emsp_Close))
                .append(" : ")
                .append("\n");

        for (int index = 0; index < exceptionalClosingList.size(); index++) {
            ExceptionalClosing exceptionalClosing = exceptionalClosingList.get(index);
            if (exceptionalClosing != null) {
                String beginDate = DateUtil.convertLocalDateToString(
                        exceptionalClosing.getBeginDate());
                String endDate = DateUtil.convertLocalDateToString(
                        exceptionalClosing.getEndDate());
                // Skipping generateTimeandDate but still appending a newline keeps one line per
                // list position.
                if (StringsUtil.isNullOrEmpty(beginDate) || StringsUtil.isNullOrEmpty(endDate)) {
                    stringBuilder.append("\n");
                    continue;
                }
                generateTimeandDate(beginDate, endDate, exceptionalClosing.getFromTime(),
                        exceptionalClosing.getToTime());
            }
            // Reached for valid and null entries alike, so each entry ends with a newline.
            stringBuilder.append("\n");
        }

        // Blank line separating the closing section from the opening section that may follow.
        stringBuilder.append("\n");
    }

    /**
     * Writes the "Open : " header and then the entries. Unlike the closing section, invalid or
     * null entries add no text, and newlines go only between entries. For entries a, null, c the
     * result is "a\n\nc" with no trailing newline.
     */
    private void getExceptionalOpeningHours(List<ExceptionalOpening> exceptionalOpeningHoursList) {
        if (exceptionalOpeningHoursList == null || exceptionalOpeningHoursList.isEmpty())
            return;
        stringBuilder.append(context.getString(R.string.Ev_Emsp_Open));
        stringBuilder.append(" : ").append("\n");
        for (int index = 0; index < exceptionalOpeningHoursList.size(); index++) {
            ExceptionalOpening exceptionalOpening = exceptionalOpeningHoursList.get(index);
            if (exceptionalOpening != null) {

                String beginDate = DateUtil.convertLocalDateToString(exceptionalOpening.getBeginDate());
                String endDate = DateUtil.convertLocalDateToString(exceptionalOpening.getEndDate());
                if (!StringsUtil.isNullOrEmpty(beginDate) && !StringsUtil.isNullOrEmpty(endDate))
                    generateTimeandDate(beginDate, endDate, exceptionalOpening.getFromTime(),
                            exceptionalOpening.getToTime());
            }
            // A newline is added after every entry except the last, so the finished text does not
            // end with an empty line.
            if (index < exceptionalOpeningHoursList.size() - 1)
                stringBuilder.append("\n");

        }
    }

    public void fetchExceptionalOpeningHoursListener(List<ExceptionalClosing> exceptionalClosing,
                                                     List<ExceptionalOpening> exceptionalOpening) {
        // The builder is reused, so without this reset each call would add to the previous call's
        // text.
        stringBuilder.setLength(0);
        getExceptionalClosingHours(exceptionalClosing);
        getExceptionalOpeningHours(exceptionalOpening);
        // Each non-empty list writes its header, so the block is hidden only when both lists are
        // null or empty.
        if (!StringsUtil.isNullOrEmpty(stringBuilder.toString())) {
            listener.onExceptionalOpeningOpeningHoursUpdated(stringBuilder.toString());
        } else {
            listener.hideExceptionalOpeningOpeningHours();
        }
    }
}
