/*
 * Holds the precondition state, duration and UI flags for a precondition command screen. create
 * fills the shared fields through RemoteCommandViewModel.populate, then takes state and duration
 * from the vehicle, and updateFrom refreshes the state from new dynamic data. Attribute values are
 * used only when their status is VALID; the flags keep their defaults until a caller sets them.
 */
package com.ixtatia.mm.android.vha.data;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

public class PreconditionCommandViewModel extends RemoteCommandViewModel {
  public enum CommandInformationType {TURN_ON, TURN_OFF, INVALID_IGNITION_IS_ON}
  private DynamicVehicleData.PreconditionV2State preconditionV2StateValue;
  /**
   * create replaces this 0 with the vehicle's value or null, so after create it is 0 only if the
   * vehicle reports 0.
   */
  private Integer duration = 0;
  private Boolean showSpinner = false;
  private Boolean showWarning = false;
  private Boolean enabled = true;
  private CommandInformationType commandInformationType = CommandInformationType.TURN_ON;

  public static PreconditionCommandViewModel create(CompositeVehicle vehicle, StaticVehicleData staticVehicleData) {
    // A new instance is passed to populate and the returned value is cast back to this type before
    // the precondition fields are set.
    final PreconditionCommandViewModel result = (PreconditionCommandViewModel) RemoteCommandViewModel.populate(new PreconditionCommandViewModel(), vehicle, staticVehicleData);

    result.updatePreconditionState(vehicle.getPreconditionV2State());
    result.updateDuration(vehicle.getPrecondDuration());

    return result;
  }

  private void updatePreconditionState(VehicleAttribute<DynamicVehicleData.PreconditionV2State> preconditionV2State) {
    // A null or non-VALID attribute falls back to NONE, so after create or updateFrom the state
    // is never null.
    this.preconditionV2StateValue = preconditionV2State != null && preconditionV2State.getValue() != null
        && preconditionV2State.getStatus().equals(VehicleAttribute.VehicleAttributeStatus.VALID)
        ? preconditionV2State.getValue() : DynamicVehicleData.PreconditionV2State.NONE;
  }

  /**
   * Unlike the state, an invalid or missing duration becomes null rather than a default, so
   * getDuration callers must handle null.
   */
  private void updateDuration(VehicleAttribute<Integer> precondDuration){
    this.duration = precondDuration != null && precondDuration.getValue() != null
        && precondDuration.getStatus().equals(VehicleAttribute.VehicleAttributeStatus.VALID)
        ? precondDuration.getValue() : null;
  }

  public DynamicVehicleData.PreconditionV2State getPreconditionV2StateValue() {
    return preconditionV2StateValue;
  }

  @Override
  public void updateFrom(DynamicVehicleData data) {
    super.updateFrom(data);

    // Only the state is refreshed here. The duration keeps the value set in create.
    updatePreconditionState(data.getPreconditionV2State());
  }

  public void setCommandInformationType(CommandInformationType informationType) {
    this.commandInformationType = informationType;
  }

  public void setShowSpinner(Boolean showSpinner) {
    this.showSpinner = showSpinner;
  }

  public Integer getDuration() {
    return this.duration;
  }

  public void setShowWarning(Boolean showWarning) {
    this.showWarning = showWarning;
  }

  /**
   * True for ACTIVE or ACTIVE_SHOW_MINUTES and false for every other state, NONE included; the
   * state must have been set by create or updateFrom first, or this call dereferences null.
   */
  public Boolean isActive() {
    return this.preconditionV2StateValue.equals(DynamicVehicleData.PreconditionV2State.ACTIVE) || this.preconditionV2StateValue.equals(DynamicVehicleData.PreconditionV2State.ACTIVE_SHOW_MINUTES);
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public Boolean getShowSpinner() {
    return this.showSpinner;
  }

  public Boolean getShowWarning() {
    return this.showWarning;
  }

  public Boolean isEnabled() {
    return this.enabled;
  }

  public CommandInformationType getCommandInformationType() {
    return this.commandInformationType;
  }
}
