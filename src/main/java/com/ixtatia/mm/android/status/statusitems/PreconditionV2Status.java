/*
 * Turns a vehicle's precondition state into the label, status, icons and tap action of a dashboard
 * status item. The constructor captures the precondition attribute, the command poller and a
 * battery code once, and every later call reads those fields. getStatus hands the poller to
 * getStatusFor, while the getPollerStatus and getPollerText overrides let a pending ACTIVATING or
 * DEACTIVATING feature state win over the stored precondition value. A tap shows a
 * critical-battery dialog or, through ClickHandlerFactory, opens the V3 or V2 precondition screen
 * depending on isV3.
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
import com.ixtatia.mm.android.vha.PreconditionV2Activity;
import com.ixtatia.mm.android.vha.PreconditionV3Activity;
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller;

public class PreconditionV2Status extends PollableStatusItem {

    /**
     * Picks the V3 screen over the V2 screen in createClickListener, unless the battery check
     * there takes the tap first.
     */
    private Boolean isV3;
    /**
     * May be null; getStateLabel checks for that before asking it for the pending feature state of
     * this vehicle's VIN.
     */
    private PreconditionCommandStatePoller poller;
    /**
     * Left null when the vehicle has no precondition attribute; most methods below then fall back
     * to no-data text or a VALID attribute status.
     */
    private VehicleAttribute<DynamicVehicleData.PreconditionV2State> preconditionState;
    /**
     * Battery code from getBatteryValue; the value 2 makes isActivated false and makes a tap show
     * the critical-battery dialog.
     */
    private int statusCode;

    public PreconditionV2Status(CompositeVehicle vehicle, Phenotype remoteStartPhenotype, Boolean isV3, PreconditionCommandStatePoller poller) {
        super(vehicle, remoteStartPhenotype);
        this.poller = poller;
        this.isV3 = isV3;

        if (vehicle.getPreconditionV2State() != null) {
            this.preconditionState = vehicle.getPreconditionV2State();
        }

        this.statusCode = getBatteryValue(vehicle);
    }

    /**
     * Checks run in a fixed order: a missing state or value gives no data, then a pending poller
     * state overrides the stored value, and only then is the stored value mapped to text.
     */
    private String getStateLabel() {
        if (preconditionState == null || preconditionState.getValue() == null) {
            return AppResources.getString(R.string.Global_NoData);
        }

        if (poller != null) {
            if ( poller.getFeatureState(vehicle.getVin()) != null){

                CompositeVehicle.FeatureState state = poller.getFeatureState(vehicle.getVin());

                if (state == CompositeVehicle.FeatureState.ACTIVATING) {
                    return AppResources.getString(R.string.VehicleStatus_PreConditioning_Activation_Pending);
                } else if (state == CompositeVehicle.FeatureState.DEACTIVATING){
                    return AppResources.getString(R.string.VehicleStatus_PreConditioning_Inactivation_Pending);
                }
            }
        }

        String value = AppResources.getString(R.string.Global_NoData);

        // A value not listed here keeps the no-data text; ACTIVE_SHOW_MINUTES returns at once with
        // a minutes-remaining text built from the vehicle's precondition duration.
        switch (preconditionState.getValue()){
            case INACTIVE:
                value = AppResources.getString(R.string.VehicleStatus_PreConditioning_Inactive);
                break;
            case ACTIVE:
                value = AppResources.getString(R.string.VehicleStatus_PreConditioning_Active);
                break;
            case ACTIVE_SHOW_MINUTES:
                return updateStatus(vehicle.getPrecondDuration());
            case SET:
                value = AppResources.getString(R.string.VehicleStatus_PreConditioning_Set);
                break;
        }

        return value;
    }

    /**
     * Formats the remaining minutes with a floor of 1, so a duration of 0 or less still reads as 1
     * minute remaining, while 15 reads as 15.
     */
    private String updateStatus(VehicleAttribute<Integer> durationMinutes) {

        if (durationMinutes == null || durationMinutes.getValue() == null) {
            return AppResources.getString(R.string.Global_NoData);
        }

        if (durationMinutes.getValue() <= 1){
            return AppResources.getFormattedString(R.string.VehicleStatus_PreConditioning_Minutes_Remaining, 1);
        }

        return AppResources.getFormattedString(R.string.VehicleStatus_PreConditioning_Minutes_Remaining, durationMinutes.getValue());
    }

    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        // This check comes first, so a critical battery on an activated item overrides the V3/V2
        // choice and the tap only shows the dialog.
        if (phenotype == Phenotype.ACTIVATED && statusCode == 2){
            return view -> showBatteryDialog(activity, view);
        } else if(isV3){
            // The last argument is false only for an INVALID attribute; a missing precondition
            // attribute counts as VALID through getAttributeStatus.
            return new ClickHandlerFactory(activity, true, () -> openPreconditionV3(activity))
                    .createListener(this.phenotype, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
        } else {
            return new ClickHandlerFactory(activity, true, () -> openPreconditionV2(activity))
                    .createListener(this.phenotype, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
        }
    }

    private static void showBatteryDialog(Activity activity, View view) {
        new ServiceDialogFactory().showOkDialog(activity, AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header),
                AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description));
    }

    private void openPreconditionV2(Activity activity) {
        PreconditionV2Activity.start(activity, vehicle.getVin());
    }

    private void openPreconditionV3(Activity activity) {
        PreconditionV3Activity.start(activity, vehicle.getVin());
    }

    @Override
    public Status getStatus() {
        // An activated item without a precondition attribute is passed to getStatusFor as VALID.
        // Because both earlier branches return, the plain if below acts like else-if:
        // DEACTIVATED_MESSAGE_UNKNOWN gives UNKNOWN and every other phenotype gives DISABLED.
        if (phenotype == Phenotype.ACTIVATED && preconditionState != null){
            return getStatusFor(poller, preconditionState.getStatus());
        } else if (phenotype == Phenotype.ACTIVATED){
            return getStatusFor(poller, VehicleAttribute.VehicleAttributeStatus.VALID);
        } if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
            return Status.UNKNOWN;
        } else {
            return Status.DISABLED;
        }
    }

    @Override
    protected Status getPollerStatus(VehicleCommandStatePoller poller) {
        if (preconditionState == null || preconditionState.getValue() == null) {
            return Status.NORMAL;
        }

        CompositeVehicle.FeatureState state = poller.getFeatureState(vehicle.getVin());

        if (state != null ) {
            if (state == CompositeVehicle.FeatureState.ACTIVATING) {
                return Status.IN_PROCESS_ENABLING;
            }

            if (state == CompositeVehicle.FeatureState.DEACTIVATING) {
                return Status.IN_PROCESS_DISABLING;
            }
        }

        if (preconditionState.getValue().equals(DynamicVehicleData.PreconditionV2State.SET)){
            return Status.SET;
        }

        if (preconditionState.getValue() == DynamicVehicleData.PreconditionV2State.ACTIVE || preconditionState.getValue() == DynamicVehicleData.PreconditionV2State.ACTIVE_SHOW_MINUTES) {
            return  Status.WARNING;
        }

        return Status.NORMAL;
    }

    @Override
    protected String getPollerText(VehicleCommandStatePoller poller) {

        if (preconditionState == null) {
            return AppResources.getString(R.string.Global_NoData);
        }

        CompositeVehicle.FeatureState state = poller.getFeatureState(vehicle.getVin());

        if (state != null){
            if (state == CompositeVehicle.FeatureState.ACTIVATING){
                return AppResources.getString(R.string.VehicleStatus_PreConditioning_Starting);
            }

            if (state == CompositeVehicle.FeatureState.DEACTIVATING){
                return AppResources.getString(R.string.VehicleStatus_PreConditioning_Stopping);

            }

            // Any feature state other than the two pending ones gives the OK text, which is the
            // no-data string, and not the precondition label.
            return AppResources.getString(getOkTextResId());
        }

        return getStateLabel();
    }

    @Override
    public boolean isActivated() {
        // A battery code of 2 blocks activation even when the phenotype is ACTIVATED.
        return statusCode != 2 && phenotype == Phenotype.ACTIVATED;
    }

    int getOkIconResId() {
        return R.drawable.icon_dash_climate_control;
    }

    @Override
    public int getDashIconResId() {
        return R.drawable.icon_dash_climate_control;
    }

    @Override
    public boolean isAvailable() {
        // Always true, so StatusItemPresenter never dims an in-process status of this item and
        // gives it the full yellow colour.
        return true;
    }

    @Override
    public int getIconResId() {
        return getOkIconResId();
    }

    @Override
    public int getActiveIconResId() {
        // The active icon is the pre-heat-on warning icon, not the climate-control icon used for
        // the OK state.
        return getWarningIconResId();
    }

    @Override
    int getWarningIconResId() {
        return R.drawable.icon_dash_pre_heat_on;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_PreConditioning_Short;
    }

    @Override
    int getOkTextResId() {
        // Because this is the no-data string, getPollerText shows no data for non-pending feature
        // states.
        return R.string.Global_NoData;
    }

    @Override
    String getWarningText() {
        // A missing or non-VALID attribute reads as inactive, not as no data; only a VALID
        // attribute on an activated item shows the full state label.
        int stringResource;

        if (preconditionState == null ||
                preconditionState.getStatus() != VehicleAttribute.VehicleAttributeStatus.VALID) {
            stringResource = R.string.VehicleStatus_PreConditioning_Inactive;
        } else {
            if (phenotype == Phenotype.ACTIVATED) {
                return getStateLabel();
            } else if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
                stringResource = R.string.Global_NoData;
            } else {
                stringResource = R.string.VehicleStatus_AvailabilityNotSigned;
            }
        }

        return AppResources.getString(stringResource);
    }

    @Override
    public String getTitle() {
        return AppResources.getString(R.string.VehicleStatus_PreConditioning);
    }

    @Override
    public boolean isDataValid() {
        // False when the vehicle has no precondition attribute, even though getAttributeStatus
        // then reports VALID.
        return (preconditionState != null && preconditionState.isValid());
    }

    @Override
    public final VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
        // A missing attribute reports VALID, so StatusItemPresenter does not dim the item for it;
        // the method is final, so subclasses cannot change this.
        return preconditionState != null ? preconditionState.getStatus() :
                VehicleAttribute.VehicleAttributeStatus.VALID;
    }

    @Override
    public boolean isDataValidAndActivated() {
        return preconditionState != null && preconditionState.isValid() && phenotype == Phenotype.ACTIVATED;
    }
}
