/*
 * Holds the state of a departure-time climate screen, built from a vehicle snapshot and then
 * filled in by callers. `create` runs the shared `RemoteCommandViewModel.populate` step and then
 * copies two vehicle attributes, the precondition state and the duration, keeping each value only
 * when its status is VALID. `updateFrom` later refreshes the base fields and the state from
 * `DynamicVehicleData`, but leaves the duration as it was. `isPreconditionActive` is derived from
 * the state. Every other field is plain screen state that callers write with setters and read back
 * with getters; this class adds no logic to it.
 */
package com.ixtatia.mm.android.vha.data;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithTemperature;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.PreconditionV2State;

public class PreconditionCommandViewModelV3 extends RemoteCommandViewModel {
    /**
     * Starts at 0, but `create` always overwrites it through `updateDuration`, which stores null
     * when the attribute is missing or not VALID. A model made by `create` therefore holds either
     * a valid value or null, never this 0.
     */
    private Integer duration = 0;
    /**
     * Null until `create` or `updateFrom` has run; after either one it is never null, because
     * invalid input falls back to NONE. `isPreconditionActive` calls `equals` on it, so it must be
     * set first.
     */
    private PreconditionV2State preconditionV2State;
    private Boolean departureEnabled = false;
    private Boolean singleDeparture = false;
    /**
     * The command is enabled by default, with reason TURN_ON below; `setCommandInformation`
     * changes the flag and the reason together.
     */
    private Boolean commandEnabled = true;
    private Boolean cancelEnabled = false;
    private Boolean repeatEnabled = false;
    private Boolean saveEnabled = true;
    private Boolean editMode = false;
    private DepartureTitleType titleType = DepartureTitleType.NONE;
    private DepartureValueType valueType = DepartureValueType.UNKNOWN;
    private String title = "";
    private String subtitle = "";
    private DepartureMessageType messageType = DepartureMessageType.NONE;
    private Boolean messageVisible = false;
    private Boolean revealVisible = false;
    private Boolean stopVisible = false;
    private Boolean hasWarning = false;
    /**
     * Unlike the other strings, this has no default, so `getName` returns null until `setName` is
     * called.
     */
    private String name;
    private String timeSelection = "";
    private ValueWithTemperature temperature;
    private ValueWithTemperature secondaryTemperature;
    private TemperatureValueType temperatureType = TemperatureValueType.UNKNOWN;
    private CommandInformationType commandInformationType = CommandInformationType.TURN_ON;

    /**
     * Callers get a ready model in one call. The cast succeeds only if `populate` returns an
     * object of this class, such as the fresh instance passed in; any other type throws
     * `ClassCastException`.
     */
    public static PreconditionCommandViewModelV3 create(CompositeVehicle vehicle,
                                                        StaticVehicleData staticVehicleData) {
        PreconditionCommandViewModelV3 viewModel =
                (PreconditionCommandViewModelV3) RemoteCommandViewModel.populate(new PreconditionCommandViewModelV3(), vehicle,
                        staticVehicleData);
        // Runs after `populate`, so the base fields are already filled when the precondition
        // fields are added.
        viewModel.updatePreconditionV2State(vehicle.getPreconditionV2State());
        viewModel.updateDuration(vehicle.getPrecondDuration());
        return viewModel;
    }

    /**
     * Keeps the attribute's value only when the attribute is present, has a value and has status
     * VALID; otherwise it stores NONE. For example, status INVALID with value ACTIVE gives NONE,
     * so `isPreconditionActive` returns false.
     */
    private void updatePreconditionV2State(VehicleAttribute<PreconditionV2State> preconditionV2State) {
        this.preconditionV2State = preconditionV2State == null || preconditionV2State.getValue() == null ||
                !preconditionV2State.getStatus().equals(VehicleAttribute.VehicleAttributeStatus.VALID)
                ? PreconditionV2State.NONE : preconditionV2State.getValue();
    }

    /**
     * Uses the same validity test as the state, but its fallback is null rather than a default
     * number. A VALID attribute of 15 gives 15; a stale or missing one gives null, so readers of
     * `getDuration` must handle null.
     */
    private void updateDuration(VehicleAttribute<Integer> duration) {
        this.duration = duration == null || duration.getValue() == null ||
                !duration.getStatus().equals(VehicleAttribute.VehicleAttributeStatus.VALID)
                ? null : duration.getValue();
    }

