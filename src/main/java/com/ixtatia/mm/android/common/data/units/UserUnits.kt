/*
 * Describes a user's preferred display units (fuel, electric and gas consumption, speed and
 * distance, temperature, time format, tyre pressure) as a Jackson-mapped data class. Each
 * preference is an enum whose constants map to fixed JSON strings, plus an UNKNOWN constant that
 * is the default. The companion object picks a default for each preference from a country code by
 * checking hard-coded country lists and otherwise falling back to a metric or 24-hour value. Its
 * lookup functions are independent of one another and keep no state.
 */
package com.ixtatia.mm.android.common.data.units

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are dropped. Because every constructor parameter has a default, Kotlin also
 * emits a no-arg constructor, so a key missing from the JSON leaves its property at UNKNOWN.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserUnits(
    @JsonProperty("userConsumptionUnitCo") var userConsumptionUnitCo: UserConsumptionUnitCo = UserConsumptionUnitCo.UNKNOWN,
    @JsonProperty("userConsumptionUnitEv") var userConsumptionUnitEv: UserConsumptionUnitEv = UserConsumptionUnitEv.UNKNOWN,
    @JsonProperty("userConsumptionUnitGas") var userConsumptionUnitGas: UserConsumptionUnitGas = UserConsumptionUnitGas.UNKNOWN,
    @JsonProperty("userSpeedDistanceUnit") var userSpeedDistanceUnit: UserSpeedDistanceUnit = UserSpeedDistanceUnit.UNKNOWN,
    @JsonProperty("userTempUnit") var userTempUnit: UserTempUnit = UserTempUnit.UNKNOWN,
    @JsonProperty("userTimeFormat") var userTimeFormat: UserTimeFormat = UserTimeFormat.UNKNOWN,
    @JsonProperty("userTirePressureUnit") var userTirePressureUnit: UserTirePressureUnit = UserTirePressureUnit.UNKNOWN
) {

    enum class UserConsumptionUnitCo(private val unitString : String?) {
        @JsonProperty("l/100km") L_PER_100KM("l/100km"),
        @JsonProperty("km/l") KM_PER_L("km/l"),
        @JsonProperty("mpg (UK)") MPG_UK("mpg (UK)"),
        @JsonProperty("mpg (US)") MPG_US("mpg (US)"),
        UNKNOWN(null)
    }

    enum class UserConsumptionUnitEv(private val unitString: String?) {
        @JsonProperty("kWh/100km") KWH_PER_100KM("kWh/100km"),
        @JsonProperty("km/kWh") KM_PER_KWH("km/kWh"),
        @JsonProperty("kWh/100mi") KWH_PER_100MI("kWh/100mi"),
        @JsonProperty("mpkWh") MPKWH("mpkWh"),
        @JsonProperty("mpge") MPGE("mpge"),
        UNKNOWN(null)
    }

    enum class UserConsumptionUnitGas(private val unitString: String?) {
        @JsonProperty("kg/100km") KG_PER_100KM("kg/100km"),
        @JsonProperty("km/kg") KM_PER_KG("km/kg"),
        @JsonProperty("mpkg") MPKG("mpkg"),
        UNKNOWN(null)
    }

    /**
     * One value covers both speed and distance, so "mph, mi" sets miles per hour and miles
     * together.
     */
    enum class UserSpeedDistanceUnit(private val unitString: String?) {
        @JsonProperty("km/h, km") KM_PER_H_AND_KM("km/h, km"),
        @JsonProperty("mph, mi") MPH_AND_MI("mph, mi"),
        UNKNOWN(null)
    }

    enum class UserTimeFormat(private val unitString: String?) {
        @JsonProperty("24h") TWENTYFOURHOURS("24h"),
        @JsonProperty("12h (AM/PM)") TWELVHOURS_AMPM("12h (AM/PM)"),
        UNKNOWN(null)
    }

    enum class UserTempUnit(private val unitString: String?) {
        @JsonProperty("Celsius") CELSIUS("Celsius"),
        @JsonProperty("Fahrenheit") FAHRENHEIT("Fahrenheit"),
        UNKNOWN(null)
    }

    enum class UserTirePressureUnit (private val unitString: String?) {
        @JsonProperty("kPa") KPA("kPa"),
        @JsonProperty("Bar") BAR("Bar"),
        @JsonProperty("Psi") PSI("Psi"),
        UNKNOWN(null)
    }

    /**
     * Replaces the data-class default and prints under the name Units rather than UserUnits, with
     * the fields in constructor order.
     */
    override fun toString(): String {
        return "Units(userConsumptionUnitCo=$userConsumptionUnitCo, userConsumptionUnitEv=$userConsumptionUnitEv, userConsumptionUnitGas=$userConsumptionUnitGas, userSpeedDistanceUnit=$userSpeedDistanceUnit, userTempUnit=$userTempUnit, userTimeFormat=$userTimeFormat, userTirePressureUnit=$userTirePressureUnit)"
    }

    companion object {
        /**
         * The lookups below use contains, so a code matches only when it equals an entry exactly,
         * including case: "US" matches and "us" does not.
         */
        private val SPEED_DISTANCE_MPH_AND_MI_PREFERING_COUNTRYS = arrayListOf("GB", "US")
        private val CONSUMPTION_CO_KM_PER_L_PREFERING_COUNTRYS = arrayListOf("JP", "KR", "TH")
        private val CONSUMPTION_CO_MPG_GB_PREFERING_COUNTRYS = arrayListOf("GB")
        private val CONSUMPTION_CO_MPG_US_PREFERING_COUNTRYS = arrayListOf("US")
        private val CONSUMPTION_EV_KM_PER_KWH_PREFERING_COUNTRYS = arrayListOf("JP", "KR")
        private val CONSUMPTION_EV_MPKWH_PREFERING_COUNTRYS = arrayListOf("GB", "US")
        private val CONSUMPTION_GAS_MPKG_PREFERING_COUNTRYS = arrayListOf("GB", "US")
        private val CONSUMPTION_GAS_KM_PER_KG_PREFERING_COUNTRYS = arrayListOf("IN", "MY", "TH")
        private val TEMPERATURE_FAHRENHEIT_PREFERING_COUNTRYS = arrayListOf("US")
        private val TIMEFORMAT_12H_PREFERING_COUNTRYS = arrayListOf("AU", "BG", "CA", "GB", "NZ", "TW", "US")
        private val PRESSURE_PSI_PREFERING_COUNTRYS = arrayListOf("CA", "TW", "TH", "US")

        /**
         * A code that is in no list, including an empty string, falls through to the metric or
         * 24-hour default, so none of these functions ever returns UNKNOWN.
         */
        fun speedDistanceUnitForCountry(countryCode: String): UserSpeedDistanceUnit {
            if (SPEED_DISTANCE_MPH_AND_MI_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserSpeedDistanceUnit.MPH_AND_MI
            }
            return UserSpeedDistanceUnit.KM_PER_H_AND_KM
        }

        /**
         * The checks run in order and the first matching list wins. "GB" is not in the km/l list,
         * so it reaches the second test and yields MPG_UK. "DE" fails all three tests and gets
         * L_PER_100KM.
         */
        fun consumptionCoUnitForCountry(countryCode: String): UserConsumptionUnitCo {
            if (CONSUMPTION_CO_KM_PER_L_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserConsumptionUnitCo.KM_PER_L
            } else if (CONSUMPTION_CO_MPG_GB_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserConsumptionUnitCo.MPG_UK
            } else if (CONSUMPTION_CO_MPG_US_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserConsumptionUnitCo.MPG_US
            }
            return UserConsumptionUnitCo.L_PER_100KM
        }

        /**
         * "JP" gives KM_PER_KWH, and "GB" or "US" give MPKWH. KWH_PER_100MI and MPGE are never
         * returned here, so they can only come from JSON or direct assignment.
         */
        fun consumptionEvUnitForCountry(countryCode: String): UserConsumptionUnitEv {
            if (CONSUMPTION_EV_KM_PER_KWH_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserConsumptionUnitEv.KM_PER_KWH
            } else if (CONSUMPTION_EV_MPKWH_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserConsumptionUnitEv.MPKWH
            }

            return UserConsumptionUnitEv.KWH_PER_100KM
        }

        /**
         * "TH" appears only in the km/kg list, so it yields KM_PER_KG. The order of the checks
         * would matter only if a code were in both lists.
         */
        fun consumptionGasUnitForCountry(countryCode: String): UserConsumptionUnitGas {
            if (CONSUMPTION_GAS_KM_PER_KG_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserConsumptionUnitGas.KM_PER_KG
            } else if (CONSUMPTION_GAS_MPKG_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserConsumptionUnitGas.MPKG
            }
            return UserConsumptionUnitGas.KG_PER_100KM
        }

        fun tempUnitForCountry(countryCode: String): UserTempUnit {
            return if (TEMPERATURE_FAHRENHEIT_PREFERING_COUNTRYS.contains(countryCode)) {
                UserTempUnit.FAHRENHEIT
            } else {
                UserTempUnit.CELSIUS
            }
        }

        /**
         * BAR is never chosen here: every code outside the psi list, such as "DE", gets KPA.
         */
        fun tirePressureUnitForCountry(countryCode: String): UserTirePressureUnit {
            if (PRESSURE_PSI_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserTirePressureUnit.PSI
            }
            return UserTirePressureUnit.KPA
        }

        /**
         * The lists are separate per unit, so "CA" gets TWELVHOURS_AMPM here but KM_PER_H_AND_KM
         * from speedDistanceUnitForCountry.
         */
        fun timeFormatForCountry(countryCode: String): UserTimeFormat {
            if (TIMEFORMAT_12H_PREFERING_COUNTRYS.contains(countryCode)) {
                return UserTimeFormat.TWELVHOURS_AMPM
            }
            return UserTimeFormat.TWENTYFOURHOURS
        }
    }
}
