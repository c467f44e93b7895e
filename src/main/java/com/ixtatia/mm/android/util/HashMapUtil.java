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
}
