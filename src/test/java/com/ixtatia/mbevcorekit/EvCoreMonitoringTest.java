/*
 * Builds ResidualVolumePricingView with its presenter on a themed activity, then passes one
 * ResidualVolumeData through three unit and value pairs and reads back the view's text after each.
 */
package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeData;
import com.ixtatia.mbevcorekit.residualvolume.presenter.ResidualVolumePresenter;
import com.ixtatia.mbevcorekit.residualvolume.view.ResidualVolumePricingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The residual volume of the tariff, by its unit (monitoring runs through the app: KitsJoinsTest). */
@RunWith(RobolectricTestRunner.class)
public class EvCoreMonitoringTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The AppCompat theme is set before any of the kit's views is built from this activity.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
    }

    @Test
    public void residualVolumeRulesByUnit() {
        ResidualVolumePricingView view = new ResidualVolumePricingView(activity);
        ResidualVolumePresenter presenter = new ResidualVolumePresenter(view, activity);
        TextView text = view.findViewById(R.id.txv_residual_volume);
        ResidualVolumeData data = new ResidualVolumeData();

        data.setUnit("days");
        data.setValue(2.7);
        presenter.updateResidualVolume(data);
        // 2.7 days shows as 2: the value is cut down to whole days, not rounded up to 3.
        assertEquals(String.format(activity.getString(R.string.Ev_Emsp_Residual_Volume_Days_Remaining), 2), text.getText().toString());

        data.setUnit("KWH");
        data.setValue(12.0);
        presenter.updateResidualVolume(data);
        // 12.0 shows as "12 KWH" followed by the remaining text: no decimals, and the unit as
        // given.
        assertEquals("12 KWH " + activity.getString(R.string.Ev_Emsp_Remaining), text.getText().toString());

        data.setValue(0.0);
        presenter.updateResidualVolume(data);
        // A value of 0 hides the text instead of showing zero.
        assertEquals(View.GONE, text.getVisibility());
    }
}
