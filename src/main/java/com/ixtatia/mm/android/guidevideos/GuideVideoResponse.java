/*
 * Jackson-mapped body of a guide video response. Unknown JSON keys are skipped, and Lombok
 * generates the accessors, equals, hashCode and both constructors. The nested locale, vehicle
 * class and videos map through their own classes.
 */
package com.ixtatia.mm.android.guidevideos;

import com.ixtatia.mm.android.guidevideos.json.GuideVideoLocale;
import com.ixtatia.mm.android.guidevideos.json.GuideVideoVehicleClass;
import com.ixtatia.mm.android.guidevideos.json.GuideVideoVideos;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideVideoResponse implements Serializable {

    private static final long serialVersionUID = 6187803633614018994L;

    /**
     * Boxed, so this is null when versionNumber is missing, while the primitive timestamp and
     * active fall back to 0 and false.
     */
    @JsonProperty("versionNumber")
    private Integer version;

    @JsonProperty("timestamp")
    private long timestamp;

    @JsonProperty("active")
    private boolean active;

    @JsonProperty("locale")
    private GuideVideoLocale locale;

    @JsonProperty("vehicleClass")
    private GuideVideoVehicleClass vehicleClass;

    @JsonProperty("videos")
    private List<GuideVideoVideos> videos;
}
