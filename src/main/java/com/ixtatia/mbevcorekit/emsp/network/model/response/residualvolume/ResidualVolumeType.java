package com.ixtatia.mbevcorekit.emsp.network.model.response.residualvolume;

/**
 * Residual volume types with their units:
 * <p/>
 * 1. The amount of money (currency)
 * <p/>
 * 2. The energy consumption (kWh)
 * <p/>
 * 3. The charging time (minute)
 */

public enum ResidualVolumeType {

  /**
   * CURRENCY's unit is the literal word "currency", not an actual currency code.
   */
  CURRENCY("currency"), CONSUMPTION("kWh"), TIME("minute");

  private final String unit;

  private ResidualVolumeType(final String unit) {
    this.unit = unit;
  }

  public final String getUnit() {
    return this.unit;
  }

}
