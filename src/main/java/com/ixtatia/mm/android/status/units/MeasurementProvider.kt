/*
 * Turns vehicle readings into localized display strings; each reading carries a value and a unit,
 * and covers consumption, distance, speed, temperature or pressure. Each public format method
 * follows the same path. A null reading yields the no-data string. Otherwise the value is rounded,
 * and consumption values are also capped by a clamp helper. A unit string resource is chosen, and
 * an invalid reading yields no-data text together with that unit. Distance, speed and temperature
 * use ICU MeasureFormat on API levels above M and fall back to formatNumber plus a unit resource
 * on older ones, while all text comes from AppResources and numbers follow the default locale.
 */
package com.ixtatia.mm.android.status.units

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.common.data.units.ConsumptionCoUnit
import com.ixtatia.mm.android.common.data.units.ConsumptionEvUnit
import com.ixtatia.mm.android.common.data.units.ConsumptionGasUnit
import com.ixtatia.mm.android.common.data.units.DistanceUnit
import com.ixtatia.mm.android.common.data.units.PressureUnit
import com.ixtatia.mm.android.common.data.units.SpeedUnit
import com.ixtatia.mm.android.common.data.units.TemperatureUnit
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithPressure
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithTemperature
import com.ixtatia.mm.android.util.AppResources
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds no fields; every call reads its strings through AppResources at the time of the call.
 */
class MeasurementProvider {

    /**
     * Scales by 10, rounds to a Long and divides back for one decimal, or rounds to a whole number
     * otherwise; 7.46 gives 7.5 with oneDecimal and 7.0 without, and because Math.round rounds
     * halves upward, -2.5 gives -2.0.
     */
    private fun roundValue(value: Double, oneDecimal: Boolean) =
        if (oneDecimal) (Math.round(value * 10) / 10.0) else Math.round(value).toDouble()

    // Caps the value at a per-unit display maximum unless unclamped is true.
    private fun clampCoValue(
        value: Double,
        oneDecimal: Boolean,
        unit: ConsumptionCoUnit,
        unclamped: Boolean?
    ): Double {
        // Only an explicit true skips the cap; null and false both clamp.
        if (unclamped == true) {
            return roundValue(value, oneDecimal)
        }

        // Only an upper bound applies, so lower values, negatives included, are just rounded; 25.3
        // in LITERS_PER_100KM returns 20.0 and 12.34 returns 12.3, while every other unit caps at
        // 99.9.
        when (unit) {
            ConsumptionCoUnit.LITERS_PER_100KM ->
                return if (value >= 20) 20.0 else roundValue(value, oneDecimal)
            else ->
                return if (value >= 99.9) 99.9 else roundValue(value, oneDecimal)
        }
    }

    // Caps the value at a per-unit display maximum unless unclamped is true.
    private fun clampEvValue(
        value: Double,
        oneDecimal: Boolean,
        unit: ConsumptionEvUnit,
        unclamped: Boolean?
    ): Double {
        if (unclamped == true) {
            return roundValue(value, oneDecimal)
        }

        // Units without their own branch, such as KWH_PER_100MI and MPGE, share the cap of 80; 9.2
        // in KM_PER_KWH returns 8.0.
        return when (unit) {
            ConsumptionEvUnit.KWH_PER_100KM ->
                if (value >= 50) 50.0 else roundValue(value, oneDecimal)
            ConsumptionEvUnit.KM_PER_KWH ->
                if (value >= 8) 8.0 else roundValue(value, oneDecimal)
            ConsumptionEvUnit.MPKWH ->
                if (value >= 5) 5.0 else roundValue(value, oneDecimal)
            else ->
                if (value >= 80) 80.0 else roundValue(value, oneDecimal)
        }
    }

    // Caps the value at a per-unit display maximum unless unclamped is true.
    private fun clampGasValue(
        value: Double,
        oneDecimal: Boolean,
        unit: ConsumptionGasUnit,
        unclamped: Boolean?
    ): Double {
        if (unclamped == true) {
            return roundValue(value, oneDecimal)
        }

        // Only MPKG and KM_PER_KG are capped; any other gas unit is rounded with no upper bound.
        when (unit) {
            ConsumptionGasUnit.MPKG ->
                return if (value >= 10) 10.0 else roundValue(value, oneDecimal)
            ConsumptionGasUnit.KM_PER_KG ->
                return if (value >= 100) 100.0 else roundValue(value, oneDecimal)
            else ->
                return roundValue(value, oneDecimal)
        }
    }

