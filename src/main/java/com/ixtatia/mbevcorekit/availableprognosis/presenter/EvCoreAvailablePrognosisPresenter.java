/*
 * Keeps a per-day availability table for the prognosis graph.
 * setAndUpdateAvailablePrognosisDetailList turns incoming entries into a private list ordered
 * Sunday to Saturday, with every value inverted. getAvailabilityForSelectedDay later looks a day
 * up in that table, so lookups return null until a non-empty list has been set.
 * getCurrentDayOfWeek maps today's calendar day to a DaysOfWeek value.
 */
package com.ixtatia.mbevcorekit.availableprognosis.presenter;

import com.ixtatia.mbevcorekit.availableprognosis.model.AvailablePrognosisDetails;
import com.ixtatia.mbevcorekit.availableprognosis.util.DaysOfWeek;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EvCoreAvailablePrognosisPresenter {

    private List<AvailablePrognosisDetails> availablePrognosisDetailList = new ArrayList<>();

    /**
     * Returns the stored list itself for the first entry whose day name equals the enum name
     * ignoring case, so MON matches "mon". It returns null for a null day, an empty table or no
     * match.
     */
    public ArrayList<Float> getAvailabilityForSelectedDay(DaysOfWeek daysOfWeekOfSelectedDay) {
        ArrayList<Float> availableList = null;
        if (daysOfWeekOfSelectedDay == null) {
            return availableList;
        }

        if (availablePrognosisDetailList == null || availablePrognosisDetailList.isEmpty()) {
            return availableList;
        }

        for (AvailablePrognosisDetails availablePrognosisDetails : availablePrognosisDetailList) {
            if (availablePrognosisDetails.getDayOfWeek().equalsIgnoreCase(daysOfWeekOfSelectedDay.toString())) {
                availableList = availablePrognosisDetails.getAvailableHistoryList();
                break;
            }
        }
        return availableList;
    }

    public DaysOfWeek getCurrentDayOfWeek() {
        DaysOfWeek daysOfWeek = null;
        // Reads today from Calendar.getInstance(), which uses the default time zone.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                daysOfWeek = DaysOfWeek.SUN;
                break;
            case Calendar.MONDAY:
                daysOfWeek = DaysOfWeek.MON ;
                break;
            case Calendar.TUESDAY:
                daysOfWeek = DaysOfWeek.TUE;
                break;
            case Calendar.WEDNESDAY:
                daysOfWeek = DaysOfWeek.WED;
                break;
            case Calendar.THURSDAY:
                daysOfWeek = DaysOfWeek.THU;
                break;
            case Calendar.FRIDAY:
                daysOfWeek = DaysOfWeek.FRI;
                break;
            case Calendar.SATURDAY:
                daysOfWeek = DaysOfWeek.SAT;
                break;
        }
        return daysOfWeek;
    }

    public void setAndUpdateAvailablePrognosisDetailList(List<AvailablePrognosisDetails> list) {
        // A null or empty list returns early and keeps the previous table; only a non-empty list
        // replaces it.
        if (list != null && !list.isEmpty()) {
            availablePrognosisDetailList.clear();
        } else {
            return;
        }

        // The outer loop over DaysOfWeek.values() stores entries in enum order, SUN first,
        // whatever the input order. Only the first matching input entry is used for each day, and
        // days with no entry or entries naming no enum day are left out.
        for (DaysOfWeek daysOfWeek : DaysOfWeek.values()) {
            for (AvailablePrognosisDetails availablePrognosisDetails : list) {
                if (availablePrognosisDetails.getDayOfWeek().equalsIgnoreCase(daysOfWeek.toString())) {
                    AvailablePrognosisDetails availablePrognosisDetailsLocal = new AvailablePrognosisDetails();
                    availablePrognosisDetailsLocal.setDayOfWeek(daysOfWeek.toString());
                    ArrayList<Float> txHoursList = new ArrayList<>();
                    ArrayList<Float> historyList = availablePrognosisDetails.getAvailableHistoryList();
                    for (int i = 0; i < historyList.size(); i ++) {
                        // Stores one minus each history value, so 0.25 becomes 0.75; these
                        // inverted values are what the graph plots.
                        float availbilityValue = 1 - historyList.get(i);
                        txHoursList.add(i, availbilityValue);
                    }
                    availablePrognosisDetailsLocal.setAvailableHistoryList(txHoursList);
                    availablePrognosisDetailList.add(availablePrognosisDetailsLocal);
                    break;
                }
            }
        }
    }
}
