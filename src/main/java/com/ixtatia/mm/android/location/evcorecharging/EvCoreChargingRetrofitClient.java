/*
 * Declares the Retrofit endpoints for charging locations of one vehicle. Every path starts with
 * the vin segment. The endpoints fetch one location by id, list locations inside a bounding box
 * given as a query, or post operator and EVSE ids to get station details.
 */
package com.ixtatia.mm.android.location.evcorecharging;

import com.ixtatia.mbevcorekit.model.EvCoreChargingResponse;
import com.ixtatia.mbevcorekit.model.EvCpoEvseIdDetails;
import com.ixtatia.mbevcorekit.model.LocationsItem;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface EvCoreChargingRetrofitClient {
    /**
     * Both path placeholders come from the arguments, and the response maps to a single
     * LocationsItem rather than a list wrapper.
     */
    @GET("/vehicles/{vin}/evchargingstations/v1/location/{locationId}")
    Observable<LocationsItem>
    getEvChargingSpotsByLocationId(@Path("vin") String vin, @Path("locationId") String locationId);

    /**
     * The bounding box is appended as ?bbox=, and the caller must format it.
     */
    @GET("/vehicles/{vin}/evchargingstations/v1/locations")
    Observable<EvCoreChargingResponse>
    getEvChargingSpotsByBoundingBox(@Path("vin") String vin, @Query("bbox") String boundingBox);

    /**
     * Uses POST so the id details travel in the request body, which the configured converter
     * serializes.
     */
    @POST("/vehicles/{vin}/evchargingstations/v1/entities/locations")
    Observable<EvCoreChargingResponse>
    getActiveChargeStationDetailByEvseId(@Path("vin") String vin, @Body EvCpoEvseIdDetails evCpoEvseIdDetails);

}
