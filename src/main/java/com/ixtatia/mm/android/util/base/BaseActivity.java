package com.ixtatia.mm.android.util.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.ixtatia.mm.android.analytics.AnalyticsTracker;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.util.ConnectivityChecker;

/**
 * Base of the plain (not signed-in-only) screens: the subclass injects its members in inject(),
 * before onCreate, and each resume reports the screen under getScreenName().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Set through CoreActivityInjector. */
    AnalyticsTracker analyticsTracker;

    public ConnectivityChecker connectivityChecker;

    public PushRegistration pushRegistration;

    @NonNull
    public abstract String getScreenName();

    protected abstract void inject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (analyticsTracker != null) {
            analyticsTracker.trackScreen(getScreenName());
        }
    }
}
