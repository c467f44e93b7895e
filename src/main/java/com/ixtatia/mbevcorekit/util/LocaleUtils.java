package com.ixtatia.mbevcorekit.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixtatia.mbevcorekit.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Locale lookups read the Context's resource configuration, except getDeviceLanguage() without
 * arguments, which reads Locale.getDefault().
 */
public class LocaleUtils {

    /**
     * Formats a money value as currency for the device locale.
     *
     * @param context      Context used to read the device locale.
     * @param currencyCode ISO currency code to use; the locale's currency is used when empty.
     * @param currency     Pass the money value for which the currency should be displayed.
     * @return currency value will be displayed in Currency
     */
    public static String displayCurrencyInfoForLocale(@NonNull Context context, String
            currencyCode, final double currency) {
        Locale locale = getDeviceLocale(context);
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        // This caps decimals before any currency is set: 12.345 is shown with at most two fraction
        // digits.
        format.setMaximumFractionDigits(2);
        if (StringsUtil.isNullOrEmpty(currencyCode)) {
            return format.format(currency);
        } else {
            // Null or empty codes take the branch above. Currency.getInstance throws
            // IllegalArgumentException for a code it does not know.
            Currency currencyRatio = Currency.getInstance(currencyCode);
            format.setCurrency(currencyRatio);
            return format.format(currency);
        }
    }

    /**
     * The result is the Global_NoData string, a space, then the locale currency's symbol.
     * Currency.getInstance(Locale) throws when the locale has no supported country.
     */
    public static String displayCurrencySymbolForLocale(@NonNull Context context) {
        Locale locale = getDeviceLocale(context);
        Currency currency = Currency.getInstance(locale);
        currency.getCurrencyCode();
        String symbol = new StringBuilder(context.getResources().getString(R.string.Global_NoData)).append(" ").append
                (currency.getSymbol(locale)).toString();
        return symbol;
    }

    /**
     * The symbol of the given code, rendered for the device locale. A null code throws, as does an
     * unknown one.
     */
    public static String displayCurrencySymbolForLocale(@NonNull Context context, String currencyCode) {
        Locale locale = getDeviceLocale(context);
        Currency currency = Currency.getInstance(currencyCode);
        return currency.getSymbol(locale);
    }

    /**
     * Only an empty display name, such as for an empty code, falls back to the raw countryCode.
     */
    public static String getCountryName(Context context, String countryCode) {
        Locale locale;
        locale = getDeviceLocale(context);
        String language = locale.getLanguage();
        locale = new Locale(language, countryCode);
        String countryName = locale.getDisplayCountry();
        if (!StringsUtil.isNullOrEmpty(countryName)) {
            return locale.getDisplayCountry();
        } else {
            return countryCode;
        }
    }

    /**
     * Upper-cases the language of the default locale, so "en" gives "EN".
     */
    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage().toUpperCase();
    }


    public static Locale getDeviceLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static String getDeviceLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().toUpperCase();
    }
}
