/*
 * Holds the service agreement nested in each Feature, read by Jackson with unknown keys ignored.
 * Each field starts with a default that stays in place whenever the JSON omits its key.
 */
package com.ixtatia.mm.android.features.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@NoArgsConstructor
public class ServiceAgreement {
  public enum ServiceAvailabilityStatus {
    VALID,
    NOT_SUPPORTED,
    NOT_AVAILABLE,
    INVALID,
    NO_LICENSE,
  }

  public enum ServiceActivationStatus {
    ACTIVE,
    INACTIVE,
    UNKNOWN,
    ACTIVATION_PENDING,
    DEACTIVATION_PENDING,
  }

  /**
   * Defaults are visible, no purchase license, activation UNKNOWN and availability NOT_AVAILABLE;
   * Feature(FeatureName) relies on them through the no-argument constructor.
   */
  @JsonProperty("hiddenService")
  private boolean hiddenService = false;
  @JsonProperty("purchaseLicense")
  private boolean purchaseLicense = false;
  @JsonProperty("serviceActivationStatus")
  private ServiceActivationStatus serviceActivationStatus = ServiceActivationStatus.UNKNOWN;
  @JsonProperty("serviceAvailabilityStatus")
  private ServiceAvailabilityStatus serviceAvailabilityStatus = ServiceAvailabilityStatus.NOT_AVAILABLE;

  /**
   * Overwrites every default with the arguments, including null enum values.
   */
  public ServiceAgreement(boolean hiddenService, boolean purchaseLicense,
      ServiceActivationStatus serviceActivationStatus,
      ServiceAvailabilityStatus serviceAvailabilityStatus) {
    this.hiddenService = hiddenService;
    this.purchaseLicense = purchaseLicense;
    this.serviceActivationStatus = serviceActivationStatus;
    this.serviceAvailabilityStatus = serviceAvailabilityStatus;
  }
}
