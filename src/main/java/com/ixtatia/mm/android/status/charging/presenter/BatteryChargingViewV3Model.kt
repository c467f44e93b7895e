/*
 * Holds the full display state of a battery charging screen as one mutable value object. The
 * constructor gives every property a default, so callers can set only what differs through named
 * arguments and reassign the vars later. Equality, hashing and the string form are written by hand
 * and cover every constructor property in the same order. Two instances compare equal exactly when
 * all of these properties match. Their hash codes are then the same, so a whole state can be
 * compared against the previous one or used as a key. Because hashCode reads mutable fields, an
 * instance must not be changed while it sits in a hash-based collection, or it can no longer be
 * found there.
 */
package com.ixtatia.mm.android.status.charging.presenter

import android.graphics.drawable.Drawable
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.custom.view.BatteryStatus
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

/**
 * A fresh instance with no arguments describes an unplugged state: both status properties default
 * to CHARGE_CABLE_UNPLUGGED, texts are empty, flags are false except batteryImageResourceChanged,
 * and both alphas are 1f. The default label color is resolved through AppResources each time an
 * instance is built without that argument, so building one requires AppResources to be able to
 * supply colors. This is a plain class rather than a data class, so there is no generated copy();
 * to keep a snapshot, build a new instance.
 */
class BatteryChargingViewV3Model(
        var electricChargingStatus: DynamicVehicleData.ElectricChargingStatus? = DynamicVehicleData.ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED,
        var zevDayNightTariffSpaUrl:String? = "",
        var batteryChargingLabel: String = "",
        var batteryChargingLabelColor: Int = AppResources.getColor(R.color.white),
        var chargingErrorMessage: String? = "",
        var chargingErrorOnDemand: DynamicVehicleData.ShowChargingErrorAndDemand? = null,
        var batteryChargingPowerWithoutLabel: String = "",
        var stationError: Boolean = false,
        var batteryStatus: BatteryStatus = BatteryStatus.CHARGE_CABLE_UNPLUGGED,
        var vin: String = "",
        var currentStatusPercent: Int = 0,
        var isDepartureTimeUpdating: Boolean = false,
        var batteryImageResource: Drawable? = null,
        var batteryImageResourceChanged: Boolean = true,
        var chargingStationResource: Int = 0,
        var chargingArrowsResource: Int = 0,
        var chargingStationVisible: Boolean = false,
        var chargingArrowVisible: Boolean = false,
        var chargingErrorMessageVisible: Boolean = false,
        var warningAnimationBlinking: Boolean = false,
        var chargingErrorDemandMessageVisible: Boolean = false,
        var chargingPowerLabelVisible: Boolean = false,
        var maxSocLowerLimit: Int = 0,
        var maxSocV3: Int = 0,
        var maxSocSliderVisible: Boolean = false,
        var eqOptimisedNavigationActive: Boolean = false,
        var instantChargingActive: Boolean = false,
        var alphaForViews: Float = 1f,
        var alphaForInstantCharging: Float = 1f,
        var starterBatteryCritical: Boolean = false,
        var instantChargeProgramEnabled: Boolean = false,
        var instantChargeSwitchOn: Boolean = false,
        var isInstantChargeUpdating: Boolean = false,
        var isMaxSocUpdating: Boolean = false,
        var departureTimeTitleText: String = "",
        var departureTimeLinkoutText: String = "",
        var endOfChargeContainerData: EndOfChargeContainerData = EndOfChargeContainerData(),
        var stateOfChargeAndMaxRange: String = "",
        var maxSocValue: String = "",
        var dayNightTariffVisible: Boolean = false,
        var isDemandIconVisible: Boolean = false,
        var isInstantChargingOrSocValid: Boolean = false

)

