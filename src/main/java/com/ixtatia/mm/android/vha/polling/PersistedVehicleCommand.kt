/*
 * Converts vehicle commands to and from a flat record of strings plus a feature polling state, so
 * a pending command can be kept and rebuilt later. fromVehicleCommand joins the command's feature
 * and command names into one key and copies VIN, license, model and polling state.
 * toVehicleCommand looks that key up in a fixed table to create the matching concrete command and
 * copies VIN, license and model back onto it. Either direction yields null when the input cannot
 * be represented.
 */
package com.ixtatia.mm.android.vha.polling

import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vha.data.command.AuxHeatConfigureCommand
import com.ixtatia.mm.android.vha.data.command.AuxHeatStartCommand
import com.ixtatia.mm.android.vha.data.command.AuxHeatStopCommand
import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand
import com.ixtatia.mm.android.vha.data.command.CarAlarmInteriorCommand
import com.ixtatia.mm.android.vha.data.command.CarAlarmStopCommand
import com.ixtatia.mm.android.vha.data.command.CarAlarmTowCommand
import com.ixtatia.mm.android.vha.data.command.DepartureTimeOnceCommand
import com.ixtatia.mm.android.vha.data.command.DepartureTimeWeeklyCommand
import com.ixtatia.mm.android.vha.data.command.DoorLockCommand
import com.ixtatia.mm.android.vha.data.command.DoorUnlockCommand
import com.ixtatia.mm.android.vha.data.command.MaxBatteryChargingCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionAtDepartureDisableCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionAtDepartureEnableCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionStartCommand
import com.ixtatia.mm.android.vha.data.command.PreconditionStopCommand
import com.ixtatia.mm.android.vha.data.command.RemoteEngineStartCommand
import com.ixtatia.mm.android.vha.data.command.RemoteEngineStopCommand
import com.ixtatia.mm.android.vha.data.command.TemperatureCommand
import com.ixtatia.mm.android.vha.data.command.VehicleCommand

/**
 * vehicleCommand holds the joined feature-plus-command key, not a command object; the key must
 * match one of the literals in toVehicleCommand for the record to be rebuilt.
 */
data class PersistedVehicleCommand(
        val vehicleCommand: String,
        val state: CompositeVehicle.FeatureState,
        val vin: String,
        val license: String?,
        val model: String?

) {

    fun toVehicleCommand(): VehicleCommand? {
        // Matching is exact and case-sensitive, so for example "caralarmtoggleinterior" would fall
        // through to null. If a command had feature "doors" and command "lock", its key
        // "doorslock" maps to DoorLockCommand here. A new command type needs an entry here, or its
        // records rebuild as null.
        val command: BaseVehicleCommand? =
                when (vehicleCommand) {
                    "battery/v1maxsoc" -> MaxBatteryChargingCommand()
                    "auxheatconfigure" -> AuxHeatConfigureCommand()
                    "precondconfigure" -> DepartureTimeOnceCommand()
                    "weekprofileconfigure" -> DepartureTimeWeeklyCommand()
                    "temperatureconfigure" -> TemperatureCommand()
                    "doorslock" -> DoorLockCommand()
                    "doorsunlock" -> DoorUnlockCommand()
                    "auxheatstart" -> AuxHeatStartCommand()
                    "auxheatstop" -> AuxHeatStopCommand()
                    "precondstart" -> PreconditionStartCommand()
                    "precondstop" -> PreconditionStopCommand()
                    "caralarmstop" -> CarAlarmStopCommand()
                    "caralarmtoggleInterior" -> CarAlarmInteriorCommand()
                    "caralarmtoggleTow" -> CarAlarmTowCommand()
                    "precondAtDepartureenable" -> PreconditionAtDepartureEnableCommand()
                    "precondAtDeparturedisable" -> PreconditionAtDepartureDisableCommand()
                    "remoteenginestart" -> RemoteEngineStartCommand()
                    "remoteenginestop" -> RemoteEngineStopCommand()
                    else -> null
                }
        // Runs only for a recognized key; the state field is not applied to the rebuilt command
        // here.
        command?.apply {
            setVin(this@PersistedVehicleCommand.vin)
            setLicense(this@PersistedVehicleCommand.license)
            setModel(this@PersistedVehicleCommand.model)
        }
        return command
    }

    companion object {
        /**
         * Returns null for a null command, a missing polling state, or a VIN that
         * Strings.isNullOrEmpty rejects, so every record it creates has a polling state and a VIN.
         */
        fun fromVehicleCommand(vehicleCommand: VehicleCommand?): PersistedVehicleCommand? {
            if (vehicleCommand == null) {
                return null
            } else {
                val pollingState = vehicleCommand.featurePollingState
                val vin = vehicleCommand.vin
                if (pollingState == null || Strings.isNullOrEmpty(vin)) {
                    return null
                } else {
                    // The key is plain concatenation with no separator, which is the form
                    // toVehicleCommand expects.
                    return PersistedVehicleCommand(vehicleCommand.feature + vehicleCommand.command, pollingState, vin, vehicleCommand.license, vehicleCommand.model)
                }
            }

        }
    }


}
