/*
 * Sends vehicle commands and queries to the vehicle service through the VHSRetrofitClient
 * endpoints. Each public call first obtains the client as an Observable from the
 * RetrofitClientFactory, then flat-maps or switch-maps it onto one request. Command failures are
 * rewrapped by ErrorResponseValidator. Location failures whose body parses into a LocationResponse
 * are emitted as normal items instead. The repository also keeps a per-VIN random token cache,
 * used only by commands flagged as SPA, and reads a one-shot force-refresh flag from
 * AppPreferences.
 */
package com.ixtatia.mm.android.vehicle;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.model.ErrorResponseValidator;
import com.ixtatia.mm.android.util.RandomProvider;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleDataRoot;
import com.ixtatia.mm.android.vehicle.json.LocationResponse;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Completable;
import rx.Observable;

/**
 * Repository for sending commands and requests to the vehicle service.
 */
public class VehicleServiceRepository
{
  private AppPreferences appPreferences;
  private final RetrofitClientFactory retrofitClientFactory;
  /**
   * Maps each VIN to its random token until clearCache empties it.
   */
  private HashMap<String, String> cache;
  private RandomProvider randomProvider;

  public VehicleServiceRepository(
      final RetrofitClientFactory retrofitClientFactory,
      final AppPreferences appPreferences) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.cache = new HashMap();
    this.randomProvider = new RandomProvider();
    this.appPreferences = appPreferences;
  }

  private static Observable fetchCommand(VehicleCommand vehicleCommand,
      VHSRetrofitClient vhsClient) {
    return vhsClient.get(
        vehicleCommand.getVin(),
        vehicleCommand.getFeature(),
        vehicleCommand.getCommand());
  }

  private static Observable<LocationResponse> fetchLocation(String vin, double latitude,
      double longitude,
      VHSRetrofitClient restClient) {
    return restClient.getVehicleLocation(vin, latitude, longitude);
  }

  private Observable fetchDynamicVehicleData(String vin, VHSRetrofitClient vhsClient) {
    // The preference is a one-shot flag: it is cleared as soon as this request is prepared, before
    // any reply arrives, so only the next fetch forces a refresh even if that request fails.
    boolean forceRefresh = appPreferences.isRefreshVhsDynamicData();
    if (forceRefresh) {
      appPreferences.setRefreshVhsDynamicData(false);
    }
    return vhsClient.getDynamicVehicleData(vin, forceRefresh);
  }

  private static Observable postCommand(String vin, VehicleCommand vehicleCommand,
      VHSRetrofitClient vhsClient) {
    return vhsClient.post(
        vin,
        vehicleCommand.getFeature(),
        vehicleCommand.getCommand());
  }

  private static Observable updateLicensePlate(String vin, Map map,
      VHSRetrofitClient vhsClient) {
    return vhsClient.updateLicensePlate(vin, map);
  }

  /**
   * Recovers location errors: if the error body parses to a LocationResponse with a code, it is
   * emitted as a regular item so subscribers see the reason code; any other failure passes on
   * unchanged.
   */
  private static Observable parseError(Throwable throwable) {
    LocationResponse response = new VHSErrorResponseParser(throwable).getResponse();
    if (response != null)
      return Observable.just(response);
    else
      return Observable.error(throwable);
  }

  /**
   * A successful reply may omit the code; filling in SUCCESS means every emitted location response
   * carries a code.
   */
  private static void ensureSuccessCode(LocationResponse locationResponse) {
    if (locationResponse.getCode() == null) {
      locationResponse.setCode(LocationResponse.ReasonCode.SUCCESS);
    }
  }

  private static Observable postCommandWithPin(String vin, VehicleCommand vehicleCommand,
      VHSRetrofitClient vhsClient) {
    return vhsClient.post(
        vin,
        vehicleCommand.getFeature(),
        vehicleCommand.getCommand(),
        vehicleCommand.getPin());
  }

  private static Observable handleError(Throwable throwable) {
    return Observable.error(ErrorResponseValidator.wrapRetrofitError(throwable));
  }

  private static Observable postCommandWithBody(String vin, VehicleCommand vehicleCommand,
      VHSRetrofitClient vhsClient) {
    return vhsClient.post(
        vin,
        vehicleCommand.getFeature(),
        vehicleCommand.getCommand(),
        vehicleCommand.getPostBody());
  }

  private static Observable postCommandWithBodyAndPin(String vin,
      VehicleCommand vehicleCommand,
      VHSRetrofitClient vhsClient) {
    return vhsClient.post(
        vin,
        vehicleCommand.getFeature(),
        vehicleCommand.getCommand(),
        vehicleCommand.getPostBody(),
        vehicleCommand.getPin());
  }

  /**
   * Adds the VIN's cached token as guid and substitutes an empty string for a missing body, so the
   * SPA call always carries a body.
   */
  private Observable postSpaCommandRequest(String vin, VehicleCommand vehicleCommand,
      VHSRetrofitClient vhsClient) {
    return vhsClient.postSpaCommand(
        vin,
        vehicleCommand.getFeature(),
        vehicleCommand.getCommand(),
        getOrCreateRandomToken(vin),
        vehicleCommand.getPostBody() == null ? "" : vehicleCommand.getPostBody());
  }

  /**
   * Sends a PUT whose body holds the single key licensePlate; only the request's completion or
   * error reaches the caller.
   */
  public Completable setLicensePlate(String vin, String licensePlate) {
    Map map = new HashMap();
    map.put("licensePlate", licensePlate);

    return Completable.fromObservable(
        retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
            .flatMap(vhsRetrofitClient -> updateLicensePlate(vin,
                map,
                vhsRetrofitClient))
            .first());
  }

  /**
   * Send a specific command for the given vin.
   *
   * @return the command response
   */
    @NonNull public Observable<VehicleCommandResponse> sendCommand(VehicleCommand vehicleCommand) {
    Observable<VehicleCommandResponse> response;

    final String vin = vehicleCommand.getVin();

    // The branch order decides the request: the SPA flag wins over everything, then body plus PIN,
    // body alone, PIN alone, and finally a bare POST. For example, a SPA command that has a PIN is
    // sent without the PIN header.
    if (vehicleCommand.isSpaCommand()) {
      response = retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
          .flatMap(vhsRetrofitClient -> postSpaCommandRequest(vin, vehicleCommand,
              vhsRetrofitClient));
    } else if (vehicleCommand.getPostBody() != null && vehicleCommand.getPin() != null) {
      response = retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
          .flatMap(vhsRetrofitClient -> postCommandWithBodyAndPin(vin, vehicleCommand,
              vhsRetrofitClient));
    } else if (vehicleCommand.getPostBody() != null) {
      response = retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
          .flatMap(vhsRetrofitClient -> postCommandWithBody(vin, vehicleCommand,
              vhsRetrofitClient));
    } else if (vehicleCommand.getPin() != null) {
      response = retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
          .flatMap(vhsRetrofitClient -> postCommandWithPin(vin, vehicleCommand,
              vhsRetrofitClient));
    } else {
      response = retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
          .flatMap(vhsRetrofitClient -> postCommand(vin, vehicleCommand, vhsRetrofitClient));
    }

    // All branches share this error mapping, so callers only see errors already wrapped by
    // ErrorResponseValidator.
    return response
        .onErrorResumeNext(throwable -> handleError(throwable));
  }

  public Observable<DynamicVehicleDataRoot> getDynamicVehicleData(final String vin) {
    return retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
        .flatMap(vhsRetrofitClient -> fetchDynamicVehicleData(vin, vhsRetrofitClient));
  }

    @NonNull public Observable<LocationResponse> getVehicleLocation(final String vin,
      final double latitude, final double longitude) {
    // switchMap drops an unfinished location request if the client Observable emits again, so only
    // the newest client's reply is delivered.
    return retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
        .switchMap(restClient -> fetchLocation(vin, latitude, longitude, restClient))
        .doOnNext(locationResponse -> ensureSuccessCode(locationResponse))
        .onErrorResumeNext(throwable -> parseError(throwable));
  }

  public void clearCache() {
    this.cache.clear();
  }

  /**
   * Returns the same token for a VIN until clearCache runs, generating and storing a UUID on first
   * use; for example, two calls with one VIN share a token, while a different VIN gets its own.
   */
  public String getOrCreateRandomToken(String vin) {

    // Null or empty VINs get an empty token that is never cached.
    if (Strings.isNullOrEmpty(vin)) {
      return "";
    }

    if (!cache.isEmpty()) {
      if (cache.containsKey(vin)) {
        return cache.get(vin);
      }
    }

    String token = randomProvider.generateUuid();
    cache.put(vin, token);

    return token;
  }

    /**
     * Issues the GET form of a command, addressed by the command's own VIN, feature and command
     * name.
     */
    @NonNull public Observable<VehicleCommandResponse> fetchCommandResponse(VehicleCommand vehicleCommand) {
    return retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
        .flatMap(vhsRetrofitClient -> fetchCommand(vehicleCommand, vhsRetrofitClient));
  }
}
