/*
 * Describes a connected vehicle's head unit: identifier, version, carline, line, body style, VIN,
 * telematics level and display size. Telematics is resolved from a code name through
 * MbEnums.Telematics.getByCodeName, and the screen size is stored as a plain integer that
 * getScreenSize maps to a ScreenSize value by diagonal. The two are linked, because a screen size
 * is only stored by setScreenSize and only reported by getScreenSize while a telematics value is
 * present.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

import java.io.Serializable;

public class VehicleModel implements Serializable {

    private MbEnums.Telematics telematics;
    private int screenSize;

    public VehicleModel() {

    }

    /**
     * Leaves telematics null and screenSize 0, so getScreenSize reports UNKNOWN until
     * setTelematics and setScreenSize are called.
     */
    public VehicleModel(String huid, String carline, String bstyle) {
        this.huIdentifier = huid;
        this.carline = carline;
        this.bstyle = bstyle;
    }
    public VehicleModel(String huid, String version, String carline, String ets, int screenSize, String vline, String bstyle) {
        this.huIdentifier = huid;
        this.version = version;
        this.carline = carline;
        this.telematics = MbEnums.Telematics.getByCodeName(ets);
        // Screen size is stored on this model, not on the shared telematics value.
        this.screenSize = screenSize;
        this.vline = vline;
        this.bstyle = bstyle;
    }
    public VehicleModel(String huid, String version, String carline, String ets, int screenSize, String vline, String bstyle, String vin) {
        this.huIdentifier = huid;
        this.version = version;
        this.carline = carline;
        this.telematics = MbEnums.Telematics.getByCodeName(ets);
        this.screenSize = screenSize;
        this.vline = vline;
        this.bstyle = bstyle;
        this.vin = vin;
    }
    /**
     * Although declared below the constructors, these initializers run before any constructor
     * body, so fields a constructor does not assign, such as vin in the seven-argument one, stay
     * empty strings rather than null.
     */
    private String carline = "";
    private String vin = "";
    private String huIdentifier = "";
    private String version = "";
    private String vline = "";
    private String bstyle = "";

    public String getBstyle() {
        return this.bstyle;
    }

    public String getCarline() {
        return this.carline;
    }

    public String getHuIdentifier() {
        return this.huIdentifier;
    }

    public MbEnums.ScreenSize getScreenSize() {
        // Only 7, 10 and 12 are recognised, as in MbEnums.Telematics.getScreenSize.
        if (this.telematics != null) {
            for (MbEnums.ScreenSize size : MbEnums.ScreenSize.values()) {
                if (size.getDiagonalSize() == this.screenSize) {
                    return size;
                }
            }
        }
        return MbEnums.ScreenSize.UNKNOWN;
    }

    /**
     * A null telematics, as left by the no-argument or three-argument constructor, reads back as
     * NOT_SUPPORTED.
     */
    public MbEnums.Telematics getTelematics() {
        return this.telematics != null ? this.telematics : MbEnums.Telematics.NOT_SUPPORTED;
    }

    public String getVersion() {
        return this.version;
    }

    public String getVin() { return this.vin; }

    public String getVline() {
        return this.vline;
    }

    public void setBstyle(String bstyle) {
        this.bstyle = bstyle;
    }

    public void setCarline(String carline) {
        this.carline = carline;
    }

    public void setHuIdentifier(String huIdentifier) {
        this.huIdentifier = huIdentifier;
    }

    /**
     * Non-numeric input such as "ten" stores 0 instead of throwing; with no telematics value the
     * call leaves the current size untouched.
     */
    public void setScreenSize(String screenSize) {
        if (this.telematics != null) {
            try {
                this.screenSize = Integer.parseInt(screenSize);
            } catch (NumberFormatException ex) {
                this.screenSize = 0;
            }
        }
    }

    public void setTelematics(String ets) {
        // Call this before setScreenSize, which does nothing without a telematics value.
        this.telematics = MbEnums.Telematics.getByCodeName(ets);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVin(String vin) { this.vin = vin; }

    public void setVline(String vline) {
        this.vline = vline;
    }
}
