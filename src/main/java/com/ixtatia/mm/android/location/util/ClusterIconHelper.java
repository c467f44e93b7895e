/*
 * Gives markers two ways: as drawable resource ids chosen by a few flags, or as bitmaps drawn at
 * run time by drawCircle. A bitmap is a filled circle in a colour picked by kind, selection or
 * availability, with an optional white label. Cluster methods put the cluster size in the label.
 * The Drawable variants wrap those bitmaps using the context's resources, while the bitmap methods
 * never read their context argument.
 */
package com.ixtatia.mm.android.location.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mm.android.R;

/**
 * The map's marker art: pins of single items (resource ids, by kind and selection) and round
 * cluster icons with the number of items, coloured by kind.
 */
public class ClusterIconHelper {

    /**
     * Side length in pixels of the square cluster bitmaps. Pins use the smaller size below.
     */
    static final int CLUSTER_ICON_SIZE_PX = 96;
    static final int PIN_ICON_SIZE_PX = 72;

    /**
     * Colours are parsed once, when the class loads. Selection uses its own colour, whatever the
     * kind.
     */
    static final int COLOR_PARKING = Color.parseColor("#1B6AC9");
    static final int COLOR_CAR2GO = Color.parseColor("#00A0E1");
    static final int COLOR_MYTAXI = Color.parseColor("#F2B800");
    static final int COLOR_CHARGING = Color.parseColor("#3E9F85");
    static final int COLOR_DEFAULT = Color.parseColor("#4A4A4A");
    static final int COLOR_SELECTED = Color.parseColor("#00ADEF");

    // --- pins as resource ids

    public int getClusterIconId(boolean selected) {
        return selected ? R.drawable.icon_cluster_pin_selected : R.drawable.icon_cluster_pin;
    }

    public int getDefaultIconId(boolean selected) {
        return selected ? R.drawable.icon_target_address_poi_selected : R.drawable.icon_target_address_poi;
    }

    public int getCountIconId(boolean selected) {
        return selected ? R.drawable.icon_count_pin_selected : R.drawable.icon_count_pin;
    }

    /** An available charging point shows the charging pin, any other status the unavailable one. */
    public int getMarkerStatusIconId(boolean selected, PoiUtils.Status status) {
        // Selection is checked before status, so a selected pin looks the same at any status.
        if (selected) {
            return R.drawable.icon_charging_pin_selected;
        }
        // A null status is not AVAILABLE, so it also gets the unavailable pin.
        return status == PoiUtils.Status.AVAILABLE ? R.drawable.icon_charging_pin : R.drawable.icon_charging_pin_unavailable;
    }

    /** Selection wins; an unavailable car park is shown as such whatever its features. */
    public int getParkingIconId(boolean available, boolean selected, boolean autoEnabled, boolean roofParking) {
        if (selected) {
            return R.drawable.icon_parking_pin_selected;
        }
        if (!available) {
            return R.drawable.icon_parking_pin_unavailable;
        }
        return R.drawable.icon_parking_pin;
    }

    public int getMarkerIconResId(boolean selected) {
        return selected ? R.drawable.icon_car2go_pin_selected : R.drawable.icon_car2go_pin;
    }

    public int getMyTaxiMarkerIcon(boolean selected) {
        return selected ? R.drawable.icon_my_taxi_pin_selected : R.drawable.icon_my_taxi_pin;
    }

    /** The charging station pin. */
    public int getIconResId(boolean selected) {
        return selected ? R.drawable.icon_charging_pin_selected : R.drawable.icon_charging_pin;
    }

    // --- pins drawn

    public Bitmap getParkingIcon(boolean available, boolean selected, boolean autoEnabled, boolean roofParking) {
        // Selected gives the selection colour, otherwise available gives the parking colour,
        // otherwise the default grey. The pin always shows the letter P.
        int color = selected ? COLOR_SELECTED : available ? COLOR_PARKING : COLOR_DEFAULT;
        return drawCircle(PIN_ICON_SIZE_PX, color, "P");
    }

