package com.ixtatia.mm.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

/**
 * Helper class for loading images into image views.
 */
public class ImageService {
    private final RetrofitClientFactory retrofitClientFactory;
    private Drawable placeholderDrawable;
    private ImageUtils imageUtils;
    private AppPreferences appPreferences;
    private String lastLocale = "";

    private Context context;
    private Resources resources;

    public ImageService(Context context, RetrofitClientFactory retrofitClientFactory,
                        AppPreferences appPreferences) {
        this.retrofitClientFactory = retrofitClientFactory;
        this.appPreferences = appPreferences;
        this.resources = context.getResources();
        // Loaded once here and used by showDefaultImage and as the fallback in displayImage.
        this.placeholderDrawable = resources.getDrawable(R.drawable.img_default_car);
        this.imageUtils = new ImageUtils(context);
        this.context = context;
    }

    /**
     * Maps a screen density to the density bucket name used in image server paths
     *
     * @param densityDpi The number returned by {@link android.content.res.Configuration#densityDpi}
     * @return One of xhdpi, xxhdpi, or xxxhdpi
     */
    private String densityBucket(int densityDpi) {
        // Thresholds: 481 dpi and up gives xxxhdpi, 321 to 480 gives xxhdpi, and anything lower,
        // such as 160, gives xhdpi.
        if (densityDpi > 480) {
            return "xxxhdpi";
        } else if (densityDpi > 320) {
            return "xxhdpi";
        }
        return "xhdpi";
    }

    /*
    Builds the image server path according to the target view and VIN
     */
    private String buildImageUrl(@Nullable String vin, @Nullable String view) {

        String fileName;

        // Any missing input returns null instead of a partial URL. Callers then show a placeholder
        // or skip the load.
        if (Strings.isNullOrEmpty(vin) || Strings.isNullOrEmpty(view)) {
            return null;
        }

        if (appPreferences.getSasServiceUrl() == null) {
            return null;
        }

        String imageKey = getImageKey(vin);
        if (Strings.isNullOrEmpty(imageKey)) {
            return null;
        }

        if (resources == null || resources.getConfiguration() == null) {
            return null;
        }
        
        int densityDpi = resources.getConfiguration().densityDpi;
        fileName = view;
        // appendPath encodes each segment. Example: VIN "ABCD1234" with view "lock" at 420 dpi
        // gives <server>/api/v1/images/ABCD/topdown/lock/xxhdpi.
        Uri imageUrl = Uri.parse(appPreferences.getSasServiceUrl())
                .buildUpon()
                .appendPath("api")
                .appendPath("v1")
                .appendPath("images")
                .appendPath(imageKey)
                .appendPath("topdown")
                .appendPath(fileName)
                .appendPath(densityBucket(densityDpi))
                .build();

        return imageUrl.toString();
    }

    private void loadWithPicasso(String imageUrl, ImageView view, Drawable placeholder) {

        Picasso picasso = retrofitClientFactory.getPicasso();
        // With no Picasso instance the view is left as it is, and no placeholder is set.
        if (picasso == null) {
            return;
        } else if (appPreferences.isImageCachingEnabled()) {
            imageUtils.loadImageWithCache(view, imageUrl, placeholder);
        } else {
            picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(placeholder)
                    .into(view);
        }
    }

    /**
     * Get the 4-character key of a VIN, which is used to identify the vehicle in image server paths
     *
     * @param vin Vehicle's assigned VIN
     * @return The image key or <tt>null</tt> if the provided VIN is null or shorter than 4 characters
     */
    @Nullable
    private String getImageKey(@Nullable String vin) {
        // "ABC" gives null, and "ABCD5678" gives "ABCD".
        if (vin == null 
                || vin.length() < 4) {
            return null;
        }
        return vin.substring(0, 4);
    }

    /**
     * Helper to pre-fetch an image into the cache
     */
    private void prefetchImage(String vin, String view) {
        String imageUrl = buildImageUrl(vin, view);
        // Skips without a message when the URL cannot be built.
        if (retrofitClientFactory.getPicasso() == null || Strings.isNullOrEmpty(imageUrl)) {
            return;
        }
        retrofitClientFactory.getPicasso().load(imageUrl).fetch();
    }

