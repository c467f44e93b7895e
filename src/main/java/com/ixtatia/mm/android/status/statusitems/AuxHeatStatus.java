/*
 * Drives the dashboard tile for auxiliary heating. The constructor captures the vehicle's heat
 * state, remaining runtime and heater-warning attributes, plus the battery value read through the
 * base class. getStatus and getWarningText hand the command-state poller and the heat attribute's
 * status to the parent's getStatusFor and getTextFor. getPollerStatus and getPollerText are the
 * overrides that turn the poller's feature state for this VIN and the heater flags into a Status
 * and a text. A battery value of 2 blocks activation and turns a click into a critical-battery
 * dialog, and updateStatus can replace that value later.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.AuxHeatActivity;
import com.ixtatia.mm.android.vha.polling.AuxHeatCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller;

import java.util.UnknownFormatConversionException;

public class AuxHeatStatus extends PollableStatusItem {
	private VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat;
	private VehicleAttribute<Integer> auxHeatRuntime;
	private VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning;
	private AuxHeatCommandStatePoller commandStatePoller;
	/**
	 * Set from the vehicle's battery status at construction and replaced by updateStatus; it is 0
	 * when no battery status exists, and the value 2 switches off activation, the click action and
	 * the heater-warning text.
	 */
	private int batteryValue;

	public AuxHeatStatus(CompositeVehicle vehicle, Phenotype phenotype, AuxHeatCommandStatePoller commandStatePoller) {
		super(vehicle, phenotype);

		this.commandStatePoller = commandStatePoller;
		auxHeat = vehicle.getAuxHeat();
		auxHeatRuntime = vehicle.getAuxHeatRuntime();
		auxHeatWarning = vehicle.getAuxHeatWarning();
		batteryValue = getBatteryValue(vehicle);
	}

	/**
	 * Fills the minutes-left template with the runtime, or with the no-data string when the
	 * runtime is null. If the template holds a conversion the formatter does not know, plain
	 * no-data is returned instead.
	 */
	private String formatRemainingTime() {
		try {
			return String.format(AppResources.getString(R.string.PreHeatStrategy_MinLeft_Android), auxHeatRuntime.getValue() == null ? AppResources.getString(R.string.Global_NoData) : auxHeatRuntime.getValue().toString());
		} catch (UnknownFormatConversionException e) {
			return AppResources.getString(R.string.Global_NoData);
		}
	}

	/**
	 * Shows a one-button dialog with the critical-battery header and description.
	 */
	private static void showBatteryCriticalDialog(Activity activity, View view) {
		new ServiceDialogFactory().showOkDialog(activity, AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header), AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description));
	}

	private void openAuxHeatScreen(Activity activity) {
		AuxHeatActivity.start(activity, vehicle.getVin());
	}

	@Override
	public View.OnClickListener createClickListener(Activity activity) {
		// An activated item with battery value 2 skips ClickHandlerFactory entirely, so the click
		// can only show the dialog and never opens the aux heat screen.
		if (phenotype == Phenotype.ACTIVATED && batteryValue == 2) {
			return view -> showBatteryCriticalDialog(activity, view);
		}
		// The factory decides from phenotype, status and whether the attribute status is exactly
		// VALID whether the screen-opening action is used.
		ClickHandlerFactory clickHandlerFactory = new ClickHandlerFactory(activity, true, () -> openAuxHeatScreen(activity));
		return clickHandlerFactory.createListener(phenotype, getStatus(), getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID);
	}

	@Override
	public Status getStatus() {
		// Only an activated item with a heat attribute gets the poller-based status. An
		// unknown-message deactivation maps to UNKNOWN, and every other case, including a null
		// auxHeat, maps to DISABLED.
		if (phenotype == Phenotype.ACTIVATED && auxHeat != null) {
			return getStatusFor(commandStatePoller, auxHeat.getStatus());
		} else if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
			return Status.UNKNOWN;
		}
		return Status.DISABLED;
	}

	@Override
	protected Status getPollerStatus(VehicleCommandStatePoller commandStatePoller) {
		// If the vehicle, poller, attribute or its value is missing, the result is NORMAL.
		if (vehicle != null && commandStatePoller != null && auxHeat != null && auxHeat.getValue() != null) {

			CompositeVehicle.FeatureState state = commandStatePoller.getFeatureState(vehicle.getVin());
			if (state != null) {
				// Example: the poller reports ACTIVATING while the heater is not yet heating or
				// venting, or is still preparing, which gives IN_PROCESS_ENABLING. ACTIVATING once
				// heating has started, or any other state except DEACTIVATED, gives
				// IN_PROCESS_DISABLING.
				if (state == CompositeVehicle.FeatureState.ACTIVATING && (!auxHeat.getValue().isHeatingOrVenting() || auxHeat.getValue().isPreparing())) {
					return Status.IN_PROCESS_ENABLING;
				} else if (state != CompositeVehicle.FeatureState.DEACTIVATED) {
					return Status.IN_PROCESS_DISABLING;
				}
			}

			// With no request in flight, a heater in any running phase (heating or venting,
			// preparing, post-run) is reported as WARNING, which pairs with getActiveIconResId
			// returning the warning icon.
			if (auxHeat.getValue().isHeatingOrVenting() || auxHeat.getValue().isPreparing() || auxHeat.getValue().isPostRun()) {
				return Status.WARNING;
			}
		}

		return Status.NORMAL;
	}

	/**
	 * Wraps the given attribute in a fresh CompositeVehicle so that getBatteryValue reads it the
	 * same way as at construction. The heat, runtime and warning attributes captured in the
	 * constructor stay unchanged.
	 */
	public void updateStatus(VehicleAttribute<Integer> batteryAttribute) {
		CompositeVehicle vehicle = new CompositeVehicle();
		vehicle.setBatteryStatus(batteryAttribute);
		batteryValue = getBatteryValue(vehicle);
	}

	@Override
	protected String getPollerText(VehicleCommandStatePoller commandStatePoller) {
		int resId;
		CompositeVehicle.FeatureState state = commandStatePoller.getFeatureState(vehicle.getVin());
		// An activating or deactivating request shows the sending-request text ahead of any heater
		// warning or heater state.
		if (state != null && state == CompositeVehicle.FeatureState.ACTIVATING || state == CompositeVehicle.FeatureState.DEACTIVATING) {
			resId = R.string.PreHeatStrategy_SendingRequest;
		} else if (auxHeatWarning != null && auxHeatWarning.getValue() != null && batteryValue != 2 && !auxHeatWarning.getValue().equals(DynamicVehicleData.AuxHeatWarnings.NO_WARNING)) {
			resId = R.string.PreHeatStrategy_GeneralErrorTitle;
		} else if (auxHeat != null && auxHeat.getValue() != null) {
			if (auxHeat.getValue().isHeatingOrVenting()) {
				// Returns the formatted minutes directly, skipping the resource lookup at the end
				// of the method.
				return formatRemainingTime();
			} else if (auxHeat.getValue().isPreparing()) {
				resId = R.string.PreHeatStrategy_Prepared;
			} else {
				resId = auxHeat.getValue().isPostRun() ? R.string.PreHeatStrategy_PostRun : R.string.VehicleStatus_PreHeat_Off;
			}
		} else {
			resId = R.string.Global_NoData;
		}
		return AppResources.getString(resId);
	}

	@Override
	public boolean isActivated() {
		// Battery value 2 overrides an ACTIVATED phenotype here.
		return batteryValue != 2 && phenotype == Phenotype.ACTIVATED;
	}

	@Override
	int getIconResId() {
		return R.drawable.icon_dash_pre_heat;
	}

	@Override
	public boolean isAvailable() {
		// The item reports itself as available regardless of data or phenotype, unlike the base
		// default of false.
		return true;
	}

	@Override
	public int getInactiveIconResId() {
		return getIconResId();
	}

	@Override
	public int getActiveIconResId() {
		// The active icon is the same drawable as the warning icon.
		return getWarningIconResId();
	}

	@Override
	int getWarningIconResId() {
		return R.drawable.icon_dash_pre_heat_on;
	}

	@Override
	int getTitleResId() {
		return R.string.VehicleStatus_PreHeat_Short;
	}

	@Override
	int getOkTextResId() {
		return R.string.Global_NoData;
	}

	@Override
	String getWarningText() {
		// A null attribute and a non-activated phenotype are settled first; only an activated item
		// with data reaches the poller-based text.
		if (auxHeat == null) {
			return AppResources.getString(R.string.Global_NoData);
		} else if (phenotype != Phenotype.ACTIVATED) {
			if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
				return AppResources.getString(R.string.Global_NoData);
			}
			return AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned);
		}
		return getTextFor(commandStatePoller, auxHeat.getStatus());
	}

	@Override
	public String getTitle() {
		return AppResources.getString(R.string.PreHeatStrategy_PreHeat);
	}

	@Override
	public boolean isDataValid() {
		return auxHeat != null && getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
	}

	@Override
	public final VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
		if (auxHeat == null) {
			return VehicleAttribute.VehicleAttributeStatus.INVALID;
		}
		return auxHeat.getStatus();
	}

	@Override
	public boolean isDataValidAndActivated() {
		return auxHeat != null && auxHeat.isValid() && phenotype == Phenotype.ACTIVATED;
	}

	/**
	 * Asks the poller for the feature state of this vehicle's VIN.
	 */
	public CompositeVehicle.FeatureState getFeatureState() {
		return commandStatePoller.getFeatureState(vehicle.getVin());
	}
}
