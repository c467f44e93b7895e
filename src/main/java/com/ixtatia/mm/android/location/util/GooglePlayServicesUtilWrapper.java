package com.ixtatia.mm.android.location.util;

import android.content.Context;

/**
 * The Google Play services availability check, behind an interface so it can be replaced.
 * Returns a ConnectionResult code (SUCCESS when available).
 */
public interface GooglePlayServicesUtilWrapper {
    int isGooglePlayServicesAvailable(Context context);
}
