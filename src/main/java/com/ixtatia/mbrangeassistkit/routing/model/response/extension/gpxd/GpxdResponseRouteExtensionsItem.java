package com.ixtatia.mbrangeassistkit.routing.model.response.extension.gpxd;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One route's GPXD extension item: its content is the route as GPXD XML, which is sent to the car.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GpxdResponseRouteExtensionsItem {

    @JsonProperty("content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
