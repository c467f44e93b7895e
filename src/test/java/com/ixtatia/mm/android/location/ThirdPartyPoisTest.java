package com.ixtatia.mm.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mm.android.location.thirdparty.model.PoiDetailsBodyQuery;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyResponse;
import com.ixtatia.mm.android.location.thirdparty.model.details.ThirdPartyDetailsItem;
import com.ixtatia.mm.android.location.thirdparty.model.details.evcharging.EvChargingPoiDetails;
import com.ixtatia.mm.android.poi.PoiRetrofitClient;
import com.ixtatia.stubs.BackendStub;
import com.jakewharton.retrofit.Ok3Client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

/** Job 6: the EV charging stations of the map's area, and the details of a tapped one. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyPoisTest {

    private PoiRetrofitClient client;

    @Before
    public void pointAtTheStandIn() {
        client = new RestAdapter.Builder()
                .setEndpoint(BackendStub.start().url())
                .setConverter(new JacksonConverter(new ObjectMapper()))
                .setClient(new Ok3Client(new OkHttpClient()))
                .build()
                .create(PoiRetrofitClient.class);
    }

    @Test
    public void theStationsInTheVisibleAreaComeWithTheirPositions() {
        ArrayList<String> types = new ArrayList<>(Collections.singletonList("EV_CHARGING"));
        // the area around Lujiazui holds one of the two stations
        ThirdPartyResponse response = client.getThirdPartySpots(types, 31.25, 121.49, 31.22, 121.52).toBlocking().first();

        List<ThirdPartyPois> pois = response.getEvChargingItems().getPois();
        assertEquals(1, pois.size());
        assertEquals("ev-1", pois.get(0).getId());
        assertEquals(31.2352, pois.get(0).getLatitude(), 0);
    }

    @Test
    public void theDetailsOfATappedStationOrNone() {
        PoiDetailsBodyQuery query = new PoiDetailsBodyQuery();
        query.addEvChargingType("ev-2");
        EvChargingPoiDetails details = client.getThirdPartySpotsDetails(31.25, 121.47, 31.22, 121.49, query)
                .toBlocking().first().getEvChargingPoiDetails();

        assertEquals("Huangpu Charging Point", details.getFirstPois().getName());
        assertEquals("Nanjing East Road", details.getFirstPois().getAddress().getStreet());
        assertEquals("public", details.getFirstAdditionalAttributes().getLocationType());

        PoiDetailsBodyQuery unknown = new PoiDetailsBodyQuery();
        unknown.addEvChargingType("ev-9");
        ThirdPartyDetailsItem none = client.getThirdPartySpotsDetails(0, 0, 0, 0, unknown).toBlocking().first();
        assertNull(none.getEvChargingPoiDetails().getFirstPois());
    }
}
