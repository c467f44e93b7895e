/*
 * Top of the range-assist response tree: a list of per-route RangeAssistRoutesExtensionItem
 * entries. Each entry holds its points, and each point holds a ChargingStation and an Energy.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response.extension.rangeassist;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ResponseExtension {

    @JsonProperty("rangeAssistRoutesExtension")
    private List<RangeAssistRoutesExtensionItem> rangeAssistRoutesExtension;

    public List<RangeAssistRoutesExtensionItem> getRangeAssistRoutesExtension(){
        return rangeAssistRoutesExtension;
    }

}
