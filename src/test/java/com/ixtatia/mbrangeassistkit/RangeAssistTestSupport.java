/*
 * Builds routing requests for tests from a fixed car position and VIN, varying only the start
 * charge and the destination.
 */
package com.ixtatia.mbrangeassistkit;

import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.response.Address;

/** Routing requests from the car in Stuttgart. */
final class RangeAssistTestSupport {

    static final String VIN = "WDD2221821A000002";
    static final LatLng STUTTGART = new LatLng(48.7758, 9.1829);

    private RangeAssistTestSupport() {
    }

    /**
     * The city serves as both the address city and the destination label, and the country is fixed
     * to DE; soc goes through as the string the builder takes.
     */
    static EVRangeAssistRoutingRequest request(String soc, LatLng destination, String street, String city) {
        Address address = new Address();
        address.setStreet(street);
        address.setCity(city);
        address.setCountry("DE");
        return new EVRangeAssistRoutingRequest.Builder()
                .setCarLocation(STUTTGART)
                .setCurrentSOC(soc)
                .setCurrentVehicleVIN(VIN)
                .setDestination(address)
                .setDestinationLabel(city)
                .setDestinationLatLng(destination)
                .build();
    }
}