{
    // The reference check is a shortcut only; the field-by-field comparison below gives the same
    // answer for identical references.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by Kotlin default, so the type check matches only this exact type.
        // Nullable properties compare with ==, so two nulls are equal and null never equals "".
        if(other is BatteryChargingViewV3Model) {
            // The properties are compared in declaration order and the && chain stops at the first
            // mismatch. Drawables and EndOfChargeContainerData are compared with their own equals,
            // so two distinct Drawable instances of the same image count as different unless their
            // type defines equality. Both alpha values use compareTo instead of ==. This treats
            // NaN as equal to NaN and 0f as different from -0f, which matches how Float.hashCode
            // behaves, so equal instances always hash alike.
            return this.electricChargingStatus == other.electricChargingStatus &&
                    this.zevDayNightTariffSpaUrl == other.zevDayNightTariffSpaUrl &&
                    this.batteryChargingLabel == other.batteryChargingLabel &&
                    this.batteryChargingLabelColor == other.batteryChargingLabelColor &&
                    this.chargingErrorMessage == other.chargingErrorMessage &&
                    this.chargingErrorOnDemand == other.chargingErrorOnDemand &&
                    this.batteryChargingPowerWithoutLabel == other.batteryChargingPowerWithoutLabel &&
                    this.stationError == other.stationError &&
                    this.batteryStatus == other.batteryStatus &&
                    this.vin == other.vin &&
                    this.currentStatusPercent == other.currentStatusPercent &&
                    this.isDepartureTimeUpdating == other.isDepartureTimeUpdating &&
                    this.batteryImageResource == other.batteryImageResource &&
                    this.batteryImageResourceChanged == other.batteryImageResourceChanged &&
                    this.chargingStationResource == other.chargingStationResource &&
                    this.chargingArrowsResource == other.chargingArrowsResource &&
                    this.chargingStationVisible == other.chargingStationVisible &&
                    this.chargingArrowVisible == other.chargingArrowVisible &&
                    this.chargingErrorMessageVisible == other.chargingErrorMessageVisible &&
                    this.warningAnimationBlinking == other.warningAnimationBlinking &&
                    this.chargingErrorDemandMessageVisible == other.chargingErrorDemandMessageVisible &&
                    this.chargingPowerLabelVisible == other.chargingPowerLabelVisible &&
                    this.maxSocLowerLimit == other.maxSocLowerLimit &&
                    this.maxSocV3 == other.maxSocV3 &&
                    this.maxSocSliderVisible == other.maxSocSliderVisible &&
                    this.eqOptimisedNavigationActive == other.eqOptimisedNavigationActive &&
                    this.instantChargingActive == other.instantChargingActive &&
                    this.alphaForViews.compareTo(other.alphaForViews) == 0 &&
                    this.alphaForInstantCharging.compareTo(other.alphaForInstantCharging) == 0 &&
                    this.starterBatteryCritical == other.starterBatteryCritical &&
                    this.instantChargeProgramEnabled == other.instantChargeProgramEnabled &&
                    this.instantChargeSwitchOn == other.instantChargeSwitchOn &&
                    this.isInstantChargeUpdating == other.isInstantChargeUpdating &&
                    this.isMaxSocUpdating == other.isMaxSocUpdating &&
                    this.departureTimeTitleText == other.departureTimeTitleText &&
                    this.departureTimeLinkoutText == other.departureTimeLinkoutText &&
                    this.endOfChargeContainerData == other.endOfChargeContainerData &&
                    this.stateOfChargeAndMaxRange == other.stateOfChargeAndMaxRange &&
                    this.maxSocValue == other.maxSocValue &&
                    this.dayNightTariffVisible == other.dayNightTariffVisible &&
                    this.isDemandIconVisible == other.isDemandIconVisible &&
                    this.isInstantChargingOrSocValid == other.isInstantChargingOrSocValid
        }
        // Reached for null and for any object of another type.
        return false
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // A null status starts the hash at 0, because Kotlin's hashCode on a nullable receiver
        // returns 0 for null.
        var result = electricChargingStatus.hashCode()
        // Both null and "" contribute 0 here, so these two states collide in the hash; equals
        // still tells them apart.
        result = 31 * result + zevDayNightTariffSpaUrl.hashCode()
        result = 31 * result + batteryChargingLabel.hashCode()
        // Color ints are added as they are. A fully opaque ARGB color has its high bit set and is
        // negative, and Int arithmetic just wraps, so no overflow error can occur.
        result = 31 * result + batteryChargingLabelColor
        result = 31 * result + chargingErrorMessage.hashCode()
        // A null value adds 0, in the same way as the status at the start.
        result = 31 * result + chargingErrorOnDemand.hashCode()
        result = 31 * result + batteryChargingPowerWithoutLabel.hashCode()
        result = 31 * result + (if (stationError) 1 else 0)
        result = 31 * result + batteryStatus.hashCode()
        result = 31 * result + vin.hashCode()
        // The percentage is added directly. For example, with result r so far, a value of 80 gives
        // 31 * r + 80.
        result = 31 * result + currentStatusPercent
        result = 31 * result + (if (isDepartureTimeUpdating) 1 else 0)
        // A null image adds 0. Otherwise the Drawable's own hashCode is used, which must agree
        // with the equality check used in equals.
        result = 31 * result + batteryImageResource.hashCode()
        result = 31 * result + (if (batteryImageResourceChanged) 1 else 0)
        result = 31 * result + chargingStationResource
        result = 31 * result + chargingArrowsResource
        result = 31 * result + (if (chargingStationVisible) 1 else 0)
        result = 31 * result + (if (chargingArrowVisible) 1 else 0)
        result = 31 * result + (if (chargingErrorMessageVisible) 1 else 0)
        result = 31 * result + (if (warningAnimationBlinking) 1 else 0)
        result = 31 * result + (if (chargingErrorDemandMessageVisible) 1 else 0)
        result = 31 * result + (if (chargingPowerLabelVisible) 1 else 0)
        result = 31 * result + maxSocLowerLimit
        result = 31 * result + maxSocV3
        result = 31 * result + (if (maxSocSliderVisible) 1 else 0)
        result = 31 * result + (if (eqOptimisedNavigationActive) 1 else 0)
        result = 31 * result + (if (instantChargingActive) 1 else 0)
        // Float.hashCode is derived from the float's bit pattern, so it matches the compareTo test
        // in equals. For instance, 0f and -0f hash differently and also compare as unequal.
        result = 31 * result + alphaForViews.hashCode()
        result = 31 * result + alphaForInstantCharging.hashCode()
        result = 31 * result + (if (starterBatteryCritical) 1 else 0)
        result = 31 * result + (if (instantChargeProgramEnabled) 1 else 0)
        result = 31 * result + (if (instantChargeSwitchOn) 1 else 0)
        result = 31 * result + (if (isInstantChargeUpdating) 1 else 0)
        result = 31 * result + (if (isMaxSocUpdating) 1 else 0)
        result = 31 * result + departureTimeTitleText.hashCode()
        result = 31 * result + departureTimeLinkoutText.hashCode()
        // This delegates to EndOfChargeContainerData, whose hashCode has to agree with its equals
        // for this class's contract to hold.
        result = 31 * result + endOfChargeContainerData.hashCode()
        result = 31 * result + stateOfChargeAndMaxRange.hashCode()
        result = 31 * result + maxSocValue.hashCode()
        result = 31 * result + (if (dayNightTariffVisible) 1 else 0)
        result = 31 * result + (if (isDemandIconVisible) 1 else 0)
        result = 31 * result + (if (isInstantChargingOrSocValid) 1 else 0)
        // Every property in the equals chain also feeds this hash. A property added to one of the
        // two methods and not the other would break the contract, so both must be changed
        // together.
        return result
    }

    // Prints every property as name=value. A null shows as "null", and the Drawable shows whatever
    // its own toString returns.
    override fun toString(): String {
        // The prefix is the literal class name, so it stays the same if the class is renamed or
        // subclassed.
        return "BatteryChargingViewV3Model(electricChargingStatus=$electricChargingStatus" +
                ", zevDayNightTariffSpaUrl=$zevDayNightTariffSpaUrl" +
                ", batteryChargingLabel=$batteryChargingLabel" +
                ", batteryChargingLabelColor=$batteryChargingLabelColor" +
                ", chargingErrorMessage=$chargingErrorMessage" +
                ", chargingErrorOnDemand=$chargingErrorOnDemand" +
                ", batteryChargingPowerWithoutLabel=$batteryChargingPowerWithoutLabel" +
                ", stationError=$stationError" +
                ", batteryStatus=$batteryStatus" +
                ", vin=$vin" +
                ", currentStatusPercent=$currentStatusPercent" +
                ", isDepartureTimeUpdating=$isDepartureTimeUpdating" +
                ", batteryImageResource=$batteryImageResource" +
                ", batteryImageResourceChanged=$batteryImageResourceChanged" +
                ", chargingStationResource=$chargingStationResource" +
                ", chargingArrowsResource=$chargingArrowsResource" +
                ", chargingStationVisible=$chargingStationVisible" +
                ", chargingArrowVisible=$chargingArrowVisible" +
                ", chargingErrorMessageVisible=$chargingErrorMessageVisible" +
                ", warningAnimationBlinking=$warningAnimationBlinking" +
                ", chargingErrorDemandMessageVisible=$chargingErrorDemandMessageVisible" +
                ", chargingPowerLabelVisible=$chargingPowerLabelVisible" +
                ", maxSocLowerLimit=$maxSocLowerLimit" +
                ", maxSocV3=$maxSocV3" +
                ", maxSocSliderVisible=$maxSocSliderVisible" +
                ", eqOptimisedNavigationActive=$eqOptimisedNavigationActive" +
                ", instantChargingActive=$instantChargingActive" +
                ", alphaForViews=$alphaForViews" +
                ", alphaForInstantCharging=$alphaForInstantCharging" +
                ", starterBatteryCritical=$starterBatteryCritical" +
                ", instantChargeProgramEnabled=$instantChargeProgramEnabled" +
                ", instantChargeSwitchOn=$instantChargeSwitchOn" +
                ", isInstantChargeUpdating=$isInstantChargeUpdating" +
                ", isMaxSocUpdating=$isMaxSocUpdating" +
                ", departureTimeTitleText=$departureTimeTitleText" +
                ", departureTimeLinkoutText=$departureTimeLinkoutText" +
                ", endOfChargeContainerData=$endOfChargeContainerData" +
                ", stateOfChargeAndMaxRange=$stateOfChargeAndMaxRange" +
                ", maxSocValue=$maxSocValue" +
                ", dayNightTariffVisible=$dayNightTariffVisible" +
                ", isDemandIconVisible=$isDemandIconVisible" +
                ", isInstantChargingOrSocValid=$isInstantChargingOrSocValid)"
    }
}
