/*
 * Four JSON-bound values: a list of extension names as strings, a language, a version and a VIN.
 * Jackson maps each to its annotated key, and they are read or replaced through plain accessors.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * This class stores the Vehicle Specific requests to  be passed in headers
 *
 */
public class DaiVBHeader {

    /**
     * Extensions
     */
    @JsonProperty("extensions")
    private List<String> extensions;

    /**
     * Language
     */
    @JsonProperty("language")
    private String language;

    /**
     * Version
     */
    @JsonProperty("version")
    private String version;

    /**
     * VIN
     */
    @JsonProperty("vin")
    private String vin;

    /**
     * Returns the stored list itself rather than a copy; it is null until set.
     */
    public List<String> getExtensions() {
        return extensions;
    }

    public String getLanguage() {
        return language;
    }

    public String getVersion() {
        return version;
    }

    public String getVin() {
        return vin;
    }

    public void setExtensions(List<String> extensions) {
        this.extensions = extensions;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Stores any string; no length or format check of the VIN happens here.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
