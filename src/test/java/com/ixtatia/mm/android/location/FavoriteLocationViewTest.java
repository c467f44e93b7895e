/*
 * Drives FavoriteLocationView directly, with listeners that record each add, send and edit tap in
 * one list, so the order of the taps can be checked as a single string. One test shows an empty
 * home entry reporting no location and hiding its edit button, and the same entry sending and
 * editing once a place is set. The other shows that turning editing off hides the edit button and
 * ignores its tap.
 */
package com.ixtatia.mm.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.poi.PointOfInterest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A favourite entry adds a place while empty, sends it once stored, and edits it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteLocationViewTest {

    /**
     * This list is shared by the three listeners that entry() installs, and JUnit makes a new test
     * instance for each test method, so every test starts with it empty.
     */
    private final List<String> clicks = new ArrayList<>();

    private FavoriteLocationView entry() {
        FavoriteLocationView view = new FavoriteLocationView(RuntimeEnvironment.getApplication());
        view.setOnAddClickListener(v -> clicks.add("add"));
        view.setOnSendClickListener(v -> clicks.add("send"));
        view.setOnEditClickListener(v -> clicks.add("edit"));
        return view;
    }

    @Test
    public void anEmptyHomeEntryAddsAndAStoredOneSendsAndEdits() {
        FavoriteLocationView home = entry();
        home.setupForHomePoi(null);
        home.performClick();
        assertFalse(home.hasLocation());
        assertEquals(View.GONE, home.findViewById(R.id.favorite_location_edit).getVisibility());

        PointOfInterest poi = new PointOfInterest();
        poi.setType(PointOfInterest.Type.HOME);
        poi.setName("People's Square");
        home.setLocation(poi);
        home.performClick();
        home.findViewById(R.id.favorite_location_edit).performClick();

        assertTrue(home.hasLocation());
        // The first tap, made while the entry was empty, recorded add; the tap after setLocation
        // recorded send; the edit button's tap recorded edit.
        assertEquals("[add, send, edit]", clicks.toString());
    }

    @Test
    public void editingIsOffAfterAFailedLoad() {
        FavoriteLocationView work = entry();
        PointOfInterest poi = new PointOfInterest();
        poi.setType(PointOfInterest.Type.WORK);
        poi.setName("Shanghai Tower");
        work.setLocation(poi);
        work.setEditEnabled(false);
        work.findViewById(R.id.favorite_location_edit).performClick();

        assertEquals(View.GONE, work.findViewById(R.id.favorite_location_edit).getVisibility());
        assertTrue(clicks.isEmpty());
    }
}
