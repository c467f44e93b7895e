/*
 * Declares the Retrofit endpoints of the vehicle service, each keyed by VIN and returning an
 * RxJava Observable of the parsed reply. Generic commands are addressed by feature and command
 * path segments. They reach the vehicle by GET or by one of several POST overloads that differ in
 * carrying a body, a PIN header, or both.
 */
package com.ixtatia.mm.android.vehicle;

import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleDataRoot;
import com.ixtatia.mm.android.vehicle.json.LocationResponse;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import java.util.Map;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface VHSRetrofitClient
{

  /**
   * encode = false inserts the feature segment without URL encoding, so a value containing slashes
   * spans several path segments; the overloads without this setting escape it.
   */
  @GET("/api/v1/vehicles/{vin}/{feature}/{command}")
  Observable<VehicleCommandResponse> get(
      @Path("vin") String vin,
      @Path(value = "feature", encode = false) String feature,
      @Path("command") String command);

  /**
   * The coordinates travel as lat and lon request headers, not as query parameters.
   */
  @GET("/api/v1/vehicles/{vin}/location")
  Observable<LocationResponse> getVehicleLocation(
      @Path("vin") String vin,
      @Header("lat") Double lat,
      @Header("lon") Double lon);

  @POST("/api/v1/vehicles/{vin}/{feature}/{command}")
  Observable<VehicleCommandResponse> post(
      @Path("vin") String vin,
      @Path("feature") String feature,
      @Path("command") String command);

  @POST("/api/v1/vehicles/{vin}/{feature}/{command}")
  Observable<VehicleCommandResponse> post(
      @Path("vin") String vin,
      @Path(value = "feature", encode = false) String feature,
      @Path("command") String command,
      @Body Object body);

  /**
   * Unlike the other post overloads, this one, which carries both a body and a PIN, targets the
   * path ending in a mock segment.
   */
  @POST("/api/v1/vehicles/{vin}/{feature}/{command}/mock")
  Observable<VehicleCommandResponse> post(
      @Path("vin") String vin,
      @Path("feature") String feature,
      @Path("command") String command,
      @Body Object body,
      @Header("x-pin") String pin);

  @POST("/api/v1/vehicles/{vin}/{feature}/{command}")
  Observable<VehicleCommandResponse> post(
      @Path("vin") String vin,
      @Path("feature") String feature,
      @Path("command") String command,
      @Header("x-pin") String pin);

  /**
   * guid is sent as a query parameter alongside the JSON body.
   */
  @POST("/api/v1/vehicles/{vin}/{feature}/{command}")
  Observable<VehicleCommandResponse> postSpaCommand(
      @Path("vin") String vin,
      @Path(value = "feature", encode = false) String feature,
      @Path("command") String command,
      @Query("guid") String guid,
      @Body Object body);

  @PUT("/api/v1/vehicles/{vin}")
  Observable<Void> updateLicensePlate(
      @Path("vin") String vin,
      @Body Map<String, String> body);

  /**
   * forceRefresh goes out as a query parameter; Retrofit omits it when it is null.
   */
  @GET("/api/v1/vehicles/{vin}/dynamic")
  Observable<DynamicVehicleDataRoot> getDynamicVehicleData(
      @Path("vin") String vin,
      @Query("forceRefresh") Boolean forceRefresh);

  @POST("/api/v1/vehicles/{vin}/pois/send")
  Observable<Response> addPointOfInterest(
      @Path("vin") String vin,
      @Body SendToCarLocation location);

}
