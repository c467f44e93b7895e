package com.ixtatia.mbevcorekit.emsp.view.model;

import com.ixtatia.mbevcorekit.util.StartChargeFlowType;

import java.util.List;

/**
 * Class representing EMSP connector details.
 */
public class EmspConnectorDetail {

  /**
   * A plain holder with no setters: every field is set once in the constructor. The charging point
   * list is returned by reference, so callers see and share any edits to it.
   */
  private List<ChargingPoint> chargingPoints;
  private String providerName;
  private String countyCode;
  private StartChargeFlowType chargeFlowType;
  private String locationId;

  /**
   * Instantiates a new Emsp connector details.
   *
   * @param chargingPoints the charging points
   * @param providerName the provider name
   * @param countyCode the county code
   * @param chargeFlowType the charge flow type
   * @param locationId the location id
   */
  public EmspConnectorDetail(List<ChargingPoint> chargingPoints, String providerName, String countyCode,
      StartChargeFlowType chargeFlowType, String locationId) {
    // No argument is checked, so any of them may be null and the getters return it unchanged.
    this.chargingPoints = chargingPoints;
    this.providerName = providerName;
    this.countyCode = countyCode;
    this.chargeFlowType = chargeFlowType;
    this.locationId = locationId;
  }

  /**
   * Gets charge flow type.
   *
   * @return the charge flow type
   */
  public StartChargeFlowType getChargeFlowType() {
    return chargeFlowType;
  }

  /**
   * Gets charging points.
   *
   * @return the charging points
   */
  public List<ChargingPoint> getChargingPoints() {
    return chargingPoints;
  }

  /**
   * Gets county code.
   *
   * @return the county code
   */
  public String getCountyCode() {
    return countyCode;
  }

  /**
   * Gets location id.
   *
   * @return the location id
   */
  public String getLocationId() {
    return locationId;
  }

  /**
   * Gets provider name.
   *
   * @return the provider name
   */
  public String getProviderName() {
    return providerName;
  }

}