    public String getName() {
        return name;
    }

    public void setTemperature(ValueWithTemperature temperature) {
        this.temperature = temperature;
    }

    /**
     * Refreshes only the state from live data; the duration keeps the value it had at `create`
     * time.
     */
    @Override
    public void updateFrom(DynamicVehicleData vehicleData) {
        super.updateFrom(vehicleData);
        updatePreconditionV2State(vehicleData.getPreconditionV2State());
    }

    public void setMessageType(DepartureMessageType messageType) {
        this.messageType = messageType;
    }

    public void setTitleType(DepartureTitleType titleType) {
        this.titleType = titleType;
    }

    public void setValueType(DepartureValueType valueType) {
        this.valueType = valueType;
    }

    public void setTemperatureType(TemperatureValueType temperatureType) {
        this.temperatureType = temperatureType;
    }

    public void setMessageVisible(Boolean messageVisible) {
        this.messageVisible = messageVisible;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes the flag and its reason in one call so the two fields cannot drift apart. For example,
     * false with INVALID_IGNITION_IS_ON disables the command and records the ignition as the
     * cause.
     */
    public void setCommandInformation(boolean commandEnabled, CommandInformationType commandInformationType) {
        this.commandEnabled = commandEnabled;
        this.commandInformationType = commandInformationType;
    }

    public Boolean getMessageVisible() {
        return messageVisible;
    }

    public void setSecondaryTemperature(ValueWithTemperature secondaryTemperature) {
        this.secondaryTemperature = secondaryTemperature;
    }

    public void setDepartureEnabled(Boolean departureEnabled) {
        this.departureEnabled = departureEnabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PreconditionV2State getPrecondState() {
        return preconditionV2State;
    }

    public void setStopVisible(Boolean stopVisible) {
        this.stopVisible = stopVisible;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setSingleDeparture(Boolean singleDeparture) {
        this.singleDeparture = singleDeparture;
    }

    public void setTimeSelection(String timeSelection) {
        this.timeSelection = timeSelection;
    }

    /**
     * True only for ACTIVE and ACTIVE_SHOW_MINUTES; NONE, the fallback for invalid data, and every
     * other state give false. The result is a boxed Boolean but is never null.
     */
    public Boolean isPreconditionActive() {
        return preconditionV2State.equals(PreconditionV2State.ACTIVE) ||
                preconditionV2State.equals(PreconditionV2State.ACTIVE_SHOW_MINUTES);
    }

    public void setCancelEnabled(Boolean cancelEnabled) {
        this.cancelEnabled = cancelEnabled;
    }

    public Boolean getDepartureEnabled() {
        return departureEnabled;
    }

    public void setRepeatEnabled(Boolean repeatEnabled) {
        this.repeatEnabled = repeatEnabled;
    }

    public Boolean getStopVisible() {
        return stopVisible;
    }

    public void setSaveEnabled(Boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public Boolean getSingleDeparture() {
        return singleDeparture;
    }

    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;
    }

    public Boolean getCommandEnabled() {
        return commandEnabled;
    }

    public void setRevealVisible(Boolean revealVisible) {
        this.revealVisible = revealVisible;
    }

    public CommandInformationType getCommandInformationType() {
        return commandInformationType;
    }

    public void setHasWarning(Boolean hasWarning) {
        this.hasWarning = hasWarning;
    }

    public Boolean getCancelEnabled() {
        return cancelEnabled;
    }

    public Boolean getRepeatEnabled() {
        return repeatEnabled;
    }

    public Boolean getSaveEnabled() {
        return saveEnabled;
    }

    public Boolean getEditMode() {
        return editMode;
    }

    public DepartureTitleType getTitleType() {
        return titleType;
    }

    public DepartureValueType getValueType() {
        return valueType;
    }

    public String getTitle() {
        return title;
    }

    public DepartureMessageType getMessageType() {
        return messageType;
    }

    public Boolean getRevealVisible() {
        return revealVisible;
    }

    public Boolean getHasWarning() {
        return hasWarning;
    }

    public ValueWithTemperature getTemperature() {
        return temperature;
    }

    public ValueWithTemperature getSecondaryTemperature() {
        return secondaryTemperature;
    }

    public String getTimeSelection() {
        return timeSelection;
    }

    public TemperatureValueType getTemperatureType() {
        return temperatureType;
    }


    // Screen state that PreconditionPresenterV3 sets on the model and PreconditionV3Activity
    // reads: a start/stop command in progress, a departure profile set, the precondition at
    // departure switch (on, editable, command pending), the temperature settings link and whether
    // the temperature can be adjusted, and what the presenter knows of ignition, instant charging
    // and the departure settings link.
    private boolean viewActive;
    private boolean departureProfileSet;
    /**
     * Written through its setter only; this class itself never reads it back.
     */
    private String departureSettingsUrl;
    private boolean ignitionOn;
    private boolean instantChargingActive;
    private boolean precondAtDepartureActive;
    private boolean precondAtDepartureEditable;
    private boolean precondAtDeparturePending;
    private boolean temperatureAdjustable;
    private String temperatureSettingsUrl;

    public boolean isViewActive() {
        return viewActive;
    }

    public void setViewActive(boolean viewActive) {
        this.viewActive = viewActive;
    }

    public boolean isDepartureProfileSet() {
        return departureProfileSet;
    }

    public void setDepartureProfileSet(boolean departureProfileSet) {
        this.departureProfileSet = departureProfileSet;
    }

    public void setDepartureSettingsUrl(String departureSettingsUrl) {
        this.departureSettingsUrl = departureSettingsUrl;
    }

    public void setIgnitionOn(boolean ignitionOn) {
        this.ignitionOn = ignitionOn;
    }

    public void setInstantChargingActive(boolean instantChargingActive) {
        this.instantChargingActive = instantChargingActive;
    }

    public boolean isPrecondAtDepartureActive() {
        return precondAtDepartureActive;
    }

    public void setPrecondAtDepartureActive(boolean precondAtDepartureActive) {
        this.precondAtDepartureActive = precondAtDepartureActive;
    }

    public boolean isPrecondAtDepartureEditable() {
        return precondAtDepartureEditable;
    }

    public void setPrecondAtDepartureEditable(boolean precondAtDepartureEditable) {
        this.precondAtDepartureEditable = precondAtDepartureEditable;
    }

    public boolean isPrecondAtDeparturePending() {
        return precondAtDeparturePending;
    }

    public void setPrecondAtDeparturePending(boolean precondAtDeparturePending) {
        this.precondAtDeparturePending = precondAtDeparturePending;
    }

    public boolean isTemperatureAdjustable() {
        return temperatureAdjustable;
    }

    public void setTemperatureAdjustable(boolean temperatureAdjustable) {
        this.temperatureAdjustable = temperatureAdjustable;
    }

    public String getTemperatureSettingsUrl() {
        return temperatureSettingsUrl;
    }

    public void setTemperatureSettingsUrl(String temperatureSettingsUrl) {
        this.temperatureSettingsUrl = temperatureSettingsUrl;
    }

    /**
     * Which title the departure area shows: none, a single departure or a weekly one. The default
     * is NONE.
     */
    public enum DepartureTitleType {
        NONE,
        SINGLE,
        WEEKLY
    }

    /**
     * How the departure value is presented. The default is UNKNOWN until a caller sets it.
     */
    public enum DepartureValueType {
        UNKNOWN,
        SET,
        WITH_DAY,
        WITHOUT_DAY,
        SPINNING
    }

    /**
     * How the temperature is presented, for example one value (SINGLE) or a RANGE. Callers pair it
     * with the primary and secondary temperatures.
     */
    public enum TemperatureValueType {
        UNKNOWN,
        SET,
        SINGLE,
        RANGE,
        SPINNING
    }

    /**
     * A message that can be shown in the departure area; NONE by default. `messageVisible` is a
     * separate field that callers set on their own.
     */
    public enum DepartureMessageType {
        NONE,
        EQ_OPTIMIZED_NAVIGATION_ACTIVE,
        IMMEDIATE_CHARGING_4_CURRENT_PROCESS,
        IMMEDIATE_CHARGING_4_NEXT_PROCESS
    }

    /**
     * The reason stored alongside `commandEnabled` by `setCommandInformation`. The two INVALID_
     * values name conditions under which the command is refused.
     */
    public enum CommandInformationType {
        TURN_ON,
        TURN_OFF,
        INVALID_IGNITION_IS_ON,
        INVALID_ENGINE_HOOD_OPEN
    }
}
