/*
 * Loads font typefaces from app assets on first request and keeps each in a static field, so later
 * calls reuse the same instance.
 */
package com.ixtatia.mbrangeassistkit.util;

import android.content.Context;
import android.graphics.Typeface;

import com.ixtatia.mbrangeassistkit.R;

/**
 * Utility class for common application functions
 */
public class ViewHelpers {

    private static Typeface fontDefault;
    private static Typeface fontDemiBold;
    private static Typeface fontCorporateA;

    private ViewHelpers() {
        throw new IllegalStateException("Utility class");
    }

    public static Typeface getFontCorporateA(Context context) {
        // The asset path comes from a string resource; once the field is set, the context passed
        // to later calls is not read at all.
        if (fontCorporateA == null) {
            fontCorporateA = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_corporate_a));
        }
        return fontCorporateA;
    }

    public static Typeface getFontDefault(Context context) {
        if (fontDefault == null) {
            fontDefault = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_default));
        }
        return fontDefault;
    }

    public static Typeface getFontDemiBold(Context context) {
        if (fontDemiBold == null) {
            fontDemiBold = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_demibold));
        }
        return fontDemiBold;
    }
}
