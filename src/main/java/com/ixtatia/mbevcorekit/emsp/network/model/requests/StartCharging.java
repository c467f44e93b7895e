/*
 * Holds the identifiers needed to start a charge: user, country, EVSE, location and provider.
 * Jackson maps it to and from JSON by the key on each field, and Android passes it between
 * components through the Parcelable methods.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are skipped on read instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StartCharging implements Parcelable {

  /**
   * Each JSON key equals its field name, so renaming a field alone leaves the wire format
   * unchanged.
   */
  @JsonProperty("ciamId")
  private String ciamId;

  @JsonProperty("countryCode")
  private String countryCode;

  @JsonProperty("evseId")
  private String evseId;

  @JsonProperty("locationId")
  private String locationId;

  @JsonProperty("providerId")
  private String providerId;

  /**
   * The public no-argument constructor lets Jackson create an instance before setting its fields.
   */
  public StartCharging() {
  }

  public String getCiamId() {
    return ciamId;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getEvseId() {
    return evseId;
  }

  public String getLocationId() {
    return locationId;
  }

  public String getProviderId() {
    return providerId;
  }

  public void setCiamId(String ciamId) {
    this.ciamId = ciamId;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setEvseId(String evseId) {
    this.evseId = evseId;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setProviderId(String providerId) {
    this.providerId = providerId;
  }

  /**
   * Android rebuilds instances through this creator, which hands the Parcel to the protected
   * constructor.
   */
  public static final Parcelable.Creator<StartCharging> CREATOR = new Parcelable.Creator<StartCharging>() {
    @Override
    public StartCharging createFromParcel(Parcel source) {
      return new StartCharging(source);
    }

    @Override
    public StartCharging[] newArray(int size) {
      return new StartCharging[size];
    }
  };

  /**
   * Reads in the same order writeToParcel writes: providerId, evseId, ciamId, locationId,
   * countryCode. Changing the order on one side alone mixes up the fields.
   */
  protected StartCharging(Parcel in) {
    this.providerId = in.readString();
    this.evseId = in.readString();
    this.ciamId = in.readString();
    this.locationId = in.readString();
    this.countryCode = in.readString();
  }

  /**
   * Returns 0 because every field is a String, so none is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Strings are written in this fixed order, and a null value is written too and reads back as
    // null.
    dest.writeString(this.providerId);
    dest.writeString(this.evseId);
    dest.writeString(this.ciamId);
    dest.writeString(this.locationId);
    dest.writeString(this.countryCode);
  }
}
