package com.ixtatia.mm.android.pushnotifications;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The vehicle prefix of a failed-command notification's text.
 */
public class CommandNotificationHelperTest {

    private final CommandNotificationHelper helper = new CommandNotificationHelper();

    @Test
    public void prefixNamesModelAndPlateOrJustOneOfThem() {
        assertEquals("SLR (AB 1): Doors not locked", helper.buildMessage("Doors not locked", "AB 1", "SLR"));
        // A model of several words keeps its first two and drops the plate.
        assertEquals("my Benz: Doors not locked", helper.buildMessage("Doors not locked", "AB 1", "my Benz car"));
        assertEquals("(AB 1): Doors not locked", helper.buildMessage("Doors not locked", "AB 1", null));
        assertEquals("Doors not locked", helper.buildMessage("Doors not locked", null, " "));
    }

    @Test
    public void carWithAnEmptyPlateAndNoModelGetsNoPrefix() {
        assertEquals("Doors not locked", helper.buildMessage("Doors not locked", "", null));
    }
}
