package com.ixtatia.companion.bluetooth.models;

import android.graphics.Bitmap;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.framework.GpxWpt;

/**
 * A destination to send to the head unit: its position, its GPX waypoint and, optionally, an image
 * (a map snippet) with the format and quality to compress it with.
 */
public class Poi {

    private final LatLng destination;
    private final GpxWpt destinationDetails;
    private Bitmap image;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int imageQuality = 80;

    public Poi(LatLng destination, GpxWpt destinationDetails) {
        this.destination = destination;
        this.destinationDetails = destinationDetails;
    }

    public Poi(LatLng destination, GpxWpt destinationDetails, Bitmap image,
               Bitmap.CompressFormat compressFormat, int imageQuality) {
        this(destination, destinationDetails);
        this.image = image;
        this.compressFormat = compressFormat;
        this.imageQuality = imageQuality;
    }

    public LatLng getDestination() { return destination; }
    public GpxWpt getDestinationDetails() { return destinationDetails; }
    public Bitmap getImage() { return image; }
    public Bitmap.CompressFormat getCompressFormat() { return compressFormat; }
    public int getImageQuality() { return imageQuality; }
}
