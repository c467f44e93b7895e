/*
 * Bundles a route payload string with a flag saying whether to show the route, mapped to the JSON
 * keys "GpxdRouteXmlBase64" and "ShowRoute" by annotation.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request.argument;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class ArgumentString {

    @JsonProperty("GpxdRouteXmlBase64")
    private String gpxdRouteXmlBase64;

    /**
     * A primitive boolean, so a fresh object or a JSON body without "ShowRoute" leaves it false.
     */
    @JsonProperty("ShowRoute")
    private boolean showRoute;

    public String getGpxdRouteXmlBase64() {
        return gpxdRouteXmlBase64;
    }

    public boolean isShowRoute() {
        return showRoute;
    }

    public void setGpxdRouteXmlBase64(String gpxdRouteXmlBase64) {
        this.gpxdRouteXmlBase64 = gpxdRouteXmlBase64;
    }

    public void setShowRoute(boolean showRoute) {
        this.showRoute = showRoute;
    }

    @Override
    public String toString() {
        return
                "ArgumentString{" +
                        "gpxdRouteXmlBase64 = '" + gpxdRouteXmlBase64 + '\'' +
                        ",showRoute = '" + showRoute + '\'' +
                        "}";
    }
}
