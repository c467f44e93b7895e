/*
 * Carries a versioned list of GpxdResponseRouteExtensionsItem entries, matching a JSON object with
 * gpxdResponseRouteExtensions and version keys.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response.extension.gpxd;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GpxdContent {

    /**
     * Stays null when the key is absent from the JSON, so callers should check for null before
     * iterating.
     */
    @JsonProperty("gpxdResponseRouteExtensions")
    private List<GpxdResponseRouteExtensionsItem> gpxdResponseRouteExtensions;

    @JsonProperty("version")
    private String version;

    public List<GpxdResponseRouteExtensionsItem> getGpxdResponseRouteExtensions(){
        return gpxdResponseRouteExtensions;
    }

    public String getVersion(){
        return version;
    }

    public void setGpxdResponseRouteExtensions(List<GpxdResponseRouteExtensionsItem> gpxdResponseRouteExtensions) {
        this.gpxdResponseRouteExtensions = gpxdResponseRouteExtensions;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Embeds the list's own toString, so each item's toString appears inside the quotes.
     */
    @Override
    public String toString(){
        return
                "GpxdContent{" +
                        "gpxdResponseRouteExtensions = '" + gpxdResponseRouteExtensions + '\'' +
                        ",version = '" + version + '\'' +
                        "}";
    }
}
