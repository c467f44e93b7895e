/*
 * Shared base for vehicle commands. It stores the VIN, license and model that subclasses and
 * callers read through the `VehicleCommand` getters. It also gives defaults for the PIN, the body
 * and the SPA flag, which a subclass overrides when it needs them.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.support.annotation.Nullable;

public abstract class BaseVehicleCommand implements VehicleCommand {
    /**
     * The three identifiers stay null until their setters run.
     */
    private String vin;
    private String license;
    private String model;

    @Override
    public String getVin() {
        return vin;
    }

    @Override
    public String getLicense() {
        return license;
    }

    @Override
    public String getModel() {
        return model;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setModel(String model) {
        this.model = model;
    }

    @Override
    @Nullable
    public String getPin() {
        // Always null here, because `setPin` below stores nothing.
        return null;
    }

    /**
     * Does nothing, so a PIN passed in is discarded and `getPin` still returns null.
     */
    @Override
    public void setPin(String redactedPin) {
    }

    @Override
    @Nullable
    public Object getPostBody() {
        return null;
    }

    @Override
    public boolean isSpaCommand() {
        // False by default; a subclass overrides it to mark an SPA command.
        return false;
    }
}