    public Bitmap createEvCoreChargingIcon(boolean selected, PoiUtils.Status status) {
        // When not selected, the colour comes from status.getColor(), so a null status throws a
        // NullPointerException here. This is unlike getMarkerStatusIconId, which handles null.
        return drawCircle(PIN_ICON_SIZE_PX, selected ? COLOR_SELECTED : status.getColor(), null);
    }

    /** The pin of a station with several charging points shows their number. */
    public Bitmap createEvCoreChargingIcon(boolean selected, PoiUtils.Status status, int count) {
        // The count is printed as given. For example, 3 draws "3", and a count of 1000 is drawn at
        // the same text size, so it can run wider than the circle.
        return drawCircle(PIN_ICON_SIZE_PX, selected ? COLOR_SELECTED : status.getColor(), String.valueOf(count));
    }

    // --- clusters

    public Bitmap getClusterIcon(int clusterSize, Context context) {
        // Clusters from this method use the parking colour.
        return drawCircle(CLUSTER_ICON_SIZE_PX, COLOR_PARKING, String.valueOf(clusterSize));
    }

    public Bitmap createCar2goClusterIcon(int clusterSize, Context context) {
        return drawCircle(CLUSTER_ICON_SIZE_PX, COLOR_CAR2GO, String.valueOf(clusterSize));
    }

    public Bitmap createMyTaxiClusterIcon(int clusterSize, Context context) {
        return drawCircle(CLUSTER_ICON_SIZE_PX, COLOR_MYTAXI, String.valueOf(clusterSize));
    }

    public Bitmap createEvCoreChargingClusterIcon(int clusterSize, Context context) {
        return drawCircle(CLUSTER_ICON_SIZE_PX, COLOR_CHARGING, String.valueOf(clusterSize));
    }

    /**
     * Draws the same circle as createEvCoreChargingClusterIcon. getChargingClusterDrawable takes
     * its bitmap from this method.
     */
    public Bitmap createClusterBitmap(int clusterSize, Context context) {
        return drawCircle(CLUSTER_ICON_SIZE_PX, COLOR_CHARGING, String.valueOf(clusterSize));
    }

    public Drawable getParkingClusterDrawable(int clusterSize, Context context) {
        // BitmapDrawable with the context's resources uses the display density for the bitmap. The
        // context must be non-null here, unlike in the bitmap methods.
        return new BitmapDrawable(context.getResources(), getClusterIcon(clusterSize, context));
    }

    public Drawable getCar2goClusterDrawable(int clusterSize, Context context) {
        return new BitmapDrawable(context.getResources(), createCar2goClusterIcon(clusterSize, context));
    }

    public Drawable getMyTaxiClusterDrawable(int clusterSize, Context context) {
        return new BitmapDrawable(context.getResources(), createMyTaxiClusterIcon(clusterSize, context));
    }

    public Drawable getChargingClusterDrawable(int clusterSize, Context context) {
        return new BitmapDrawable(context.getResources(), createClusterBitmap(clusterSize, context));
    }

    /** A filled circle with a white rim and, when given, a white label in its middle. */
    static Bitmap drawCircle(int size, int color, String label) {
        // ARGB_8888 keeps the corners outside the circle transparent.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = size / 2f;
        paint.setColor(Color.WHITE);
        // The white disc fills the whole square. The coloured disc drawn over it is smaller, so a
        // white ring stays at the edge. For size 96: radius 48, inner radius 40.8, a 7.2 px rim.
        // For size 72: radius 36, inner radius 30.6.
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(color);
        canvas.drawCircle(radius, radius, radius * 0.85f, paint);
        if (label != null) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            // Text height is 40% of the icon, so 38.4 px on a cluster and 28.8 px on a pin.
            paint.setTextSize(size * 0.4f);
            // Ascent is negative and descent positive, so subtracting their mean from the centre
            // puts the middle of the glyphs on the circle's centre rather than their baseline.
            float baseline = radius - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(label, radius, baseline, paint);
        }
        return bitmap;
    }
}
