/*
 * Applies list and mode changes on the departure time screen to the adapter, which must be set
 * through setAdapter() before any other method is called. It decides when the extra add row is
 * appended or removed, and builds the short transition used for the change.
 */
package com.ixtatia.mm.android.vha.controller;

import android.transition.AutoTransition;

import com.ixtatia.mm.android.vha.DepartureTimesActivity;
import com.ixtatia.mm.android.vha.DepartureTimesAdapter;
import com.ixtatia.mm.android.vha.data.DepartureTime;

import java.util.List;

public class DepartureTimesAdapterController {

    private DepartureTimesAdapter adapter;

    /**
     * Asks the adapter to remove the row at each index of the given list whose entry has status
     * ADD.
     */
    private void markAddedItems(List<DepartureTime> departureTimes) {
        for (int i = 0; i < departureTimes.size(); i++) {
            DepartureTime departureTime = departureTimes.get(i);
            if (departureTime.getStatus() == DepartureTime.DepartureTimeStatus.ADD) {
                adapter.removeItem(i);
            }
        }
    }

    public DepartureTimesAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DepartureTimesAdapter adapter) {
        this.adapter = adapter;
    }

    void updateItems(List<DepartureTime> items) {
        adapter.setDepartureTimes(items);
        adapter.setMode(adapter.getMode());
    }

    /**
     * In EDIT mode with fewer than three times and no add row, one add row is appended, so two
     * times get a third row. Exactly three times change nothing, and more than three fall through
     * to removing ADD rows. In DEFAULT mode an existing add row triggers that removal, and other
     * modes do nothing.
     */
    public void onModeChanged(List<DepartureTime> departureTimes, DepartureTimesActivity.DepartureTimesMode mode) {
        boolean hasAddItem = adapter.hasAddItem();
        if (mode.equals(DepartureTimesActivity.DepartureTimesMode.EDIT)) {
            int size = departureTimes.size();
            if (size <= 3) {
                if (size >= 0 && size < 3 && !hasAddItem) {
                    adapter.addNewItem();
                }
                return;
            }
        } else if (!mode.equals(DepartureTimesActivity.DepartureTimesMode.DEFAULT) || !hasAddItem) {
            return;
        }
        markAddedItems(departureTimes);
    }

    public AutoTransition createTransition() {
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setOrdering(AutoTransition.ORDERING_TOGETHER);
        autoTransition.setDuration(100);
        return autoTransition;
    }

    void replaceItems(List<DepartureTime> items) {
        adapter.resetDepartureTimes(items);
    }

    void refreshEmptyState() {
        if (adapter.getDepartureTimes().isEmpty()) {
            adapter.insertNewTime();
        }
    }

    void addItems(List<DepartureTime> items) {
        adapter.beginEdit(items);
    }

}