    /**
     * The resource string acts as a format pattern whose placeholder receives the one-decimal
     * number, so the unit text can sit on either side of it; only the pre-N temperature path uses
     * this.
     */
    private fun formatWithAbbreviation(value: Double, res: Int): String {
        val formattedValue = formatNumber(value, 1)
        return AppResources.getString(res).format(formattedValue)
    }

    /**
     * Joins the number and the unit text with a single space; oneDecimal picks one or zero
     * fraction digits.
     */
    private fun formatValueAndUnit(value: Double, res: Int,
                                   oneDecimal: Boolean = false): String {
        val formattedValue = if (oneDecimal) {
            formatNumber(value, 1)
        } else {
            formatNumber(value, 0)
        }
        return "$formattedValue ${AppResources.getString(res)}"
    }

    /**
     * Bar keeps one fraction digit and every other unit none, matching the rounding in
     * formatPressureWithLabel.
     */
    private fun formatPressureValue(value: Double, unit: PressureUnit): String {
        return when (unit) {
            PressureUnit.BAR ->
                formatNumber(value, 1)
            else ->
                formatNumber(value, 0)
        }
    }

    /**
     * Puts the unit after the no-data text, so an invalid reading still shows which unit applies.
     */
    private fun formatNoDataWithUnit(res: Int) =
        "${AppResources.getString(R.string.Global_NoData)} ${AppResources.getString(res)}"

    private fun formatPreconditionTemperature(temperature: ValueWithTemperature?): String {
        // Exact matches of 0.0 and 30.0 map to the low and high labels; any other value, or a null
        // reading, goes to formatTemperature without the precondition flag, which gives the
        // no-data string for null.
        return when (temperature?.value) {
            0.0 -> AppResources.getString(R.string.Precondition_Temperature_Low)
            30.0 -> AppResources.getString(R.string.Precondition_Temperature_High)
            else -> formatTemperature(temperature)
        }
    }

    /**
     * Minimum and maximum fraction digits are equal, so the digit count is fixed: 12 with one
     * digit gives "12.0" in an English locale and "12,0" in a German one, and grouping separators
     * of the default locale also apply. A new formatter is built on every call.
     */
    private fun formatNumber(value: Double, fractionDigits: Int): String {
        val formatter = NumberFormat.getInstance()
        formatter.roundingMode = RoundingMode.HALF_UP
        formatter.minimumFractionDigits = fractionDigits
        formatter.maximumFractionDigits = fractionDigits

        return formatter.format(value)
    }

    fun formatConsumptionCo(co: ValueWithConsumptionCo?, unclamped: Boolean?): String {
        if (co == null) {
            return AppResources.getString(R.string.Global_NoData)
        }

        // Clamping runs before the validity check, but its result is only shown for a valid
        // reading; unless unclamped is true, 25.3 L/100 km displays as 20.0.
        val corectedValue = clampCoValue(co.value, true, co.unit, unclamped)
        // LITERS_PER_100KM and any unit not listed fall through to the else resource.
        val unitAbbreviation = when (co.unit) {
            ConsumptionCoUnit.MPG_US ->
                R.string.Units_Abbreviation_MilesPerGal
            ConsumptionCoUnit.MPG_UK ->
                R.string.Units_Abbreviation_MilesPerGal_Imperial
            ConsumptionCoUnit.KM_PER_L ->
                R.string.Units_Abbreviation_KilometersPerLitre
            else ->
                R.string.Units_Abbreviation_LitersPerKM
        }

        // An invalid reading keeps its unit text next to the no-data string.
        if (!co.isValid()) {
            return formatNoDataWithUnit(unitAbbreviation)
        }
        return formatValueAndUnit(corectedValue, unitAbbreviation, true)
    }

