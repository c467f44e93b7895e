/*
 * Pins down the three steps PushParsingHelper applies to a message Bundle. resolvePushType picks a
 * PushType, buildPushModel copies fields into a model for that type, and applyReferenceId may
 * replace the model's id with a key that depends on the type. The bundle helper builds test
 * messages from alternating key and value strings, and the last test checks the notification
 * channel of three sample types.
 */
package com.ixtatia.mm.android.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.ixtatia.mm.android.pushnotifications.model.CarPushModel;
import com.ixtatia.mm.android.pushnotifications.model.PushModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules by which a received push message becomes a typed notification model.
 */
@RunWith(RobolectricTestRunner.class)
public class PushParsingHelperTest {

    private static Bundle bundle(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Reads the pairs two at a time. An odd count would index past the end and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    @Test
    public void typeComesFromNewsIdThenCategoryThenType() {
        // A news feed id wins even when a category is also present.
        assertEquals(PushType.HOT_NEWS, PushParsingHelper.resolvePushType(bundle("newsFeedId", "n1", "category", "car_alarm")));
        assertEquals(PushType.STARTER_BATTERY, PushParsingHelper.resolvePushType(bundle("category", "STARTER_BATTERY_CRITICAL")));
        // The category car_alarm is matched in lower case and wins over the holiday_mode type.
        assertEquals(PushType.CAR_ALARM, PushParsingHelper.resolvePushType(bundle("category", "car_alarm", "type", "holiday_mode")));
        // Other categories match exactly: a different case is unknown, and "type" is not consulted.
        assertEquals(PushType.UNKNOWN, PushParsingHelper.resolvePushType(bundle("category", "CAR_ALARM", "type", "holiday_mode")));
        // With no news id and no category, the type key decides. An empty bundle resolves to
        // UNKNOWN.
        assertEquals(PushType.HOLIDAY_MODE, PushParsingHelper.resolvePushType(bundle("type", "holiday_mode")));
        assertEquals(PushType.UNKNOWN, PushParsingHelper.resolvePushType(new Bundle()));
    }

    @Test
    public void modelTakesOnlyPresentFieldsAndTheTypesReferenceId() {
        Bundle message = bundle("id", "p1", "title", "Alarm", "message", "Your car alarm went off", "vin", "WDD1",
                "violationId", "v9");
        // The cast holds because a car alarm is built as a CarPushModel. Keys absent from the
        // message, such as reason and latitude, stay null.
        CarPushModel model = (CarPushModel) PushParsingHelper.buildPushModel(PushType.CAR_ALARM, message);
        assertEquals(PushType.CAR_ALARM, model.getType());
        assertEquals("p1", model.getId());
        assertEquals("Alarm", model.getTitle());
        assertEquals("Your car alarm went off", model.getMessage());
        assertEquals("WDD1", model.getVin());
        assertNull(model.getReason());
        assertNull(model.getLatitude());

        // Only a speed alert takes the violation id as its reference.
        assertEquals("p1", PushParsingHelper.applyReferenceId(message, model).getId());
        // The same message built as a speed alert has its id p1 replaced by the violationId v9.
        PushModel speed = PushParsingHelper.buildPushModel(PushType.SPEED_FENCING, message);
        assertEquals("v9", PushParsingHelper.applyReferenceId(message, speed).getId());
        // An eligibility check takes its reference from correlationId, read from the bundle passed
        // to applyReferenceId.
        PushModel eligibility = PushParsingHelper.buildPushModel(PushType.ELIGIBILITY_CHECK, bundle("id", "p2", "correlationId", "c3"));
        assertEquals("c3", PushParsingHelper.applyReferenceId(bundle("correlationId", "c3"), eligibility).getId());
    }

    @Test
    public void typesPostOnTheirChannels() {
        // Each type carries a fixed channel, and UNKNOWN falls back to OTHERS.
        assertEquals(OscarNotificationChannel.MERCEDES_ME_NEWS, PushType.HOT_NEWS.getChannel());
        assertEquals(OscarNotificationChannel.CONNECT_SERVICES, PushType.DOORS_LEFT_UNLOCKED.getChannel());
        assertEquals(OscarNotificationChannel.OTHERS, PushType.UNKNOWN.getChannel());
    }
}
