/*
 * Checks what goes to the car and when sending is offered. A picked Address is turned into a
 * SendToCarLocation by AddressToSendToCarLocationTransformer and serialized with Jackson, and the
 * JSON fields are checked. Send2CarHelper.resolveState is checked on several feature enablement
 * lists and on null. Robolectric runs it because Address is an Android class.
 */
package com.ixtatia.mm.android.location;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mm.android.location.util.AddressToSendToCarLocationTransformer;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What is sent to the car, and when sending is offered. */
@RunWith(RobolectricTestRunner.class)
public class SendToCarTest {

    @Test
    public void aPickedAddressIsSentWithItsNameCoordinatesAndStreetAddress() throws Exception {
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "People's Square");
        address.setThoroughfare("Renmin Avenue");
        address.setSubThoroughfare("120");
        address.setLocality("Shanghai");
        address.setPostalCode("200003");
        address.setLatitude(31.2304);
        address.setLongitude(121.4737);

        SendToCarLocation location = AddressToSendToCarLocationTransformer.transform(address);
        // The location is written to JSON and read back as a tree, so the asserts check field
        // names and nesting as serialized rather than the object's getters.
        JsonNode body = new ObjectMapper().readTree(new ObjectMapper().writeValueAsString(location));

        assertEquals("People's Square", body.path("name").asText());
        assertEquals("31.2304", body.path("latitude").asText());
        assertEquals("121.4737", body.path("longitude").asText());
        // Only street and zipCode are checked under "address"; the house number and locality set
        // above are not asserted.
        assertEquals("Renmin Avenue", body.path("address").path("street").asText());
        assertEquals("200003", body.path("address").path("zipCode").asText());
    }

    @Test
    public void sendToCarStateFollowsTheRifFeatureFirstThenMba() {
        Send2CarHelper helper = new Send2CarHelper();
        assertEquals(Send2CarHelper.SendToCarState.ACTIVE,
                helper.resolveState(Collections.singletonList(new FeatureEnablement(Enablement.ACTIVATED, "S2C_RIF"))));
        // An S2C_RIF entry that is present but deactivated wins over an activated S2C_MBA.
        assertEquals(Send2CarHelper.SendToCarState.DEACTIVATED, helper.resolveState(Arrays.asList(
                new FeatureEnablement(Enablement.DEACTIVATED, "S2C_RIF"), new FeatureEnablement(Enablement.ACTIVATED, "S2C_MBA"))));
        assertEquals(Send2CarHelper.SendToCarState.ACTIVE,
                helper.resolveState(Collections.singletonList(new FeatureEnablement(Enablement.ACTIVATED, "S2C_MBA"))));
        // A null list gives INVISIBLE, not DEACTIVATED.
        assertEquals(Send2CarHelper.SendToCarState.INVISIBLE, helper.resolveState(null));
    }
}
