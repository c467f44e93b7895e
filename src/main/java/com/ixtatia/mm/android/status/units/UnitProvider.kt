/*
 * Resolves the display units for speed, distance, fuel and energy consumption, temperature and
 * tire pressure. Each getter reads the user's stored choice from AppPreferences. It swaps in the
 * country default from UserUnits when stored units are switched off or the stored choice is
 * UNKNOWN. It then maps that choice to a display unit enum, sending any unmatched value to a
 * metric default. The only shared state is useStoredUnits. Nothing is cached, so each access sees
 * the current preferences, flag and default Locale.
 */
package com.ixtatia.mm.android.status.units

import com.ixtatia.mm.android.common.data.units.ConsumptionCoUnit
import com.ixtatia.mm.android.common.data.units.ConsumptionEvUnit
import com.ixtatia.mm.android.common.data.units.ConsumptionGasUnit
import com.ixtatia.mm.android.common.data.units.DistanceUnit
import com.ixtatia.mm.android.common.data.units.PressureUnit
import com.ixtatia.mm.android.common.data.units.SpeedUnit
import com.ixtatia.mm.android.common.data.units.TemperatureUnit
import com.ixtatia.mm.android.common.data.units.UserUnits
import com.ixtatia.mm.android.settings.AppPreferences
import java.util.Locale

/**
 * Provides units based on the country or custom user settings.
 *
 * The class will not retrieve the user unit settings by default, instead use [setUseStoredUnits] to activate the retrieval of user units from the [AppPreferences].
 */
class UnitProvider(private val appPreferences: AppPreferences) {

    /**
     * Checked by all seven getters on every access; while false, every getter ignores the stored
     * preference and uses the country default.
     */
    private var useStoredUnits: Boolean = false

    /**
     * Speed and distance both come from the same stored speed/distance selection, so they always
     * change together: MPH_AND_MI gives miles per hour here and miles in distanceUnit.
     */
    val speedUnit: SpeedUnit
        get() {
            // The preference is read even when useStoredUnits is false; in that case the value is
            // overwritten by the country default below.
            var unitSelection = appPreferences.getUserSpeedDistanceUnit()
            if (!useStoredUnits || unitSelection === UserUnits.UserSpeedDistanceUnit.UNKNOWN) {
                // The default Locale is read at access time, so changing it changes the fallback
                // on the next read.
                val countryCode = Locale.getDefault().getCountry()
                unitSelection = UserUnits.speedDistanceUnitForCountry(countryCode)
            }
            // Every selection other than MPH_AND_MI, whether stored or from the country lookup,
            // ends up as kilometers per hour.
            return when (unitSelection) {
                UserUnits.UserSpeedDistanceUnit.MPH_AND_MI -> SpeedUnit.MILES_PER_HOUR
                else -> SpeedUnit.KILOMETERS_PER_HOUR
            }
        }

    /**
     * Takes effect on the next getter access, because no unit is cached.
     */
    fun setUseStoredUnits(useStoredUnits: Boolean) {
        this.useStoredUnits = useStoredUnits
    }

    val distanceUnit: DistanceUnit
        get() {
            var unitSelection = appPreferences.getUserSpeedDistanceUnit()
            if (!useStoredUnits || unitSelection === UserUnits.UserSpeedDistanceUnit.UNKNOWN) {
                val countryCode = Locale.getDefault().getCountry()
                unitSelection = UserUnits.speedDistanceUnitForCountry(countryCode)
            }
            return when (unitSelection) {
                UserUnits.UserSpeedDistanceUnit.MPH_AND_MI -> DistanceUnit.MILES
                else -> DistanceUnit.KILOMETERS
            }
        }

