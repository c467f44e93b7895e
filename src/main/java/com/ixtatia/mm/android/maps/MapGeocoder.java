/*
 * Builds an Android Geocoder using the device's default locale when LanguageHelper supports its
 * language, otherwise LanguageHelper's default locale.
 */
package com.ixtatia.mm.android.maps;

import android.content.Context;
import android.location.Geocoder;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.LanguageHelper;

import java.util.Locale;

public class MapGeocoder {

    private AppPreferences preferences;

    private Context context;

    public MapGeocoder(Context context, AppPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    protected Locale getLocale() {

        // The helper is created on each call from the stored preferences.
        final LanguageHelper languageHelper = new LanguageHelper(preferences);
        Locale locale = Locale.getDefault();
        if(!languageHelper.isLanguageSupported( Locale.getDefault().getLanguage())) {
            locale = languageHelper.getDefaultLocale();
        }

        return locale;
    }

    /**
     * A new Geocoder is made per call, so a change of device language applies to the next lookup.
     */
    public Geocoder createGeocoder() {
        final Locale locale = getLocale();
        return new Geocoder(context, locale);
    }

}
