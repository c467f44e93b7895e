package com.ixtatia.mbevcorekit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Static access to the application {@link Resources}.
 */

public class AppResources {

    /**
     * Set by the constructor, and a later instance replaces it. Every static helper reads it
     * through getResources, so an instance must be created first or they fail with a null
     * reference.
     */
    private static Context context;

    public AppResources(Context context) {
        AppResources.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Bitmap decodeDrawableResource(int resID) {
        return BitmapFactory.decodeResource(getResources(), resID);
    }

    public static int getColor(int colorID) {
        return getResources().getColor(colorID);
    }

    /*
     *  No default properties are defined.
     *
     *  @return always -1
     */

    public static int getDefaultProperty(int key) {
        return -1;
    }

    public static int getIntegerFromR(String id_string) {
        // With null type and package, the name must be fully qualified, as "package:type/entry".
        // An unknown name gives 0.
        return getResources().getIdentifier(id_string, null, null);
    }

    private static Resources getResources() {
        return context.getResources();
    }

    public static String getString(int stringID) {
        return getResources().getString(stringID);
    }

    public static String getString(int stringID, Object... args) {
        return getResources().getString(stringID, args);
    }

    /**
     * Gets the float dimension value
     *
     * @param id resource id
     * @return resource float dimension value
     */
    public static float getDimen(int id) {
        return getResources().getDimension(id);
    }

    /**
     * Gets the dimension value as a pixel size
     *
     * @param id resource id
     * @return resource dimension pixel size
     */
    public static float getDimensionPixelSize(int id) {
        // The int pixel size is widened to float.
        return getResources().getDimensionPixelSize(id);
    }

    public static InputStream openRawResource(int Id) {
        return getResources().openRawResource(Id);
    }

    /**
     * Sets the size of the text
     *
     * @param textView
     * @param dimIdRes
     */
    public static void setTextSize(TextView textView, int dimIdRes) {
        // Uses the pixel unit because getDimension already returns pixels; the default unit would
        // scale the size a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimension(dimIdRes));
    }
}
