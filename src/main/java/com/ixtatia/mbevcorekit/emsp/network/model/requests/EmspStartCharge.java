/*
 * Bundles a start-charging request with a QR-scan flag and a location id, so the three can travel
 * between Android components as one Parcelable.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

public class EmspStartCharge implements Parcelable {

  private StartCharging startCharging;
  private boolean isQrCodeScan;
  private String locationId;

  public EmspStartCharge() {
  }

  public String getLocationId() {
    return locationId;
  }

  public StartCharging getStartCharging() {
    return startCharging;
  }

  public boolean isQrCodeScan() {
    return isQrCodeScan;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setQrCodeScan(boolean qrCodeScan) {
    isQrCodeScan = qrCodeScan;
  }

  public void setStartCharging(StartCharging startCharging) {
    this.startCharging = startCharging;
  }

  public static final Parcelable.Creator<EmspStartCharge> CREATOR = new Parcelable.Creator<EmspStartCharge>() {
    @Override
    public EmspStartCharge createFromParcel(Parcel source) {
      return new EmspStartCharge(source);
    }

    @Override
    public EmspStartCharge[] newArray(int size) {
      return new EmspStartCharge[size];
    }
  };

  /**
   * Reads in the order writeToParcel writes: the nested StartCharging, then the flag byte, then
   * the location id, so both sides must change together.
   */
  protected EmspStartCharge(Parcel in) {
    // StartCharging's class loader is needed to rebuild the nested Parcelable.
    this.startCharging = in.readParcelable(StartCharging.class.getClassLoader());
    // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
    this.isQrCodeScan = (in.readByte() != 0);
    this.locationId = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Flags are passed as 0 here, not the incoming flags.
    dest.writeParcelable(startCharging, 0);
    dest.writeByte((byte) (isQrCodeScan ? 1 : 0));
    dest.writeString(locationId);
  }
}
