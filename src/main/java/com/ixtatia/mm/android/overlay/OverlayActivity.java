/*
 * Shows the overlay screen: inject fills this activity's dependencies from the application's
 * component, onCreate inflates the overlay_activity layout, and getAnalyticsName gives the fixed
 * label reported for this screen.
 */
package com.ixtatia.mm.android.overlay;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

public class OverlayActivity extends BaseOscarActivity {

    @Override protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull @Override public String getAnalyticsName() {
        return "Overlay Activity";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overlay_activity);
    }
}
