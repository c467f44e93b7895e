package com.ixtatia.mm.android.util;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import javax.inject.Inject;

/**
 * Loads the picture of a vehicle in one view ("heat_ventilating", "heat_off", ...) into an image
 * view, with a placeholder drawable until (or instead of) the picture.
 */
public class ImageLoader {

    private final ImageService imageService;

    @Inject
    public ImageLoader(ImageService imageService) {
        this.imageService = imageService;
    }

    public void loadVehicleImage(@Nullable ImageView imageView, @Nullable String imageKey,
                                 @Nullable String view, int placeholderRes) {
        imageService.showVehicleImage(imageView, imageKey, view, placeholderRes);
    }
}
