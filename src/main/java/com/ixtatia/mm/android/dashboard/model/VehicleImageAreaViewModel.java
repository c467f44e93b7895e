/*
 * Mutable holder for the values shown in the vehicle image area: identifier, odometer, electric
 * range and its visibility flag, image, license plate and title. Setters store values without
 * checks, and `electricRangeVisible` is kept independently of whether `electricRangeValue` is set.
 * `equals`, `hashCode` and `toString` all read through the getters and cover all seven fields, so
 * two instances compare equal exactly when every field matches.
 */
package com.ixtatia.mm.android.dashboard.model;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;

public class VehicleImageAreaViewModel {
    private String vin;
    private ValueWithDistance odometerValue;
    private ValueWithDistance electricRangeValue;
    /**
     * Stored as a separate flag; nothing here derives it from `electricRangeValue`, so callers
     * must keep the two consistent.
     */
    private boolean electricRangeVisible;
    private String carImage;
    private String licensePlate;
    private String vehicleTitle;

    public String getVin() {
        return vin;
    }

    public void setOdometerValue(ValueWithDistance odometerValue) {
        this.odometerValue = odometerValue;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setElectricRangeVisible(boolean electricRangeVisible) {
        this.electricRangeVisible = electricRangeVisible;
    }

    /**
     * Subclasses can override this to refuse equality with a plain instance; `equals` checks it on
     * the other object so that `a.equals(b)` and `b.equals(a)` agree.
     */
    protected boolean canEqual(Object other) {
        return other instanceof VehicleImageAreaViewModel;
    }

    public ValueWithDistance getOdometerValue() {
        return odometerValue;
    }

    public void setElectricRangeValue(ValueWithDistance electricRangeValue) {
        this.electricRangeValue = electricRangeValue;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public ValueWithDistance getElectricRangeValue() {
        return electricRangeValue;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public boolean isElectricRangeVisible() {
        return electricRangeVisible;
    }

    public void setVehicleTitle(String vehicleTitle) {
        this.vehicleTitle = vehicleTitle;
    }

    public String getCarImage() {
        return carImage;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VehicleImageAreaViewModel)) return false;
        VehicleImageAreaViewModel other = (VehicleImageAreaViewModel) o;
        // Asking the other object whether it accepts this one keeps `equals` symmetric when a
        // subclass narrows `canEqual`.
        if (!other.canEqual((Object) this)) return false;
        Object this$vin = getVin();
        Object other$vin = other.getVin();
        // Each reference field is compared null-safely: two nulls count as equal, and one null
        // against a non-null value returns false.
        if (this$vin == null ? other$vin != null : !this$vin.equals(other$vin)) return false;
        Object this$odometerValue = getOdometerValue();
        Object other$odometerValue = other.getOdometerValue();
        if (this$odometerValue == null ? other$odometerValue != null : !this$odometerValue.equals(other$odometerValue))
            return false;
        Object this$electricRangeValue = getElectricRangeValue();
        Object other$electricRangeValue = other.getElectricRangeValue();
        if (this$electricRangeValue == null ? other$electricRangeValue != null : !this$electricRangeValue.equals(other$electricRangeValue))
            return false;
        // The primitive flag is compared directly, so instances that differ only in range
        // visibility are unequal.
        if (isElectricRangeVisible() != other.isElectricRangeVisible()) return false;
        Object this$carImage = getCarImage();
        Object other$carImage = other.getCarImage();
        if (this$carImage == null ? other$carImage != null : !this$carImage.equals(other$carImage))
            return false;
        Object this$licensePlate = getLicensePlate();
        Object other$licensePlate = other.getLicensePlate();
        if (this$licensePlate == null ? other$licensePlate != null : !this$licensePlate.equals(other$licensePlate))
            return false;
        Object this$vehicleTitle = getVehicleTitle();
        Object other$vehicleTitle = other.getVehicleTitle();
        if (this$vehicleTitle == null ? other$vehicleTitle != null : !this$vehicleTitle.equals(
                other$vehicleTitle)) return false;
        return true;
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as `result * 59 + fieldHash`, with 43 for null and 79/97 for
        // true/false; for example, with a null vin the first step gives 1 * 59 + 43 = 102, and int
        // overflow in later steps wraps silently.
        int PRIME = 59;
        int result = 1;
        Object $vin = getVin();
        result = result * PRIME + ($vin == null ? 43 : $vin.hashCode());
        Object $odometerValue = getOdometerValue();
        result = result * PRIME + ($odometerValue == null ? 43 : $odometerValue.hashCode());
        Object $electricRangeValue = getElectricRangeValue();
        result = result * PRIME + ($electricRangeValue == null ? 43 : $electricRangeValue.hashCode());
        // Distinct constants for true and false make the visibility flag change the hash, which
        // keeps it consistent with `equals`.
        result = result * PRIME + (isElectricRangeVisible() ? 79 : 97);
        Object $carImage = getCarImage();
        result = result * PRIME + ($carImage == null ? 43 : $carImage.hashCode());
        Object $licensePlate = getLicensePlate();
        result = result * PRIME + ($licensePlate == null ? 43 : $licensePlate.hashCode());
        Object $vehicleTitle = getVehicleTitle();
        result = result * PRIME + ($vehicleTitle == null ? 43 : $vehicleTitle.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Each field is printed through its own `toString`, so nested `ValueWithDistance` values
        // appear in their own format and nulls print as "null".
        return "VehicleImageAreaViewModel(vin=" + getVin() + ", odometerValue=" + getOdometerValue() + ", electricRangeValue=" + getElectricRangeValue() + ", isElectricRangeVisible=" + isElectricRangeVisible() + ", carImage=" + getCarImage() + ", licensePlate=" + getLicensePlate() + ", vehicleTitle=" + getVehicleTitle() + ")";
    }
}
