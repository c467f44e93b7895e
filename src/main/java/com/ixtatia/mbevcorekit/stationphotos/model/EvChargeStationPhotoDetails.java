/*
 * Jackson data holder for one charging-station photo, filled from JSON by matching the annotated
 * keys; unknown keys are ignored. Only the full image URL and thumbnail URL have accessors. It
 * does not override equals, so list lookups elsewhere match only the same instance.
 */
package com.ixtatia.mbevcorekit.stationphotos.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargeStationPhotoDetails implements Serializable {

    private static final String TAG = EvChargeStationPhotoDetails.class.getSimpleName();

    @JsonProperty("url")
    private String imageUrl;
    @JsonProperty("thumbnail")
    private String thumbnail;
    @JsonProperty("width")
    private int width;
    @JsonProperty("height")
    private int height;
    @JsonProperty("category")
    private String category;
    @JsonProperty("type")
    private String type;

    public EvChargeStationPhotoDetails() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnail;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbnailUrl(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
