/*
 * Lists the country codes the library recognizes as string constants; CountryCodeUtil maps each
 * one to a localized name, and AddressUtil uses KR to choose the Korean address layout.
 */
package com.ixtatia.mbevcorekit.util;

/**
 * Defines String constants for Country Codes
 */
public class CountryCodeConstants {

    // Disabled constructor to prevent instantiation
    private CountryCodeConstants() {

        // Throwing here keeps the class a pure holder of constants, even if the private
        // constructor is reached through reflection.
        throw new IllegalStateException();
    }

    /**
     * Codes are upper-case, and CountryCodeUtil matches them case-sensitively, so "de" is not
     * treated as DE there.
     */
    public static final String COUNTRY_DE = "DE";
    public static final String COUNTRY_AT = "AT";
    public static final String COUNTRY_NL = "NL";
    public static final String COUNTRY_BE = "BE";
    public static final String COUNTRY_LU = "LU";
    public static final String COUNTRY_FR = "FR";
    public static final String COUNTRY_CY = "CY";
    public static final String COUNTRY_GB = "GB";
    public static final String COUNTRY_IE = "IE";
    public static final String COUNTRY_LI = "LI";
    public static final String COUNTRY_IT = "IT";
    public static final String COUNTRY_CH = "CH";
    public static final String COUNTRY_ES = "ES";
    public static final String COUNTRY_PL = "PL";
    public static final String COUNTRY_SE = "SE";
    public static final String COUNTRY_DK = "DK";
    public static final String COUNTRY_PT = "PT";
    public static final String COUNTRY_NO = "NO";
    public static final String COUNTRY_CZ = "CZ";
    public static final String COUNTRY_FI = "FI";
    public static final String COUNTRY_MT = "MT";
    public static final String COUNTRY_SI = "SI";
    public static final String COUNTRY_SK = "SK";
    public static final String COUNTRY_LV = "LV";
    public static final String COUNTRY_LT = "LT";
    public static final String COUNTRY_EE = "EE";
    public static final String COUNTRY_US = "US";
    public static final String COUNTRY_CA = "CA";
    public static final String COUNTRY_TR = "TR";
    public static final String COUNTRY_AE = "AE";
    /**
     * Unlike the others these are not two letters; they extend AE with a suffix and have their own
     * name strings, so each is a separate key from AE.
     */
    public static final String COUNTRY_AE_DU = "AE_DU";
    public static final String COUNTRY_AE_AZ = "AE_AZ";
    public static final String COUNTRY_ZA = "ZA";
    public static final String COUNTRY_TW = "TW";
    public static final String COUNTRY_TH = "TH";
    public static final String COUNTRY_BG = "BG";
    public static final String COUNTRY_HR = "HR";
    public static final String COUNTRY_RO = "RO";
    public static final String COUNTRY_GR = "GR";
    public static final String COUNTRY_HU = "HU";
    public static final String COUNTRY_RU = "RU";
    public static final String COUNTRY_AU = "AU";
    public static final String COUNTRY_NZ = "NZ";
    public static final String COUNTRY_JP = "JP";
    /**
     * AddressUtil compares this ignoring case, so "kr" still selects the Korean layout even though
     * CountryCodeUtil would return "kr" unchanged.
     */
    public static final String COUNTRY_KR = "KR";
    public static final String COUNTRY_CN = "CN";

}
