/*
 * Loads the three font typefaces from app assets on first request and caches them in static
 * fields. Later calls return the same Typeface whatever Context is passed.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;
import android.graphics.Typeface;

import com.ixtatia.mbevcorekit.R;

public class ViewHelpers {

    private static Typeface FONT_DEMI_BOLD;
    private static Typeface FONT_CORPORATE_A;
    private static Typeface FONT_DEFAULT;

    public static Typeface getFontCorporateA(Context context) {
        if (FONT_CORPORATE_A == null) {
            // The same string resource names the asset file here and is the value that
            // OscarTextView's font attribute is matched against.
            FONT_CORPORATE_A = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_corporate_a));
        }
        return FONT_CORPORATE_A;
    }

    public static Typeface getFontDefault(Context context) {
        if (FONT_DEFAULT == null) {
            FONT_DEFAULT = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_default));
        }
        return FONT_DEFAULT;
    }

    public static Typeface getFontDemiBold(Context context) {
        if (FONT_DEMI_BOLD == null) {
            FONT_DEMI_BOLD = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_demibold));
        }
        return FONT_DEMI_BOLD;
    }
}
