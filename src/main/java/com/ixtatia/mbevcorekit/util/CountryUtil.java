/*
 * Maps short country codes to localized display names from the app's string resources, using the
 * supplied Context. The single static lookup is a plain switch over fixed code strings. Any code
 * it does not know is returned exactly as given, so callers get some text to show for every
 * non-null code.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;

import com.ixtatia.mbevcorekit.R;

public class CountryUtil {

    /**
     * Private constructor so the class is used only through its static method; nothing in it needs
     * an instance.
     */
    private CountryUtil() {
    }

    /**
     * Resolves a code to its localized name by matching it against the fixed case labels, each of
     * which reads one string resource from the given Context. Matching is exact and case
     * sensitive: "DE" resolves to the Country_DE resource, while "de" matches no label and comes
     * back as "de".
     */
    @SuppressWarnings("PMD")
    public static String getFullCountryName(Context context, String country) {
        // A switch on a String calls hashCode on it, so a null country throws NullPointerException
        // here instead of reaching the default branch.
        switch (country) {
            case "AE":
                return context.getString(R.string.Country_AE);
            // Compound codes such as AE_AZ and AE_DU have their own labels and resources, so they
            // are matched whole and never split at the underscore.
            case "AE_AZ":
                return context.getString(R.string.Country_AE_AZ);
            case "AE_DU":
                return context.getString(R.string.Country_AE_DU);
            case "AU":
                return context.getString(R.string.Country_AU);
            case "AT":
                return context.getString(R.string.Country_AT);
            case "BE":
                return context.getString(R.string.Country_BE);
            case "BG":
                return context.getString(R.string.Country_BG);
            case "CY":
                return context.getString(R.string.Country_CY);
            case "CA":
                return context.getString(R.string.Country_CA);
            case "CN":
                return context.getString(R.string.Country_CN);
            case "HR":
                return context.getString(R.string.Country_HR);
            case "CZ":
                return context.getString(R.string.Country_CZ);
            case "DK":
                return context.getString(R.string.Country_DK);
            case "EE":
                return context.getString(R.string.Country_EE);
            case "FI":
                return context.getString(R.string.Country_FI);
            case "FR":
                return context.getString(R.string.Country_FR);
            case "DE":
                return context.getString(R.string.Country_DE);
            case "GR":
                return context.getString(R.string.Country_GR);
            case "HU":
                return context.getString(R.string.Country_HU);
            case "IE":
                return context.getString(R.string.Country_IE);
            case "IT":
                return context.getString(R.string.Country_IT);
            case "JP":
                return context.getString(R.string.Country_JP);
            case "KR":
                return context.getString(R.string.Country_KR);
            case "LI":
                return context.getString(R.string.Country_LI);
            case "LT":
                return context.getString(R.string.Country_LT);
            case "LU":
                return context.getString(R.string.Country_LU);
            case "LV":
                return context.getString(R.string.Country_LV);
            case "MT":
                return context.getString(R.string.Country_MT);
            case "NO":
                return context.getString(R.string.Country_NO);
            case "NL":
                return context.getString(R.string.Country_NL);
            case "NZ":
                return context.getString(R.string.Country_NZ);
            case "PT":
                return context.getString(R.string.Country_PT);
            case "PL":
                return context.getString(R.string.Country_PL);
            case "RO":
                return context.getString(R.string.Country_RO);
            case "RU":
                return context.getString(R.string.Country_RU);
            case "SK":
                return context.getString(R.string.Country_SK);
            case "SI":
                return context.getString(R.string.Country_SI);
            case "ZA":
                return context.getString(R.string.Country_ZA);
            case "ES":
                return context.getString(R.string.Country_ES);
            case "TW":
                return context.getString(R.string.Country_TW);
            case "SE":
                return context.getString(R.string.Country_SE);
            case "CH":
                return context.getString(R.string.Country_CH);
            case "TH":
                return context.getString(R.string.Country_TH);
            case "TR":
                return context.getString(R.string.Country_TR);
            case "GB":
                return context.getString(R.string.Country_GB);
            case "US":
                return context.getString(R.string.Country_US);
            // Unknown codes, including an empty string, break out of the switch, and the final
            // return hands back the input unchanged.
            default:
                break;
        }
        return country;
    }
}
