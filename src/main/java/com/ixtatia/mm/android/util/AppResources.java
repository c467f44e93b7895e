/*
 * Static shortcuts to the application's Resources, fetched from the application singleton on every
 * call, so callers need no Context; only getDrawable takes an Activity.
 */
package com.ixtatia.mm.android.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.ixtatia.mm.android.OscarApplication;

import java.io.InputStream;

public class AppResources
{
    private static Resources getResources() {
        return OscarApplication.getInstance().getResources();
    }

    /**
     * With null type and package, the name must be fully qualified, as in "pkg:type/entry"; the
     * result is 0 when nothing matches.
     */
    public static int getIdentifier(String name) {
        return getResources().getIdentifier( name, null, null );
    }

    public static Drawable getDrawable(Activity activity, int id) {
        return ContextCompat.getDrawable(activity, id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String getFormattedString(int stringResourceID, Object... formatArguments) {
        return getResources().getString(stringResourceID, formatArguments);
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static InputStream openRawResource(int id) {
        return getResources().openRawResource(id);
    }

    /**
     * The pixel size is an int widened to float.
     */
    public static float getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * BitmapFactory returns null when the resource cannot be decoded.
     */
    public static Bitmap decodeBitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    /**
     * Uses the application context, so theme attributes resolve against the app theme rather than
     * an activity's.
     */
    public static Drawable getAppDrawable(int id) {
        return ContextCompat.getDrawable(OscarApplication.getInstance(), id);
    }

}
