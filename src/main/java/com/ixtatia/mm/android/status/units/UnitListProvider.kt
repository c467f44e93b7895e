/*
 * Builds the rows for a units settings list, marks which unit in each group is selected, and turns
 * an edited list back into a UserUnits value that can be stored. createDefaultUnitItems makes a
 * fixed, ordered list of header rows and selectable unit rows, all unselected.
 * getUnitSettingsItems takes that list and, for each group, selects the unit stored in
 * AppPreferences, or the country default when the stored value is UNKNOWN. createUserUnits reads
 * the selected rows back into a UserUnits object, and saveUserUnits writes each of its fields to
 * AppPreferences. A caller would get the list, let the user change the selection, then create and
 * save the result.
 */
package com.ixtatia.mm.android.status.units

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.common.data.units.UserUnits
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.settings.json.UnitSettingsItemModel
import com.ixtatia.mm.android.settings.json.UnitSettingsItemModel.ItemGroup
import com.ixtatia.mm.android.util.AppResources

/**
 * Keeps no state besides the preferences it is given, which it reads in getUnitSettingsItems and
 * createUserUnits and writes in saveUserUnits.
 */
class UnitListProvider(private val appPreferences: AppPreferences) {

    companion object {

        /**
         * Each call returns a new list of 25 rows in six groups, in this order: speed and distance
         * (2 units), CO (4), EV (5), gas (3), pressure (3) and temperature (2). Each group starts
         * with a header row whose value is an empty string. Header groups never equal a unit
         * group, so the selection loops below skip those rows. Only the speed and distance header
         * uses HEADER_ITEM_SMALL; the other headers use HEADER_ITEM_BIG.
         */
        fun createDefaultUnitItems(): ArrayList<UnitSettingsItemModel> {
            val unitSettingsItems = ArrayList<UnitSettingsItemModel>()

            // One row covers both speed and distance, so its label joins the two abbreviations
            // with ", ", for example the km/h abbreviation, a comma, then the kilometres
            // abbreviation.
            val speedDistanceEuro = (AppResources.getString(R.string.Units_Abbreviation_KilometersPerHour) + ", "
                    + AppResources.getString(R.string.Units_Abbreviation_Kilometers_Android))
            val speedDistanceUs = (AppResources.getString(R.string.Units_Abbreviation_MilesPerHour) + ", "
                    + AppResources.getString(R.string.Units_Abbreviation_Miles))

            // Speed and distance
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Settings_SpeedAndDistanceHeader), false,
                    ItemGroup.HEADER_ITEM_SMALL, ""))
            // The value of a unit row is the enum constant that getUnitSettingsItems compares with
            // and createUserUnits casts back, so it must belong to the enum that matches the row's
            // group.
            unitSettingsItems.add(UnitSettingsItemModel(speedDistanceEuro, false, ItemGroup.SPEED_DISTANCE, UserUnits.UserSpeedDistanceUnit.KM_PER_H_AND_KM))
            unitSettingsItems.add(UnitSettingsItemModel(speedDistanceUs, false, ItemGroup.SPEED_DISTANCE, UserUnits.UserSpeedDistanceUnit.MPH_AND_MI))

            // Consumption CO
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Settings_ConsumptionCoHeader), false,
                    ItemGroup.HEADER_ITEM_BIG, ""))

            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_LitersPerKM), false,
                    ItemGroup.CONSUMPTION_CO, UserUnits.UserConsumptionUnitCo.L_PER_100KM))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_KilometersPerLitre), false,
                    ItemGroup.CONSUMPTION_CO, UserUnits.UserConsumptionUnitCo.KM_PER_L))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_MilesPerGal_Imperial), false,
                    ItemGroup.CONSUMPTION_CO, UserUnits.UserConsumptionUnitCo.MPG_UK))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_MilesPerGal), false,
                    ItemGroup.CONSUMPTION_CO, UserUnits.UserConsumptionUnitCo.MPG_US))

            // Consumption EV
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Settings_ConsumptionEvHeader), false,
                    ItemGroup.HEADER_ITEM_BIG, ""))

            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_kWhPerKM), false,
                    ItemGroup.CONSUMPTION_EV, UserUnits.UserConsumptionUnitEv.KWH_PER_100KM))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_KilometersPerkWh), false,
                    ItemGroup.CONSUMPTION_EV, UserUnits.UserConsumptionUnitEv.KM_PER_KWH))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_kWhPerMiles), false,
                    ItemGroup.CONSUMPTION_EV, UserUnits.UserConsumptionUnitEv.KWH_PER_100MI))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_MilesPerKiloWattHour), false,
                    ItemGroup.CONSUMPTION_EV, UserUnits.UserConsumptionUnitEv.MPKWH))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_MilesPerGallonEquivalent), false,
                    ItemGroup.CONSUMPTION_EV, UserUnits.UserConsumptionUnitEv.MPGE))

            // Consumption GAS
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Settings_ConsumptionGasHeader), false,
                    ItemGroup.HEADER_ITEM_BIG, ""))

            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_KilogramPerKM), false,
                    ItemGroup.CONSUMPTION_GAS, UserUnits.UserConsumptionUnitGas.KG_PER_100KM))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_KilometersPerKilogram), false,
                    ItemGroup.CONSUMPTION_GAS, UserUnits.UserConsumptionUnitGas.KM_PER_KG))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_MilesPerKilogram), false,
                    ItemGroup.CONSUMPTION_GAS, UserUnits.UserConsumptionUnitGas.MPKG))

            // Pressure
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Settings_PressureHeader), false,
                    ItemGroup.HEADER_ITEM_BIG, ""))

            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_kPa), false,
                    ItemGroup.PRESSURE, UserUnits.UserTirePressureUnit.KPA))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_Bar), false,
                    ItemGroup.PRESSURE, UserUnits.UserTirePressureUnit.BAR))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Abbreviation_psi), false,
                    ItemGroup.PRESSURE, UserUnits.UserTirePressureUnit.PSI))

            // Temperature
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Settings_TemperatureHeader), false,
                    ItemGroup.HEADER_ITEM_BIG, ""))

            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Temperature_Celsius), false,
                    ItemGroup.TEMPERATURE, UserUnits.UserTempUnit.CELSIUS))
            unitSettingsItems.add(UnitSettingsItemModel(AppResources.getString(R.string.Units_Temperature_Fahrenheit), false,
                    ItemGroup.TEMPERATURE, UserUnits.UserTempUnit.FAHRENHEIT))

            // Every row is returned with selected set to false; getUnitSettingsItems sets the
            // flags.
            return unitSettingsItems
        }
    }

    /**
     * For each of the six unit kinds, a stored preference that is not UNKNOWN replaces the country
     * default. For example, if the stored speed unit is UNKNOWN and the country default is
     * MPH_AND_MI, the mph row is selected; if KM_PER_H_AND_KM is stored, the km/h row is selected
     * instead. Time format is not part of this list.
     */
    fun getUnitSettingsItems(countryCode: String): ArrayList<UnitSettingsItemModel> {
        var consumptionCoUnit = UserUnits.consumptionCoUnitForCountry(countryCode)
        var consumptionEvUnit = UserUnits.consumptionEvUnitForCountry(countryCode)
        var consumptionGasUnit = UserUnits.consumptionGasUnitForCountry(countryCode)
        var speedDistanceUnit = UserUnits.speedDistanceUnitForCountry(countryCode)
        var tempUnit = UserUnits.tempUnitForCountry(countryCode)
        var tirePressureUnit = UserUnits.tirePressureUnitForCountry(countryCode)

        // The list comes fresh from createDefaultUnitItems, so selection flags from an earlier
        // call cannot carry over.
        val resultList = createDefaultUnitItems()

        // UNKNOWN counts as no stored choice, so the country default set above stays in place.
        if (appPreferences.userConsumptionUnitCo != UserUnits.UserConsumptionUnitCo.UNKNOWN) {
            consumptionCoUnit = appPreferences.userConsumptionUnitCo
        }
        if (appPreferences.userConsumptionUnitEv != UserUnits.UserConsumptionUnitEv.UNKNOWN) {
            consumptionEvUnit = appPreferences.userConsumptionUnitEv
        }
        if (appPreferences.userConsumptionUnitGas != UserUnits.UserConsumptionUnitGas.UNKNOWN) {
            consumptionGasUnit = appPreferences.userConsumptionUnitGas
        }
        if (appPreferences.userSpeedDistanceUnit != UserUnits.UserSpeedDistanceUnit.UNKNOWN) {
            speedDistanceUnit = appPreferences.userSpeedDistanceUnit
        }
        if (appPreferences.userTempUnit != UserUnits.UserTempUnit.UNKNOWN) {
            tempUnit = appPreferences.userTempUnit
        }
        if (appPreferences.userTirePressureUnit != UserUnits.UserTirePressureUnit.UNKNOWN) {
            tirePressureUnit = appPreferences.userTirePressureUnit
        }

        // A row is selected only when its value equals the chosen unit of its own group. Values
        // within a group are distinct, so at most one row per group is selected. If the chosen
        // unit equals none of the group's rows, that group ends with no selection. The group
        // checks are separate ifs rather than else-ifs, but each row has one group, so at most one
        // branch can fire.
        val unitSettingsItems = resultList.iterator()
        while (unitSettingsItems.hasNext()) {
            val item = unitSettingsItems.next()
            if (item.group == ItemGroup.SPEED_DISTANCE) {
                if (item.value == speedDistanceUnit) {
                    item.selected = true
                }
            }
            if (item.group == ItemGroup.CONSUMPTION_CO) {
                if (item.value == consumptionCoUnit) {
                    item.selected = true
                }
            }
            if (item.group == ItemGroup.CONSUMPTION_EV) {
                if (item.value == consumptionEvUnit) {
                    item.selected = true
                }
            }
            if (item.group == ItemGroup.CONSUMPTION_GAS) {
                if (item.value == consumptionGasUnit) {
                    item.selected = true
                }
            }
            if (item.group == ItemGroup.TEMPERATURE) {
                if (item.value == tempUnit) {
                    item.selected = true
                }
            }
            if (item.group == ItemGroup.PRESSURE) {
                if (item.value == tirePressureUnit) {
                    item.selected = true
                }
            }
        }
        return resultList
    }

    /**
     * Only selected rows are read. A unit whose group has no selected row keeps whatever value
     * UserUnits() starts with. If several rows in one group are selected, the last one in list
     * order wins. Each cast assumes the row's value is the enum for its group; a row that breaks
     * this makes the cast throw ClassCastException. countryCode is used only for the time format
     * fallback.
     */
    fun createUserUnits(unitsList: ArrayList<UnitSettingsItemModel>, countryCode: String): UserUnits {

        val timeFormat: UserUnits.UserTimeFormat
        val userUnits = UserUnits()

        val unitSettingsItems = unitsList.iterator()
        while (unitSettingsItems.hasNext()) {
            val item = unitSettingsItems.next()
            if (item.group == ItemGroup.SPEED_DISTANCE) {
                if (item.selected) userUnits.userSpeedDistanceUnit = item.value as UserUnits.UserSpeedDistanceUnit
            }
            if (item.group == ItemGroup.CONSUMPTION_CO) {
                if (item.selected) userUnits.userConsumptionUnitCo = item.value as UserUnits.UserConsumptionUnitCo
            }
            if (item.group == ItemGroup.CONSUMPTION_EV) {
                if (item.selected) userUnits.userConsumptionUnitEv = item.value as UserUnits.UserConsumptionUnitEv
            }
            if (item.group == ItemGroup.CONSUMPTION_GAS) {
                if (item.selected) userUnits.userConsumptionUnitGas = item.value as UserUnits.UserConsumptionUnitGas
            }
            if (item.group == ItemGroup.TEMPERATURE) {
                if (item.selected) userUnits.userTempUnit = item.value as UserUnits.UserTempUnit
            }
            if (item.group == ItemGroup.PRESSURE) {
                if (item.selected) userUnits.userTirePressureUnit = item.value as UserUnits.UserTirePressureUnit
            }
        }

        // Time format has no row in the list, so it comes from the stored preference, or from the
        // country default when the stored value is UNKNOWN.
        timeFormat = if (appPreferences.userTimeFormat != UserUnits.UserTimeFormat.UNKNOWN) {
            appPreferences.userTimeFormat
        } else {
            UserUnits.timeFormatForCountry(countryCode)
        }

        userUnits.userTimeFormat = timeFormat

        return userUnits
    }

    /**
     * Writes all seven fields, time format included, as they are in userUnits, with no check for
     * UNKNOWN; each value becomes what the matching appPreferences property holds for later calls
     * to getUnitSettingsItems and createUserUnits.
     */
    fun saveUserUnits(userUnits: UserUnits) {
        appPreferences.saveConsumptionUnitCo(userUnits.userConsumptionUnitCo)
        appPreferences.saveConsumptionUnitEv(userUnits.userConsumptionUnitEv)
        appPreferences.saveConsumptionUnitGas(userUnits.userConsumptionUnitGas)
        appPreferences.saveSpeedDistanceUnit(userUnits.userSpeedDistanceUnit)
        appPreferences.saveTempUnit(userUnits.userTempUnit)
        appPreferences.saveTimeFormat(userUnits.userTimeFormat)
        appPreferences.saveTirePressureUnit(userUnits.userTirePressureUnit)
    }

}
