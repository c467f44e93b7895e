package com.ixtatia.mbrangeassistkit;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.response.Address;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistRetrofitClient;
import com.ixtatia.stubs.BackendStub;

import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

/** The app's routing client against the backend stand-in, and routing requests. */
final class RangeAssistTestSupport {

    static final String VIN = "WDD2221821A000002";
    static final LatLng STUTTGART = new LatLng(48.7758, 9.1829);

    private RangeAssistTestSupport() {
    }

    /** The app's routing client, as RetrofitClientBuilder makes it (Jackson with the app's mapper settings). */
    static EvRangeAssistRetrofitClient routing(BackendStub backend) {
        ObjectMapper mapper = new ObjectMapper()
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL);
        return new RestAdapter.Builder().setEndpoint(backend.url()).setConverter(new JacksonConverter(mapper))
                .build().create(EvRangeAssistRetrofitClient.class);
    }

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
