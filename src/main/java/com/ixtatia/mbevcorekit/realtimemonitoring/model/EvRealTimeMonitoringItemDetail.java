package com.ixtatia.mbevcorekit.realtimemonitoring.model;

import android.text.Spannable;

/**
 * One tile of the real-time monitoring view: its title, icon and the current value (set by the
 * presenter as the session is polled; null until the first value).
 */
public class EvRealTimeMonitoringItemDetail {

    private final String title;
    private final int imageResourceId;
    private Spannable value;

    public EvRealTimeMonitoringItemDetail(String title, int imageResourceId) {
        this.title = title;
        this.imageResourceId = imageResourceId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public Spannable getValue() {
        return value;
    }

    public void setValue(Spannable value) {
        this.value = value;
    }
}
