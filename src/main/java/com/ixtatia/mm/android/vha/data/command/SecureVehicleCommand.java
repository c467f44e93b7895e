/*
 * Holds a PIN for a vehicle command, starting as an empty string so getPin() returns "" until
 * setPin stores a value.
 */
package com.ixtatia.mm.android.vha.data.command;

public abstract class SecureVehicleCommand extends BaseVehicleCommand {

    String commandPin;

    public SecureVehicleCommand() {
        this.commandPin = "";
    }

    @Override
    public String getPin() {
        return commandPin;
    }

    @Override
    public void setPin(final String pin) {
        this.commandPin = pin;
    }

}
