/*
 * Jackson-bound data holder that pairs a feature category with the features listed under it,
 * skipping any unknown JSON properties.
 */
package com.ixtatia.mm.android.features;

import com.ixtatia.mm.android.features.json.Feature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeatureStatusCategory {

    @JsonProperty("category")
    private CategoryName categoryName;

    @JsonProperty("features")
    private List<Feature> features;

    /**
     * The JSON "category" string is matched against these constant names by Jackson's default enum
     * handling.
     */
    public enum CategoryName {
        ASSIST_ME,
        CONNECT_ME,
        FINANCE_ME,
        INSPIRE_ME,
        MOVE_ME,
        GENERAL,
        UNKNOWN;
    }
}
