package com.ixtatia.mm.android.analytics;

import android.support.annotation.NonNull;

import javax.inject.Inject;

/**
 * Tracks screens and events of the screens built on util.base.BaseActivity, through the app's
 * OmnitureAnalytics.
 */
public class AnalyticsTracker {

    private final OmnitureAnalytics analytics;

    @Inject
    public AnalyticsTracker(OmnitureAnalytics analytics) {
        this.analytics = analytics;
    }

    public void trackScreen(@NonNull String screenName) {
        analytics.trackState(screenName);
    }

    /**
     * An event is logged as "event | label".
     */
    public void trackEvent(@NonNull String event, @NonNull String label) {
        analytics.trackSeparatedAction(event, label);
    }
}
