/*
 * Checks that route settings chosen on the settings screen survive closing and reopening it, and
 * that they decide the charge values in the request RequestCreator builds. Each test starts from
 * cleared stored settings. It changes them through the screen's views or straight through
 * EvRangeAssistLocalDao, then reopens the screen or reads the first extension's content as text.
 */
package com.ixtatia.mbrangeassistkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mbrangeassistkit.routing.RequestCreator;
import com.ixtatia.mbrangeassistkit.settings.view.EvRangeAssistRouteSettingsActivity;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.mbrangeassistkit.util.view.RangeAssistSwitchListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The route settings, kept between runs and sent with the request. */
@RunWith(RobolectricTestRunner.class)
public class RangeAssistSettingsTest {

    @Before
    public void setUp() {
        // The stored settings outlive each activity, so they are cleared before every test;
        // otherwise a switch or slider left by an earlier test would change what the next one
        // reads.
        EvRangeAssistLocalDao.getInstance(RuntimeEnvironment.getApplication()).clearRangeAssistPreferenceData();
    }

    private static EvRangeAssistRouteSettingsActivity open() {
        // setup() takes the activity through create, start and resume, so its views are filled
        // from the stored settings when it returns.
        return Robolectric.buildActivity(EvRangeAssistRouteSettingsActivity.class).setup().get();
    }

    @Test
    public void aChosenDestinationChargeIsKeptAndSentWithTheRoute() {
        EvRangeAssistRouteSettingsActivity settings = open();
        RangeAssistSwitchListItem optimized = settings.findViewById(R.id.tgl_eq_optimized);
        // A click flips the switch, so it is clicked only while it is off; a blind click would
        // turn it off if it started on.
        if (!optimized.isChecked()) {
            optimized.findViewById(R.id.toggle_bar_parent).performClick();
        }
        SeekBar destination = settings.findViewById(R.id.skb_destination);
        destination.setProgress(4);
        // Setting progress in code ends no touch, so the stop-tracking callback is called by hand;
        // the reopened screen below shows the value was kept.
        settings.onStopTrackingTouch(destination);
        settings.finish();

        // A fresh activity has only the stored settings to read, so these asserts show the values
        // were kept, not held by the finished screen.
        EvRangeAssistRouteSettingsActivity again = open();
        assertTrue(((RangeAssistSwitchListItem) again.findViewById(R.id.tgl_eq_optimized)).isChecked());
        assertEquals(4, ((SeekBar) again.findViewById(R.id.skb_destination)).getProgress());
        // Step 4 of the slider shows as 30 %, the same 30 the request carries as destinationSOC.
        assertEquals(again.getString(R.string.setting_percentage, 30, " %"),
                ((TextView) again.findViewById(R.id.txv_soc_destination)).getText().toString());

        String content = new RequestCreator().provideCompositeRequest(
                RangeAssistTestSupport.request("50", new LatLng(48.1372, 11.5755), "Marienplatz", "Muenchen"),
                RuntimeEnvironment.getApplication()).getExtensions().get(0).getContent();
        // The content doubles as the failure message, so a failing check prints the whole request
        // text.
        assertTrue(content, content.contains("\"destinationSOC\":30"));
    }

    @Test
    public void optimisationSwitchedOffStaysOffWhenTheSettingsOpenAgain() {
        EvRangeAssistRouteSettingsActivity settings = open();
        SeekBar destination = settings.findViewById(R.id.skb_destination);
        destination.setProgress(4);
        settings.onStopTrackingTouch(destination);
        RangeAssistSwitchListItem optimized = settings.findViewById(R.id.tgl_eq_optimized);
        // The switch goes off after the slider is moved, so step 4 is stored, yet the request
        // below carries destinationSOC 10, not 30.
        if (optimized.isChecked()) {
            optimized.findViewById(R.id.toggle_bar_parent).performClick();
        }
        settings.finish();

        EvRangeAssistRouteSettingsActivity again = open();
        assertFalse(((RangeAssistSwitchListItem) again.findViewById(R.id.tgl_eq_optimized)).isChecked());
        String content = new RequestCreator().provideCompositeRequest(
                RangeAssistTestSupport.request("50", new LatLng(48.1372, 11.5755), "Marienplatz", "Muenchen"),
                RuntimeEnvironment.getApplication()).getExtensions().get(0).getContent();
        assertTrue(content, content.contains("\"destinationSOC\":10"));
    }

    @Test
    public void withoutOptimisationTheDefaultChargesAreSent() {
        EvRangeAssistLocalDao dao = EvRangeAssistLocalDao.getInstance(RuntimeEnvironment.getApplication());
        // With optimisation off, the stored destination of 40 does not reach the request; it
        // carries 10 for destination and reserve, and the start charge as the string "50".
        dao.setEqOptimizedStatus(false);
        dao.setDestinationStateValue(40);

        String content = new RequestCreator().provideCompositeRequest(
                RangeAssistTestSupport.request("50", new LatLng(48.1372, 11.5755), "Marienplatz", "Muenchen"),
                RuntimeEnvironment.getApplication()).getExtensions().get(0).getContent();
        assertTrue(content, content.contains("\"destinationSOC\":10") && content.contains("\"reserveSOC\":10")
                && content.contains("\"startSOC\":\"50\""));
        // a car that reads a zero charge is sent as at 30 %
        content = new RequestCreator().provideCompositeRequest(RangeAssistTestSupport.request("0", new LatLng(48.1372, 11.5755), "Marienplatz", "Muenchen"),
                RuntimeEnvironment.getApplication()).getExtensions().get(0).getContent();
        assertTrue(content, content.contains("\"startSOC\":\"30\""));
    }

    @Test
    public void theSlidersGoUpTo100Percent() {
        EvRangeAssistRouteSettingsActivity settings = open();
        String full = settings.getString(R.string.setting_percentage, 100, " %");

        for (int[] slider : new int[][] {{R.id.skb_current_state, R.id.txv_set_state},
                {R.id.skb_destination, R.id.txv_soc_destination}, {R.id.skb_charging_station, R.id.txv_charging_station}}) {
            ((SeekBar) settings.findViewById(slider[0])).setProgress(Integer.MAX_VALUE);
            // SeekBar clamps Integer.MAX_VALUE to its maximum, and the label, updated with no
            // stop-tracking call, reads 100 %.
            assertEquals(full, ((TextView) settings.findViewById(slider[1])).getText().toString());
        }
    }
}