    /**
     * Loads a default image into a view
     */
    public void showDefaultImage(@Nullable ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(placeholderDrawable);
    }

    /**
     * Loads a vehicle image into a view
     *
     * @param imageView      View to load the image into
     * @param vin            Which vehicle to get the image for
     * @param view           View of the vehicle to get the image for, e.g. "lock", "heat_on", etc
     * @param placeholderRes Image resource shown while loading or when no image URL can be built
     */
    public void showVehicleImage(@Nullable ImageView imageView, @Nullable String vin, @Nullable String view, int placeholderRes) {
        if (imageView == null) {
            return;
        }
        String imageUrl = buildImageUrl(vin, view);
        if (Strings.isNullOrEmpty(imageUrl)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        // Unlike the branch above, a missing Picasso keeps the view's current image instead of
        // showing the placeholder.
        if (retrofitClientFactory.getPicasso() == null) {
            return;
        }
        retrofitClientFactory.getPicasso().load(imageUrl).placeholder(placeholderRes).into(imageView);
    }

    /**
     * Fetches the default vehicle images into the cache
     */
    public void prefetchDefaultImages(String vin) {
        // Warms the cache for these views. A VIN shorter than 4 characters skips all of them.
        Stream.of(Arrays.asList("lock", "tires", "heat_on", "heat_off", "heat_ventilating"))
                .forEach(view -> prefetchImage(vin, view));
    }

    /**
     * Fetches the default top-down images of a model series into the cache; the series code
     * stands in for the VIN, its first four characters being the image key.
     */
    public void prefetchTopDownImagesForBaumuster(String baumuster) {
        prefetchDefaultImages(baumuster);
    }

    public void loadImage (String imageUrl, ImageView imageView) {
        if (Strings.isNullOrEmpty(imageUrl) || imageView == null) {
            return;
        }

        if (retrofitClientFactory.getPicasso() == null) {
            return;
        }

        retrofitClientFactory.getPicasso().load(imageUrl).into(imageView);
    }

    public void loadImageOrResource(String imageUrl, ImageView imageView, int defaultRes) {
        if (imageView == null) {
            return;
        }

        if (Strings.isNullOrEmpty(imageUrl)) {
            imageView.setImageResource(defaultRes);
            return;
        }

        // This local hides the car placeholder field, so the caller's resource is shown while
        // loading.
        Drawable placeholderDrawable = ContextCompat.getDrawable(context, defaultRes);
        loadWithPicasso(imageUrl, imageView, placeholderDrawable);
    }

    /**
     * Loads an image into a view, using a fallback image if no URL is given or while loading.
     *
     * 1. The view's current image is used as the fallback
     * 2. If the current image is empty or the current vehicle changed, the default image is used
     *
     * @param imageUrl         URL of the image to load into the view
     * @param imageView        Which view to show the image in
     */
    public void displayImage(@Nullable String imageUrl, @Nullable ImageView imageView) {

        Drawable placeholder;

        if (imageView == null) {
            return;
        }

        // lastLocale holds the VIN from the previous call. It starts empty, so the first call
        // counts as a change.
        boolean vinChanged = !appPreferences.getCurrentVehicleVin().contentEquals(lastLocale);

        // Reusing the current drawable keeps the view from going blank while the same vehicle's
        // image reloads.
        if (imageView.getDrawable() != null && vinChanged == false) {
            placeholder = imageView.getDrawable();
        } else {
            placeholder = placeholderDrawable;
        }

        // Must come after the comparison above. Updating it first would make vinChanged false on
        // every call.
        if (vinChanged) {
            lastLocale = appPreferences.getCurrentVehicleVin();
        }

        if (Strings.isNullOrEmpty(imageUrl)) {
            imageView.setImageDrawable(placeholder);
            return;
        }

        loadWithPicasso(imageUrl, imageView, placeholder);
    }
}
