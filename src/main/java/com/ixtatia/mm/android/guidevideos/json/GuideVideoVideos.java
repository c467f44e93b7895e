/*
 * One video entry of a guide video response, mapped from JSON like its sibling classes. Its
 * natural order follows sortNumber, so a list of entries sorts ascending by that number.
 */
package com.ixtatia.mm.android.guidevideos.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideVideoVideos implements Serializable, Comparable<GuideVideoVideos> {

    private static final long serialVersionUID = -8823078091385557895L;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    @JsonProperty("url")
    private String url;

    @JsonProperty("sortNumber")
    private Integer sortNumber;

    @Override
    public int compareTo(GuideVideoVideos another) {
        // Compares unboxed values, so a null sortNumber on either side throws
        // NullPointerException. For example, 2 against 5 gives -1, 5 against 2 gives 1, and equal
        // numbers give 0 whatever the other fields hold.
        if (sortNumber.intValue() > another.getSortNumber().intValue()) {
            return 1;
        } else if (sortNumber.intValue() < another.getSortNumber().intValue()) {
            return -1;
        } else {
            return 0;
        }
    }
}
