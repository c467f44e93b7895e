package com.ixtatia.mbevcorekit.controller;

import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.TariffData;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.EstimatedCostResponse;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeData;

import java.util.List;

/**
 * Implement this interface to receive charging details data.
 *
 */
public interface IEvCoreChargingDetailsListener {

  /**
   * Called if there is an Estimated Cost update.
   * @param estimatedCost the EstimatedCostResponse
   */
  void onEstimatedCostUpdated(EstimatedCostResponse estimatedCost);

  /**
   * Called if time of the selected charging station is updated.
   * @param stationTime time of the station.
   */
  void onTimeUpdate(String stationTime);

  /**
   * Called if distance of the selected charging station is updated.
   * @param stationDistance distance of the station.
   */
  void onDistanceUpdate(String stationDistance);

  /**
   * Called if data of the selected charging station is updated.
   */
  void onDataUpdated();

  /**
   * Called if personal tariff body data has been updated.
   */
  void onPersonalTariffDataUpdated();

  /**
   * Called if error has occured.
   */
  void onPersonalTariffError();

  /**
   * Called when the list of stations near the selected location is updated.
   * @param stationsItems list of StationsItem containing all the charging stations
   *                      near the selected location.
   */
  void onUpdateStationList(List<StationsItem> stationsItems);

  /**
   * Called when starting the charging session has finished.
   * @param isError true if received error, false otherwise.
   */
  void onChargingSessionStarted(boolean isError);

  /**
   * Called while authentication is in progress for the charging process.
   * @param isStartCharging true if authentication started, false otherwise.
   */
  void onChargingSessionAuthenticating(boolean isStartCharging);

  /**
   * Called if service price needs to be updated.
   * @param servicePrice List of service tariffs available.
   * @param servicePriceSuffix price suffix.
   */
  void onServicePriceUpdate(List<TariffData> servicePrice, String servicePriceSuffix);

  /**
   * Called if general price is updated.
   * @param generalPrice List of general tariffs available.
   * @param generalPriceSuffix price suffix.
   */
  void onGeneralCostUpdated(List<TariffData> generalPrice, String generalPriceSuffix);

  /**
   * Called if energy price is updated with list of energy tariffs available.
   * @param energyPrice Energy tariffs.
   * @param energyPriceSuffix price suffix.
   */
  void onEnergyCostUpdated(List<TariffData> energyPrice, String energyPriceSuffix);

  /**
   * Called if parking price is updated.
   * @param parkingPrice List of parking tariffs available.
   * @param parkingPriceSuffix price suffix.
   */
  void onParkingCostUpdated(List<TariffData> parkingPrice, String parkingPriceSuffix);

  /**
   * Called to provide residual volume during the charging process.
   * @param residualVolumeData residual volume data.
   */
  void onResidualVolumeUpdated(ResidualVolumeData residualVolumeData);
}
