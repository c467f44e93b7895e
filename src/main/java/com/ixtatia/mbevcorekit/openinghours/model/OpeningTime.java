/*
 * Top-level opening-hours bean that Jackson fills from an object holding three arrays, one each
 * for exceptional closings, exceptional openings and regular openings. An array missing from the
 * JSON leaves its field null, so readers must check before iterating.
 */
package com.ixtatia.mbevcorekit.openinghours.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpeningTime implements Serializable {

    /**
     * The JSON keys are plural while the fields and accessors are singular; the annotations bind
     * them, so renaming a field does not change the keys read.
     */
    @JsonProperty(value = "exceptionalClosings")
    private List<ExceptionalClosing> exceptionalClosing;

    @JsonProperty(value = "exceptionalOpenings")
    private List<ExceptionalOpening> exceptionalOpening;

    @JsonProperty(value = "regularOpenings")
    private List<RegularOpening> regularOpening;

    public List<ExceptionalClosing> getExceptionalClosing() {
        return exceptionalClosing;
    }

    public List<ExceptionalOpening> getExceptionalOpening() {
        return exceptionalOpening;
    }

    public List<RegularOpening> getRegularOpening() {
        return regularOpening;
    }

    public void setExceptionalClosing(List<ExceptionalClosing> exceptionalClosing) {
        this.exceptionalClosing = exceptionalClosing;
    }

    public void setExceptionalOpening(List<ExceptionalOpening> exceptionalOpening) {
        this.exceptionalOpening = exceptionalOpening;
    }

    public void setRegularOpening(List<RegularOpening> regularOpening) {
        this.regularOpening = regularOpening;
    }

}