    fun formatConsumptionEv(ev: ValueWithConsumptionEv?, unclamped: Boolean?): String {
        if (ev == null) {
            return AppResources.getString(R.string.Global_NoData)
        }

        // Follows the same pattern as the CO method; 6.2 in MPKWH becomes 5.0 unless unclamped is
        // true.
        val corectedValue = clampEvValue(ev.value, true, ev.unit, unclamped)
        val unitAbbreviation = when (ev.unit) {
            ConsumptionEvUnit.KWH_PER_100MI ->
                R.string.Units_Abbreviation_kWhPerMiles
            ConsumptionEvUnit.KM_PER_KWH ->
                R.string.Units_Abbreviation_KilometersPerkWh
            ConsumptionEvUnit.MPKWH ->
                R.string.Units_Abbreviation_MilesPerKiloWattHour
            ConsumptionEvUnit.MPGE ->
                R.string.Units_Abbreviation_MilesPerGallonEquivalent
            else ->
                R.string.Units_Abbreviation_kWhPerKM
        }

        if (!ev.isValid()) {
            return formatNoDataWithUnit(unitAbbreviation)
        }
        return formatValueAndUnit(corectedValue, unitAbbreviation, true)
    }

    fun formatConsumptionGas(gas: ValueWithConsumptionGas?, unclamped: Boolean?): String {
        if (gas == null) {
            return AppResources.getString(R.string.Global_NoData)
        }

        // Units other than MPKG and KM_PER_KG are never capped here, so large values pass through
        // after rounding.
        val corectedValue = clampGasValue(gas.value, true, gas.unit, unclamped)
        val unitAbbreviation = when (gas.unit) {
            ConsumptionGasUnit.MPKG ->
                R.string.Units_Abbreviation_MilesPerKilogram
            ConsumptionGasUnit.KM_PER_KG ->
                R.string.Units_Abbreviation_KilometersPerKilogram
            else ->
                R.string.Units_Abbreviation_KilogramPerKM
        }

        if (!gas.isValid()) {
            return formatNoDataWithUnit(unitAbbreviation)
        }
        return formatValueAndUnit(corectedValue, unitAbbreviation, true)
    }

    fun formatDistance(distance: ValueWithDistance?, oneDecimal: Boolean): String {
        if (distance == null) {
            return AppResources.getString(R.string.Global_NoData)
        }

        // Rounding happens before either formatting path, so oneDecimal sets the precision of the
        // value on both; 12.36 becomes 12.4 or 12.0.
        val corectedValue = roundValue(distance.value, oneDecimal)
        val unitAbbreviation = when (distance.unit) {
            DistanceUnit.MILES -> R.string.Units_Abbreviation_Miles
            else -> R.string.Units_Abbreviation_Kilometers_Android
        }

        if (!distance.isValid()) {
            return formatNoDataWithUnit(unitAbbreviation)
        }

        // Above API level M, MeasureFormat with SHORT width builds both number and unit for the
        // default locale, so neither formatNumber nor the unit resource is used here; the resource
        // still serves invalid readings and the older path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return MeasureFormat
                    .getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                    .formatMeasures(
                            when (distance.unit) {
                                DistanceUnit.MILES -> Measure(
                                        corectedValue,
                                        MeasureUnit.MILE
                                )
                                else -> Measure(
                                        corectedValue,
                                        MeasureUnit.KILOMETER
                                )
                            })
        }

