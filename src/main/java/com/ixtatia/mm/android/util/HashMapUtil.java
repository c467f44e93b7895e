package com.ixtatia.mm.android.util;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.common.data.toc.AcceptedToC;

import java.util.HashMap;
import java.util.HashSet;

public class HashMapUtil {
    /**
     * False when the app has no entry. Assumes every app key present maps to a non-null set.
     */
    public static boolean hasAppEulaCountry(@NonNull AcceptedToC acceptedToC, @NonNull String app, @NonNull String country) {
        HashMap<String, HashSet<String>> appEulaCountries = acceptedToC.getAppEulaCountries();

        if (!appEulaCountries.containsKey(app)){
            return false;
        }

        return appEulaCountries.get(app).contains(country);
    }

    /**
     * Changes the map and set held by acceptedToC in place and returns that same object. Adding a
     * country twice changes nothing.
     */
    public static AcceptedToC addAppEulaCountry(@NonNull AcceptedToC acceptedToC, @NonNull String app, @NonNull String country) {
        HashMap<String, HashSet<String>> map = acceptedToC.getAppEulaCountries();

        HashSet<String> hashSet = new HashSet<>();
        if (map.containsKey(app)) {
            hashSet = map.get(app);
        }
        hashSet.add(country);
        map.put(app, hashSet);
        acceptedToC.setAppEulaCountries(map);
        return acceptedToC;
    }

    /**
     * Adds the ciamId to the set of CIAM ids that accepted the terms in the country (the mapping
     * is country to CIAM ids), changing the held map in place, and returns that map.
     */
    public static HashMap<String, HashSet<String>> addCiamIdForCountry(@NonNull AcceptedToC acceptedToC, @NonNull String country, @NonNull String ciamId) {
        return addAppEulaCountry(acceptedToC, country, ciamId).getAppEulaCountries();
    }

    /**
     * True when the mapping holds the ciamId under the country; false for a null ciamId or
     * country.
     */
    public static boolean containsEntry(@NonNull AcceptedToC acceptedToC, String ciamId, String country) {
        return ciamId != null && country != null && hasAppEulaCountry(acceptedToC, country, ciamId);
    }

    public static boolean containsAcceptance(@NonNull AcceptedToC acceptedToC, String ciamId, String country) {
        return containsEntry(acceptedToC, ciamId, country);
    }
}
