/*
 * Describes the "toggleTow" variant of the interior sensor command. It inherits the direction
 * flag, polling state, timeout handling and analytics tags, and overrides only the command name
 * and the pair of error messages.
 */
package com.ixtatia.mm.android.vha.data.command;

import com.ixtatia.mm.android.R;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarAlarmTowCommand extends CarAlarmInteriorCommand {

    public CarAlarmTowCommand() {
    }

    public CarAlarmTowCommand(boolean isActivating) {
        super(isActivating);
    }

    @Override
    public String getCommand() {
        // Also changes the request tag built by the parent, which ends with this name.
        return "toggleTow";
    }

    @Override
    public Integer getErrorMessageId(Integer errorCode) {
        // Chooses by direction and ignores the code, the same way as the parent, but uses the tow
        // protection messages.
        return isActivating ? R.string.VehicleStatus_CarAlarm_Settings_TowawayProtectionSensor_RequestOnFailed :
                R.string.VehicleStatus_CarAlarm_Settings_TowawayProtectionSensor_RequestOffFailed;
    }
}
