/*
 * Holds the numeric parameters of a custom consumption model, bound by Jackson to the keys in
 * their annotations. Acceleration, deceleration and auxiliary consumption are doubles. Ascent,
 * descent and time penalty are ints, and the speed values are a list of integers.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ConsumptionModelCustom {

    @JsonProperty("acceleration")
    private double acceleration;

    /**
     * Primitive fields default to 0 when their key is absent, so a missing value and a real zero
     * look the same.
     */
    @JsonProperty("ascent")
    private int ascent;

    @JsonProperty("auxiliaryConsumption")
    private double auxiliaryConsumption;

    @JsonProperty("deceleration")
    private double deceleration;

    @JsonProperty("descent")
    private int descent;

    @JsonProperty("speed")
    private List<Integer> speed;

    @JsonProperty("timePenalty")
    private int timePenalty;

    public double getAcceleration() {
        return acceleration;
    }

    public int getAscent() {
        return ascent;
    }

    public double getAuxiliaryConsumption() {
        return auxiliaryConsumption;
    }

    public double getDeceleration() {
        return deceleration;
    }

    public int getDescent() {
        return descent;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model too; it is
     * null if the key was absent.
     */
    public List<Integer> getSpeed() {
        return speed;
    }

    public int getTimePenalty() {
        return timePenalty;
    }

    public void setAcceleration(double acceleration) {
        this.acceleration = acceleration;
    }

    public void setAscent(int ascent) {
        this.ascent = ascent;
    }

    public void setAuxiliaryConsumption(double auxiliaryConsumption) {
        this.auxiliaryConsumption = auxiliaryConsumption;
    }

    public void setDeceleration(double deceleration) {
        this.deceleration = deceleration;
    }

    public void setDescent(int descent) {
        this.descent = descent;
    }

    public void setSpeed(List<Integer> speed) {
        this.speed = speed;
    }

    public void setTimePenalty(int timePenalty) {
        this.timePenalty = timePenalty;
    }
}
