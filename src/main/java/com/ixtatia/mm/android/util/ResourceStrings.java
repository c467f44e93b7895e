package com.ixtatia.mm.android.util;

/**
 * String look-ups by resource id under the name the screens use; the look-up itself is
 * AppResources'.
 */
public class ResourceStrings extends AppResources {
}