    val consumptionCoUnit: ConsumptionCoUnit
        get() {
            var unitSelection = appPreferences.getUserConsumptionUnitCo()
            if (!useStoredUnits || unitSelection === UserUnits.UserConsumptionUnitCo.UNKNOWN) {
                val countryCode = Locale.getDefault().getCountry()
                unitSelection = UserUnits.consumptionCoUnitForCountry(countryCode)
            }
            // Example: with useStoredUnits true and KM_PER_L stored, the result is KM_PER_L. With
            // the flag false, the country default is mapped instead. Any value not matched here
            // becomes liters per 100 km.
            return when (unitSelection) {
                UserUnits.UserConsumptionUnitCo.MPG_UK ->
                    ConsumptionCoUnit.MPG_UK
                UserUnits.UserConsumptionUnitCo.MPG_US -> ConsumptionCoUnit.MPG_US
                UserUnits.UserConsumptionUnitCo.KM_PER_L -> ConsumptionCoUnit.KM_PER_L
                else -> ConsumptionCoUnit.LITERS_PER_100KM
            }
        }

    val consumptionEvUnit: ConsumptionEvUnit
        get() {
            var unitSelection = appPreferences.getUserConsumptionUnitEv()
            if (!useStoredUnits || unitSelection === UserUnits.UserConsumptionUnitEv.UNKNOWN) {
                val countryCode = Locale.getDefault().getCountry()
                unitSelection = UserUnits.consumptionEvUnitForCountry(countryCode)
            }
            // Four selections map one to one; every other value, including a country default not
            // listed here, becomes kWh per 100 km.
            return when (unitSelection) {
                UserUnits.UserConsumptionUnitEv.KWH_PER_100MI ->
                    ConsumptionEvUnit.KWH_PER_100MI
                UserUnits.UserConsumptionUnitEv.KM_PER_KWH ->
                    ConsumptionEvUnit.KM_PER_KWH
                UserUnits.UserConsumptionUnitEv.MPKWH -> ConsumptionEvUnit.MPKWH
                UserUnits.UserConsumptionUnitEv.MPGE -> ConsumptionEvUnit.MPGE
                else -> ConsumptionEvUnit.KWH_PER_100KM
            }
        }

    val consumptionGasUnit: ConsumptionGasUnit
        get() {
            var unitSelection = appPreferences.getUserConsumptionUnitGas()
            if (!useStoredUnits || unitSelection === UserUnits.UserConsumptionUnitGas.UNKNOWN) {
                val countryCode = Locale.getDefault().getCountry()
                unitSelection = UserUnits.consumptionGasUnitForCountry(countryCode)
            }
            // MPKG and KM_PER_KG map directly; every other value becomes kg per 100 km.
            return when (unitSelection) {
                UserUnits.UserConsumptionUnitGas.MPKG -> ConsumptionGasUnit.MPKG
                UserUnits.UserConsumptionUnitGas.KM_PER_KG -> ConsumptionGasUnit.KM_PER_KG
                else -> ConsumptionGasUnit.KG_PER_100KM
            }
        }

    val temperatureUnit: TemperatureUnit
        get() {
            var unitSelection = appPreferences.getUserTempUnit()
            if (!useStoredUnits || unitSelection === UserUnits.UserTempUnit.UNKNOWN) {
                val countryCode = Locale.getDefault().getCountry()
                unitSelection = UserUnits.tempUnitForCountry(countryCode)
            }
            // Only FAHRENHEIT gives Fahrenheit; every other value gives Celsius.
            return when (unitSelection) {
                UserUnits.UserTempUnit.FAHRENHEIT -> TemperatureUnit.FAHRENHEIT
                else -> TemperatureUnit.CELSIUS
            }
        }

    val pressureUnit: PressureUnit
        get() {
            var unitSelection = appPreferences.getUserTirePressureUnit()
            if (!useStoredUnits || unitSelection === UserUnits.UserTirePressureUnit.UNKNOWN) {
                val countryCode = Locale.getDefault().getCountry()
                unitSelection = UserUnits.tirePressureUnitForCountry(countryCode)
            }
            // BAR and PSI map directly; every other value becomes kPa, so kPa is the result
            // whenever neither the stored nor the country selection names bar or psi.
            return when (unitSelection) {
                UserUnits.UserTirePressureUnit.BAR -> PressureUnit.BAR
                UserUnits.UserTirePressureUnit.PSI -> PressureUnit.PSI
                else -> PressureUnit.KPA
            }
        }
}