        // On M and earlier, the value is printed with fixed digits followed by the resource
        // abbreviation.
        return formatValueAndUnit(corectedValue, unitAbbreviation, oneDecimal)
    }

    fun formatSpeed(speed: ValueWithSpeed?): String {
        if (speed == null) {
            return AppResources.getString(R.string.Global_NoData)
        }

        // Speeds are always whole numbers; 87.6 becomes 88.0 before formatting.
        val correctedValue = roundValue(speed.value, false)
        val unitAbbreviation = when (speed.unit) {
            SpeedUnit.MILES_PER_HOUR ->
                R.string.Units_Abbreviation_MilesPerHour
            else ->
                R.string.Units_Abbreviation_KilometersPerHour
        }

        if (!speed.isValid()) {
            return formatNoDataWithUnit(unitAbbreviation)
        }

        // Uses the same version split as formatDistance, with the ICU speed units in place of the
        // string resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return MeasureFormat
                    .getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                    .formatMeasures(
                            when (speed.unit) {
                                SpeedUnit.MILES_PER_HOUR -> Measure(
                                        correctedValue,
                                        MeasureUnit.MILE_PER_HOUR
                                )
                                else ->
                                    Measure(correctedValue, MeasureUnit.KILOMETER_PER_HOUR)
                            })
        }

        return formatValueAndUnit(correctedValue, unitAbbreviation, false)
    }

    fun formatTemperatureRange(t1: ValueWithTemperature?, t2: ValueWithTemperature?, precondition: Boolean): String {
        // A null end, differing units or an invalid end all give plain no-data without a unit,
        // unlike the single-value formatters.
        if (t1 == null || t2 == null || t1.unit != t2.unit || !t1.isValid() || !t2.isValid()) {
            return AppResources.getString(R.string.Global_NoData)
        }

        val t1Formatted: String
        val t2Formatted: String
        // With precondition set, each end can become the low or high label instead of a number.
        if (precondition) {
            t1Formatted = formatPreconditionTemperature(t1)
            t2Formatted = formatPreconditionTemperature(t2)
        } else {
            t1Formatted = formatTemperature(t1)
            t2Formatted = formatTemperature(t2)
        }
        // Joins the two ends with a spaced hyphen.
        return "$t1Formatted - $t2Formatted"
    }

    fun formatTemperature(temperature: ValueWithTemperature?, precondition: Boolean = false): String {
        if (temperature == null) {
            return AppResources.getString(R.string.Global_NoData)
        }

        // These labels are checked before validity, so a reading of exactly 0.0 or 30.0 gets its
        // label even when isValid would fail.
        if (precondition) {
            if (temperature.value == 0.0) {
                return AppResources.getString(R.string.Precondition_Temperature_Low)
            }
            if (temperature.value == 30.0) {
                return AppResources.getString(R.string.Precondition_Temperature_High)
            }
        }

        // Keeps one decimal, so 21.46 becomes 21.5.
        val correctedValue = roundValue(temperature.value, true)
        val unitAbbreviation = when (temperature.unit) {
            TemperatureUnit.FAHRENHEIT ->
                R.string.Units_Abbreviation_Temperature_Fahrenheit
            else ->
                R.string.Units_Abbreviation_Temperature_Celsius
        }

        // The unit resource acts as a format pattern here too, with the no-data text filling the
        // placeholder where the number would go.
        if (!temperature.isValid()) {
            return AppResources.getString(unitAbbreviation)
                .format(AppResources.getString(R.string.Global_NoData))
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val measure = when (temperature.unit) {
                TemperatureUnit.FAHRENHEIT ->
                    Measure(correctedValue, MeasureUnit.FAHRENHEIT)
                else ->
                    Measure(correctedValue, MeasureUnit.CELSIUS)
            }

            return MeasureFormat
                .getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                .formatMeasures(measure)
        }

        // Before API level N, the one-decimal number is placed into the unit resource pattern.
        return formatWithAbbreviation(correctedValue, unitAbbreviation)
    }

    /**
     * Returns the value text first and the unit text second so callers can lay them out apart; a
     * null reading puts no-data in both.
     */
    fun formatPressureWithLabel(pressure: ValueWithPressure?): Pair<String, String> {
        if (pressure == null) {
            val noData = AppResources.getString(R.string.Global_NoData)
            return Pair(noData, noData)
        }

        // Bar keeps one decimal and other units none: 2.46 bar becomes 2.5 and 35.6 psi becomes
        // 36.
        val correctedValue = when (pressure.unit) {
            PressureUnit.BAR -> roundValue(pressure.value, true)
            else -> roundValue(pressure.value, false)
        }

        // Any unit other than BAR and PSI uses the kPa abbreviation.
        val unitAbbreviation = when (pressure.unit) {
            PressureUnit.BAR -> R.string.Units_Abbreviation_Bar
            PressureUnit.PSI -> R.string.Units_Abbreviation_psi
            else -> R.string.Units_Abbreviation_kPa
        }
        val units = AppResources.getString(unitAbbreviation)

        // An invalid reading still reports its unit in the second slot.
        if (!pressure.isValid()) {
            return Pair(AppResources.getString(R.string.Global_NoData), units)
        }

        return Pair(formatPressureValue(correctedValue, pressure.unit), units)
    }
}
