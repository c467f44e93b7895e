/*
 * Converts raw parking data codes and minute counts into localized display text, reading every
 * string through AppResources. getStringForJSONValue is the single code-to-text table:
 * formatDaysOfWeek and getStringForJSONList build on it, and getCountryByCode falls back to it
 * when no country resource matches. The object keeps no state of its own, so its methods can be
 * called in any order once AppResources can serve strings.
 */
package com.ixtatia.mbparkingkit.util

import com.ixtatia.mbparkingkit.R
import kotlin.text.replace

/**
 * Util to manage translation of parking specific strings
 */
object ParkingStringUtil {


    /**
     * Collapses common day sets into a range label and otherwise lists each day separated by
     * commas; null or empty input yields an empty string.
     */
    fun formatDaysOfWeek(daysOfWeek: List<String>?): String {
        if (daysOfWeek.isNullOrEmpty())
            return ""

        // The cases test only the list size and the absence of weekend codes, so they assume the
        // list holds distinct day codes; for example, five codes without SAT and SUN give the MON
        // and FRI short names joined by " - ".
        return when {
            // Checked first, so seven entries always produce the full-week range whatever their
            // order.
            daysOfWeek.size == 7 -> "${(getStringForJSONValue("MON"))} - ${(getStringForJSONValue("SUN"))}"

            (daysOfWeek.size == 5 && !daysOfWeek.contains("SAT") && !daysOfWeek.contains("SUN")) -> "${(getStringForJSONValue("MON"))} - ${(getStringForJSONValue("FRI"))}"

            (daysOfWeek.size == 6 && !daysOfWeek.contains("SUN")) -> "${(getStringForJSONValue("MON"))} - ${(getStringForJSONValue("SAT"))}"
            else -> getStringForJSONList(daysOfWeek, true)
        }

    }


    /**
     * Picks the largest whole unit: 2880 gives "2" plus the plural day string, 120 gives "2" plus
     * the plural hour string, and 90 stays as "90" plus the minute abbreviation; null and 0 give
     * an empty string.
     */
    fun getFormattedUnit(minutes: Int?): String {
        return when {
            minutes == 0 || minutes == null -> ""
            // Exactly one hour and exactly one day are matched before the modulo cases so that
            // they use the singular strings.
            minutes == 60 -> "1 ${(AppResources.getString(R.string.Parking_Tariff_Hour))}"
            minutes == 1440 -> "1 ${(AppResources.getString(R.string.Parking_Tariff_Day))}"
            // Days are tested before hours because every multiple of 1440 is also a multiple of
            // 60; in the other order, 2880 would read as 48 hours.
            minutes % 1440 == 0 -> "${minutes / 1440} ${(AppResources.getString(R.string.Parking_Tariff_Days))}"
            minutes % 60 == 0 -> "${minutes / 60} ${(AppResources.getString(R.string.Parking_Tariff_Hours))}"
            else -> "$minutes ${(AppResources.getString(R.string.Units_Abbreviation_Minutes))}"
        }
    }

    /**
     * Returns all module translation as a string
     * @param list list of translation key to translate to String
     * @param oneLine if true the list will be in one line, otherwise linebreak will be inserted
     */
    fun getStringForJSONList(list: List<String>?, oneLine: Boolean): String {
        val ret = StringBuilder()
        if (list != null) {
            for (i in list.indices) {
                var temp = getStringForJSONValue(list[i])
                // Falls back to the raw code when the lookup yields an empty string; unknown codes
                // already come back unchanged from getStringForJSONValue.
                if ("" == temp)
                    temp = list[i]

                ret.append(temp)
                // The separator goes only between entries, so the result has no trailing comma or
                // line break, and a null list returns an empty string.
                if (i < list.size - 1) {
                    if (oneLine)
                        ret.append(", ")
                    else
                        ret.append('\n')
                }
            }
        }

        return ret.toString()
    }


