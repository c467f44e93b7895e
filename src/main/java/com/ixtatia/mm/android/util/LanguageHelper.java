/*
 * Decides which locale, language tag and country list the app uses, from a fixed table of
 * supported countries and their languages plus the legal country and language stored in
 * AppPreferences. getCurrentLocale prefers the CPD legal country, then the user's selected
 * country, then the build default. A chosen locale goes through resolveLocale, which follows the
 * fallback table and drops to getDefaultLocale when the result is not in the language table. Both
 * tables are static but are filled by the constructor, so the instance methods that read them need
 * a LanguageHelper to have been built first; each new construction only overwrites equal entries.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.settings.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageHelper {

    private AppPreferences appPreferences;
    /**
     * Insertion-ordered, so getSupportedCountries lists countries in the order
     * populateLanguagesByCountry adds them; keys like "AE-AZ" are matched against
     * Locale.getCountry() exactly as written.
     */
    private static LinkedHashMap<String, String[]> languagesByCountry = new LinkedHashMap<>();
    /**
     * Compared only against the device default country, by isEnglishDefaultCountry.
     */
    private static final List<String> englishRegions = Strings.asList("AE", "DU", "AZ");
    /**
     * Keys and values are compared with Locale.equals, so language and country must both match.
     */
    private static HashMap<Locale, Locale> localeFallbacks = new HashMap<>();

    public LanguageHelper(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
        populateLanguagesByCountry();
        populateLocaleFallbacks();
    }

    /**
     * Both matchers call equalsIgnoreCase on the table entry, so a null target simply gives false.
     */
    private static boolean matchesLanguageIgnoreCase(String target, String itemToTest) {
        return itemToTest.equalsIgnoreCase(target);
    }

    private static boolean matchesCountryIgnoreCase(String target, String itemToTest) {
        return itemToTest.equalsIgnoreCase(target);
    }

    /**
     * True when any country lists the language, ignoring case; a null language matches nothing and
     * returns false.
     */
    public boolean isLanguageSupported(String language) {
        for (Map.Entry<String, String[]> entry: languagesByCountry.entrySet()) {
            Optional<String> supportedLanguage = Stream.of(entry.getValue()).filter(
                    item -> matchesLanguageIgnoreCase(language, item)).findFirst();
            if (supportedLanguage.isPresent()) {
                return true;
            }
        }
        return false;
    }

    public List<String> getSupportedCountries() {
        // Copies the keys so the removals below leave the shared table untouched; plain "AE" is
        // dropped, but "AE-AZ" and "AE-DU" stay.
        List<String> supportedCountries = new ArrayList<>(languagesByCountry.keySet());
        supportedCountries.remove("AE");

        if (BuildConfiguration.isIndiaExcluded()) {
            supportedCountries.remove("IN");
        }

        return supportedCountries;
    }

    public List<String> getLanguagesForCountry(String countryCode) {
        // An unknown code gives null here, and Arrays.asList then throws NullPointerException, so
        // callers check isSupportedCountry first; the returned list is a fresh, modifiable copy.
        String[] languageCodes = languagesByCountry.get(countryCode);

        return new ArrayList<>(Arrays.asList(languageCodes));
    }

    public String getCurrentCountry() {
        return getCurrentLocale().getCountry();
    }

    public String getCountryName(String countryCode, Context context) {
        // Hyphens become underscores to form a resource name, e.g. "AE-DU" looks up Country_AE_DU;
        // a name with no string resource yields identifier 0, and getString then throws
        // Resources.NotFoundException.
        String countrySearchKey = ("Country_" + countryCode).replace("-", "_");
        return context.getString(context.getResources().getIdentifier(countrySearchKey, "string", context.getPackageName()));
    }

    public String getLanguageName(String languageCode, Context context) {
        // Same resource lookup as getCountryName, with the Language_ prefix.
        String languageName = ("Language_" + languageCode).replace("-", "_");
        return context.getString(context.getResources().getIdentifier(languageName, "string", context.getPackageName()));
    }

    public String getCurrentLanguage() {
        return getCurrentLocale().getLanguage();
    }

    public boolean isSupportedCountry(String countryCode) {
        // A null code is allowed: LinkedHashMap.get(null) returns null, so the result is false.
        return languagesByCountry.get(countryCode) != null;
    }

    /**
     * Get the current locale, according to the CPD or settings.
     *
     * @return The selected locale
     */
    public Locale getCurrentLocale() {
        String cpdLegalCountry = appPreferences.getCpdLegalCountryCode();
        String cpdLegalLanguage = appPreferences.getCpdLegalLanguageCode();

        String selectedCountry = appPreferences.getSelectedLegalCountry();
        String selectedLanguage = appPreferences.getSelectedLegalLanguage();

        Locale locale = null;

        // Example: CPD country "IE" with language "en" builds en_IE, which the fallback table
        // turns into en_GB. With no CPD language, the device default language is paired with the
        // CPD country.
        if (!Strings.isNullOrEmpty(cpdLegalCountry)) {
            if (!Strings.isNullOrEmpty(cpdLegalLanguage)) {
                locale = new Locale (cpdLegalLanguage, cpdLegalCountry);
            } else {
                locale = new Locale (Locale.getDefault().getLanguage(), cpdLegalCountry);
            }
            return resolveLocale(locale);
        }

        if (!Strings.isNullOrEmpty(selectedCountry)) {
            // The selected language is not checked here; the Locale constructor throws
            // NullPointerException if it is null.
            locale = new Locale(selectedLanguage, selectedCountry);
            return resolveLocale(locale);
        }

        return getDefaultLocale();
    }

    /**
     * Get a "locale identifier string" according to the CPD or settings.
     *
     * @param locale The locale to use, or {@code null} to use the default locale
     * @return The selected locale identifier
     */
    public String getLocaleIdentifier(Locale locale) {
        if (null == locale) {
            locale = Locale.getDefault();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        // Only the country part comes from preferences; the language always comes from the locale.
        // Example: locale de_AT with CPD country "CH" gives "de_CH", and a locale without a
        // country and no stored countries gives "de_".
        if (!Strings.isNullOrEmpty(appPreferences.getCpdLegalCountryCode())) {
            sb.append("_" + appPreferences.getCpdLegalCountryCode());
        } else if (!Strings.isNullOrEmpty(appPreferences.getSelectedTocCountry())) {
            sb.append("_" + appPreferences.getSelectedTocCountry());
        } else {
            sb.append("_" + locale.getCountry());
        }
        return sb.toString();
    }

    /**
     * Get the preferred language tag according to CPD and settings.
     *
     * @return The preferred language tag
     */
    public String getPreferredLanguageTag() {
        String cpdLegalCountry = appPreferences.getCpdLegalCountryCode();
        // Only the country is checked against the table, not the language: device de_DE with CPD
        // country "FR" gives "de-FR". A null or unknown CPD country falls through to the device
        // country, then to the build default tag.
        if (isSupportedCountry(cpdLegalCountry)) {
            return getLocaleTag(new Locale(Locale.getDefault().getLanguage(), cpdLegalCountry));
        } else if (isSupportedCountry(Locale.getDefault().getCountry())) {
            return getLocaleTag(Locale.getDefault());
        } else {
            return getDefaultLanguageTag();
        }
    }

    /**
     * Converts a {@code Locale} object into a language tag.
     *
     * @param locale The locale to use, or {@code null} to use the default locale
     */
    /** The same as getLocaleTag (the name the header interceptors and the device service use). */
    public static String getLanguageTag(@Nullable Locale locale) {
        return getLocaleTag(locale);
    }

    public static String getLocaleTag(@Nullable Locale locale) {
        if (locale == null) {
            locale = Locale.getDefault();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        // Example: Locale("en", "AE-AZ") gives "en-AE-AZ", while a locale with an empty country
        // gives just its language.
        if (!Strings.isNullOrEmpty(locale.getCountry())) {
            sb.append("-" + locale.getCountry());
        }
        return sb.toString();
    }

    /**
     * Get the language tag to display for a given locale. In the China environment,
     * non-Chinese locales map to "en-CN".
     *
     * @param locale The locale to use
     */
    public static String getDisplayTag(@NonNull Locale locale) {
        // isChinaEnvironment returns true, so every locale whose language does not contain "zh"
        // yields "en-CN".
        if (isChinaEnvironment() && !locale.getLanguage().contains("zh")) {
            return "en-CN";
        } else {
            return getLocaleTag(locale);
        }
    }

    /**
     * Converts a {@code Locale} object into a string key format
     *
     * @param locale The locale to use, or {@code null} to use the default locale
     */
    public static String getLocaleKey(@Nullable Locale locale) {
        if (null == locale) {
            locale = Locale.getDefault();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(locale.getLanguage());
        if (!Strings.isNullOrEmpty(locale.getCountry())) {
            // Same as getLocaleTag but joined with an underscore, e.g. de_AT.
            sb.append("_" + locale.getCountry());
        }
        return sb.toString();
    }

    /**
     * Get the default locale, according to the build environment
     */
    public static Locale getDefaultLocale() {
        Locale defaultLocale;

        // isEceEnvironment returns false and isChinaEnvironment returns true, so this method
        // returns en_CN, which the CN table entry supports.
        if (isEnglishDefaultCountry() && isEceEnvironment()) {
            defaultLocale = new Locale("en", "AE");
        } else if (isEceEnvironment()) {
            defaultLocale = new Locale ("en", "GB");
        } else if (isChinaEnvironment()) {
            defaultLocale = new Locale("en", "CN");
        } else {
            defaultLocale = new Locale("en", "US");
        }

        return defaultLocale;
    }

    /*
     * Get the default language tag according to the build environment
     */
    public String getDefaultLanguageTag() {
        String defaultLanguage = "en-US";

        // With the environment checks below this returns "zh-CN", whose language differs from the
        // en_CN of getDefaultLocale.
        if (isEceEnvironment()) {
            defaultLanguage = "en-GB";
        } else if (isChinaEnvironment()) {
            defaultLanguage = "zh-CN";
        }

        return defaultLanguage;
    }

    /*
    * Get the normalized Locale.
    */
    public Locale normalizeLocale(Locale incomingLocale) {
        Locale locale = incomingLocale;

        // Keeps the part before the first hyphen, so en with country "AE-DU" becomes en_AE; a
        // country without a hyphen is returned unchanged.
        if (locale.getCountry().contains("-")) {
            String normalizedCountry = locale.getCountry().split("-")[0];
            locale = new Locale(locale.getLanguage(), normalizedCountry);
        }

        return locale;
    }

    /*
     * Check whether the user is in an English-by-default region
     */
    public static boolean isEnglishDefaultCountry() {
        // Reads only the device default country, not the preferences; a default country of "AE"
        // returns true.
        return englishRegions.contains(Locale.getDefault().getCountry());
    }

    /**
     * Checks whether the locale's language is listed for the locale's country.
     */
    public boolean isLocaleSupported(Locale locale) {
        // Example: fr_CH is supported because CH lists fr, while en_CH is not; an unlisted country
        // returns false.
        String countryCode = locale.getCountry();
        String languageKey =  locale.getLanguage();

        // Try to look up available languages for current country
        String[] availableLanguages = languagesByCountry.get(countryCode);

        // If no country found, the locale is not supported
        if (availableLanguages != null) {
            Optional<String> supportedLanguage = Stream.of(availableLanguages).filter(
                    item -> matchesCountryIgnoreCase(languageKey, item)).findFirst();

            return supportedLanguage.isPresent() ? true : false;
        }

        return false;
    }

    /**
     * Populates the languagesByCountry HashMap, which maps country codes to an array of
     * available 2-letter language codes.
     */
    private void populateLanguagesByCountry() {
        // The order of these put calls sets the order of getSupportedCountries, so the entries
        // added last (AU through IN) come after US.
        languagesByCountry.put("AE", new String[]{ "en"});
        languagesByCountry.put("AE-AZ", new String[]{ "en"});
        languagesByCountry.put("AE-DU", new String[]{ "en"});
        languagesByCountry.put("AT", new String[]{ "de"});
        languagesByCountry.put("BE", new String[]{ "fr", "nl"});
        languagesByCountry.put("BG", new String[]{ "bg"});
        languagesByCountry.put("CA", new String[]{ "en", "fr"});
        languagesByCountry.put("CH", new String[]{ "de", "fr", "it"});
        languagesByCountry.put("CN", new String[]{ "zh", "en"});
        languagesByCountry.put("CY", new String[]{ "el", "en"});
        languagesByCountry.put("CZ", new String[]{ "cs"});
        languagesByCountry.put("DE", new String[]{ "de"});
        languagesByCountry.put("DK", new String[]{ "da"});
        languagesByCountry.put("EE", new String[]{ "et"});
        languagesByCountry.put("ES", new String[]{ "es"});
        languagesByCountry.put("FI", new String[]{ "fi"});
        languagesByCountry.put("FR", new String[]{ "fr"});
        languagesByCountry.put("GB", new String[]{ "en"});
        languagesByCountry.put("GR", new String[]{ "el"});
        languagesByCountry.put("HR", new String[]{ "hr"});
        languagesByCountry.put("HU", new String[]{ "hu"});
        languagesByCountry.put("IE", new String[]{ "en"});
        languagesByCountry.put("IT", new String[]{ "it"});
        languagesByCountry.put("JP", new String[]{ "ja", "en"});
        languagesByCountry.put("KR", new String[]{ "ko", "en"});
        languagesByCountry.put("LI", new String[]{ "de"});
        languagesByCountry.put("LT", new String[]{ "lt"});
        languagesByCountry.put("LU", new String[]{ "de", "fr"});
        languagesByCountry.put("LV", new String[]{ "lv"});
        languagesByCountry.put("MT", new String[]{ "mt", "en"});
        languagesByCountry.put("NL", new String[]{ "nl"});
        languagesByCountry.put("NO", new String[]{ "no"});
        languagesByCountry.put("PL", new String[]{ "pl"});
        languagesByCountry.put("PT", new String[]{ "pt"});
        languagesByCountry.put("RO", new String[]{ "ro"});
        languagesByCountry.put("RU", new String[]{ "ru", "en"});
        languagesByCountry.put("SE", new String[]{ "sv"});
        languagesByCountry.put("SI", new String[]{ "sl"});
        languagesByCountry.put("SK", new String[]{ "sk"});
        languagesByCountry.put("TW", new String[]{ "zh", "en"});
        languagesByCountry.put("US", new String[]{ "en"});
        languagesByCountry.put("ZA", new String[]{ "af", "en"});
        languagesByCountry.put("AU", new String[]{ "en"});
        languagesByCountry.put("NZ", new String[]{ "en"});
        languagesByCountry.put("TH", new String[]{ "th", "en"});
        languagesByCountry.put("MY", new String[]{ "en"});
        languagesByCountry.put("MX", new String[]{ "en", "es"});
        languagesByCountry.put("IN", new String[]{ "en"});
    }

    /**
     * Provides fallback locales for locales that are not supported directly
     */
    private void populateLocaleFallbacks() {
        localeFallbacks.put(new Locale("en", "IE"), new Locale ("en", "GB"));
        localeFallbacks.put(new Locale("en", "MT"), new Locale("en", "GB"));
        localeFallbacks.put(new Locale("en", "CY"), new Locale("en", "GB"));
        localeFallbacks.put(new Locale("af", "ZA"), new Locale ("en", "ZA"));
        localeFallbacks.put(new Locale("ar", "AE"), new Locale ("en", "AE"));
        // No fallback target is itself a key, so resolveLocale follows each chain one step;
        // en_AE-AZ is then supported through the AE-AZ table entry.
        localeFallbacks.put(new Locale("ar", "AE-AZ"), new Locale ("en", "AE-AZ"));
        localeFallbacks.put(new Locale("ar", "AE-DU"), new Locale ("en", "AE-DU"));
    }

    private Locale resolveLocale(Locale locale) {
        // Recursion stops at the first locale with no fallback entry. Example: ar_AE becomes
        // en_AE, which AE lists, so en_AE is returned; de_GB has no fallback and GB lists only en,
        // so the default locale is returned without being checked.
        if (localeFallbacks.containsKey(locale)) {
            return resolveLocale(localeFallbacks.get(locale));
        } else {
            return isLocaleSupported(locale) ? locale : getDefaultLocale();
        }
    }

    private static boolean isEceEnvironment() {
        // Each comparison is between fixed strings and none of them match, so this always returns
        // false.
        return "prod_China_".equalsIgnoreCase("prod_Ece_") ||
                "prod_China_".equalsIgnoreCase("preprod_Ece_") ||
                "prod_China_".equalsIgnoreCase("int_Ece_") ||
                "prod_China_".equalsIgnoreCase("dev_Ece_");
    }

    private static boolean isChinaEnvironment() {
        // The first comparison matches "prod_China_" with itself, so this always returns true.
        return "prod_China_".equalsIgnoreCase("prod_China_") ||
                "prod_China_".equalsIgnoreCase("preprod_China_") ||
                "prod_China_".equalsIgnoreCase("int_China_") ||
                "prod_China_".equalsIgnoreCase("dev_China_");
    }
}
