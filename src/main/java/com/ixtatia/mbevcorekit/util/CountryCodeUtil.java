/*
 * Translates a country code into its localized full name by mapping each code in
 * CountryCodeConstants to a string resource and reading that resource through the given Context.
 * Codes without a case come back exactly as passed in, so the caller gets displayable text for any
 * non-null code, either a translated name or the raw code itself.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;

import com.ixtatia.mbevcorekit.R;

/**
 * Helper class to provide country utility methods.
 *
 */
public class CountryCodeUtil {

    /**
     * Private and empty, so the class is used only through its static method.
     */
    private CountryCodeUtil() {
    }

    /**
     * Method to get full name of the against provided country code
     *
     * @param context     {@link Context}
     * @param countryCode {@link String} country code
     * @return {@link String} full name against provided country code or provided country code as it is
     */
    public static String getFullCountryName(Context context, String countryCode) {
        // Starts at 0, but every case assigns a real resource id and the default returns early, so
        // 0 never reaches getString.
        int countryResId = 0;
        // A String switch matches with equals, so it is case-sensitive, and a null countryCode
        // throws NullPointerException here before any lookup is made.
        switch (countryCode) {
            // Example: "DE" sets R.string.Country_DE, leaves the switch through break, and the
            // name is read on the last line in the language of the context's configuration.
            case CountryCodeConstants.COUNTRY_DE:
                countryResId = R.string.Country_DE;
                break;
            case CountryCodeConstants.COUNTRY_AT:
                countryResId = R.string.Country_AT;
                break;
            case CountryCodeConstants.COUNTRY_NL:
                countryResId = R.string.Country_NL;
                break;
            case CountryCodeConstants.COUNTRY_BE:
                countryResId = R.string.Country_BE;
                break;
            case CountryCodeConstants.COUNTRY_LU:
                countryResId = R.string.Country_LU;
                break;
            case CountryCodeConstants.COUNTRY_FR:
                countryResId = R.string.Country_FR;
                break;
            case CountryCodeConstants.COUNTRY_CY:
                countryResId = R.string.Country_CY;
                break;
            case CountryCodeConstants.COUNTRY_GB:
                countryResId = R.string.Country_GB;
                break;
            case CountryCodeConstants.COUNTRY_IE:
                countryResId = R.string.Country_IE;
                break;
            case CountryCodeConstants.COUNTRY_LI:
                countryResId = R.string.Country_LI;
                break;
            case CountryCodeConstants.COUNTRY_IT:
                countryResId = R.string.Country_IT;
                break;
            case CountryCodeConstants.COUNTRY_CH:
                countryResId = R.string.Country_CH;
                break;
            case CountryCodeConstants.COUNTRY_ES:
                countryResId = R.string.Country_ES;
                break;
            case CountryCodeConstants.COUNTRY_PL:
                countryResId = R.string.Country_PL;
                break;
            case CountryCodeConstants.COUNTRY_SE:
                countryResId = R.string.Country_SE;
                break;
            case CountryCodeConstants.COUNTRY_DK:
                countryResId = R.string.Country_DK;
                break;
            case CountryCodeConstants.COUNTRY_PT:
                countryResId = R.string.Country_PT;
                break;
            case CountryCodeConstants.COUNTRY_NO:
                countryResId = R.string.Country_NO;
                break;
            case CountryCodeConstants.COUNTRY_CZ:
                countryResId = R.string.Country_CZ;
                break;
            case CountryCodeConstants.COUNTRY_FI:
                countryResId = R.string.Country_FI;
                break;
            case CountryCodeConstants.COUNTRY_MT:
                countryResId = R.string.Country_MT;
                break;
            case CountryCodeConstants.COUNTRY_SI:
                countryResId = R.string.Country_SI;
                break;
            case CountryCodeConstants.COUNTRY_SK:
                countryResId = R.string.Country_SK;
                break;
            case CountryCodeConstants.COUNTRY_LV:
                countryResId = R.string.Country_LV;
                break;
            case CountryCodeConstants.COUNTRY_LT:
                countryResId = R.string.Country_LT;
                break;
            case CountryCodeConstants.COUNTRY_EE:
                countryResId = R.string.Country_EE;
                break;
            // Each case must end with break; without it control would fall into the next case and
            // overwrite countryResId with a neighbouring country's resource.
            case CountryCodeConstants.COUNTRY_US:
                countryResId = R.string.Country_US;
                break;
            case CountryCodeConstants.COUNTRY_CA:
                countryResId = R.string.Country_CA;
                break;
            case CountryCodeConstants.COUNTRY_TR:
                countryResId = R.string.Country_TR;
                break;
            case CountryCodeConstants.COUNTRY_AE:
                countryResId = R.string.Country_AE;
                break;
            // The two-part AE codes map to their own strings, so "AE_DU" is not reduced to the
            // plain AE name.
            case CountryCodeConstants.COUNTRY_AE_DU:
                countryResId = R.string.Country_AE_DU;
                break;
            case CountryCodeConstants.COUNTRY_AE_AZ:
                countryResId = R.string.Country_AE_AZ;
                break;
            case CountryCodeConstants.COUNTRY_ZA:
                countryResId = R.string.Country_ZA;
                break;
            case CountryCodeConstants.COUNTRY_TW:
                countryResId = R.string.Country_TW;
                break;
            case CountryCodeConstants.COUNTRY_TH:
                countryResId = R.string.Country_TH;
                break;
            case CountryCodeConstants.COUNTRY_BG:
                countryResId = R.string.Country_BG;
                break;
            case CountryCodeConstants.COUNTRY_HR:
                countryResId = R.string.Country_HR;
                break;
            case CountryCodeConstants.COUNTRY_RO:
                countryResId = R.string.Country_RO;
                break;
            case CountryCodeConstants.COUNTRY_GR:
                countryResId = R.string.Country_GR;
                break;
            case CountryCodeConstants.COUNTRY_HU:
                countryResId = R.string.Country_HU;
                break;
            case CountryCodeConstants.COUNTRY_RU:
                countryResId = R.string.Country_RU;
                break;
            case CountryCodeConstants.COUNTRY_AU:
                countryResId = R.string.Country_AU;
                break;
            case CountryCodeConstants.COUNTRY_NZ:
                countryResId = R.string.Country_NZ;
                break;
            case CountryCodeConstants.COUNTRY_JP:
                countryResId = R.string.Country_JP;
                break;
            // KR is looked up like any other code; the Korean address layout is chosen in
            // AddressUtil and does not change this lookup.
            case CountryCodeConstants.COUNTRY_KR:
                countryResId = R.string.Country_KR;
                break;
            // Last known case; a code added to CountryCodeConstants is returned as raw text until
            // a case with its string resource is added above the default.
            case CountryCodeConstants.COUNTRY_CN:
                countryResId = R.string.Country_CN;
                break;
            // Unknown or empty codes such as "XX", "de" or "" come back unchanged and the context
            // is never touched, so adding a country needs both a constant and a case here.
            default:
                return countryCode;
        }
        // Only reached after a match, so context must be non-null for every known code, and the
        // same code gives different text under a different locale of its resources.
        return context.getString(countryResId);
    }
}