    /**
     * Returns the translation of the given key, or the key itself if it is unknown
     */
    fun getStringForJSONValue(key: String): String {
        // Matching is exact and case-sensitive, so "mon" falls through to the else branch. Several
        // codes share one string, such as "family" and "familyfriendly". Day codes have dots
        // stripped from their short names so that range labels read without them.
        return when (key) {
            "handicappedaccessible" -> AppResources.getString(R.string.Parking_Infrastructure_Handicappedaccessible)
            "familyfriendly" -> AppResources.getString(R.string.Parking_Infrastructure_Familyfriendly)
            "mastercard" -> AppResources.getString(R.string.Parking_Payment_Mastercard)
            "dinersclub" -> AppResources.getString(R.string.Parking_Payment_Dinersclub)
            "restroomavailable" -> AppResources.getString(R.string.Parking_Infrastructure_Restroomavailable)
            "electricalchargingpoints" -> AppResources.getString(R.string.Parking_Infrastructure_Electricalchargingpoints)
            "family" -> AppResources.getString(R.string.Parking_Infrastructure_Familyfriendly)
            "handicapped" -> AppResources.getString(R.string.Parking_Infrastructure_Handicappedparkingspaces)
            "fillingup" -> AppResources.getString(R.string.Parking_Availabilities_Fillingup)
            "stable" -> AppResources.getString(R.string.Parking_Availabilities_Stable)
            "americanexpress" -> AppResources.getString(R.string.Parking_Payment_Americanexpress)
            "creditcard" -> AppResources.getString(R.string.Parking_Payment_Creditcard)
            "debitcard" -> AppResources.getString(R.string.Parking_Payment_Debitcard)
            "escalators" -> AppResources.getString(R.string.Parking_Infrastructure_Escalators)
            "electric" -> AppResources.getString(R.string.Parking_Infrastructure_Electricalchargingpoints)
            "elevators" -> AppResources.getString(R.string.Parking_Infrastructure_Elevators)
            "DE" -> AppResources.getString(R.string.Parking_Details_Address_Country)
            "DEU" -> AppResources.getString(R.string.Parking_Details_Address_Country)
            "FRI" -> AppResources.getString(R.string.DayOfWeek_Friday_Short).replace(".", "")
            "MON" -> AppResources.getString(R.string.DayOfWeek_Monday_Short).replace(".", "")
            "SAT" -> AppResources.getString(R.string.DayOfWeek_Saturday_Short).replace(".", "")
            "SUN" -> AppResources.getString(R.string.DayOfWeek_Sunday_Short).replace(".", "")
            "THU" -> AppResources.getString(R.string.DayOfWeek_Thursday_Short).replace(".", "")
            "TUE" -> AppResources.getString(R.string.DayOfWeek_Tuesday_Short).replace(".", "")
            "WED" -> AppResources.getString(R.string.DayOfWeek_Wednesday_Short).replace(".", "")
            "low" -> AppResources.getString(R.string.Parking_Availabilities_Almostfullyoccupied)
            "mid" -> AppResources.getString(R.string.Parking_Availabilities_Halfoccupied)
            "cash" -> AppResources.getString(R.string.Parking_Payment_Cash)
            "high" -> AppResources.getString(R.string.Parking_Availabilities_Manyspacesavailable)
            "visa" -> AppResources.getString(R.string.Parking_Payment_Visa)
            "securitymanned" -> AppResources.getString(R.string.Parking_Infrastructure_Securitymanned)
            "check" -> AppResources.getString(R.string.Parking_Payment_Check)
            "light" -> AppResources.getString(R.string.Parking_Infrastructure_Light)
            "other" -> AppResources.getString(R.string.Parking_Other)
            "women" -> AppResources.getString(R.string.Parking_Infrastructure_Womenparkingspaces)
            "discover" -> AppResources.getString(R.string.Parking_Payment_Discover)
            "handicappedparkingspaces" -> AppResources.getString(R.string.Parking_Infrastructure_Handicappedparkingspaces)
            "womenparkingspaces" -> AppResources.getString(R.string.Parking_Infrastructure_Womenparkingspaces)
            "secureparking" -> AppResources.getString(R.string.Parking_Infrastructure_Secureparking)
            "motorcycleparkingspaces" -> AppResources.getString(R.string.Parking_Infrastructure_Motorcycleparkingspaces)
            "emptying" -> AppResources.getString(R.string.Parking_Availabilities_Emptying)
            "sanitationfacilities" -> AppResources.getString(R.string.Parking_Infrastructure_Sanitationfacilities)

            else -> key
        }
    }

    /**
     * Resolves a country code to a localized name through a string resource looked up by name,
     * falling back to the code table and then to the code itself.
     */
    fun getCountryByCode(countyCode: String): String {
        val context = AppResources.context
        val res = context.resources

        // country string resources are named with the upper case code
        val strName = "Country_" + countyCode.toUpperCase()
        // getIdentifier returns 0 when no resource has that name, which selects the fallback. The
        // fallback receives the code in its original case, so "de" comes back unchanged while "DE"
        // maps to the country string.
        val resourceId = res.getIdentifier(strName, "string", context.packageName)
        return if (resourceId != 0) context.getString(resourceId) else getStringForJSONValue(countyCode)
    }

}
