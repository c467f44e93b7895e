/*
 * Groups the range-assist points of one route as a list of RangeAssistPointsExtensionItem. Jackson
 * fills the list from rangeAssistPointsExtension and leaves it null when that key is missing.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response.extension.rangeassist;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RangeAssistRoutesExtensionItem {

    @JsonProperty("rangeAssistPointsExtension")
    private List<RangeAssistPointsExtensionItem> rangeAssistPointsExtension;

    public List<RangeAssistPointsExtensionItem> getRangeAssistPointsExtension() {
        return rangeAssistPointsExtension;
    }

}
