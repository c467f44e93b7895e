/*
 * Drives the auxiliary heating screen. It sends heat commands through the injected command
 * manager, listens to polling responses for their outcome, and turns the vehicle's feature state
 * and heater state into one combined status for the view. Command and polling work runs on the I/O
 * scheduler and reports on the main scheduler, and both subscriptions go into the presenter's list
 * through addSubscription(). Polling responses set the pending fields that isStartPending(),
 * isStopPending() and isCommandPending() read. onInitialize() must inject the command manager
 * before commands or polling are used.
 */
package com.ixtatia.mm.android.vha.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.status.statusitems.AuxHeatStatus;
import com.ixtatia.mm.android.status.statusitems.CombinedAuxHeatStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.util.AuxHeatUtil;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.TimeUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;
import com.ixtatia.mm.android.vha.polling.PollingResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Single;

public class AuxHeatPresenter extends BasePresenter<IAuxHeatListener> {
    @Inject
    StatusListProducer statusListProducer;

    private CombinedAuxHeatStatus status = null;

    @Inject
    IVehicleCommandContract.ICommandManager commandManager;

    /**
     * onCommandPending() sets this together with commandPending, and onCommandSucceeded() clears
     * both; the start and stop checks need both to be set.
     */
    private VehicleCommand pendingCommand;

    private boolean commandPending = false;

    public AuxHeatPresenter(Context context, IAuxHeatListener view) {
        super(context, view);
    }

    /**
     * Converts minutes to milliseconds before formatting, so 90 minutes becomes 5,400,000 ms. A
     * null time would throw on unboxing, which is why updateTimeDisplay() checks for null first.
     */
    private String formatTime(Integer time) {
        return TimeUtil.formatTime(TimeUnit.MILLISECONDS.convert(time.intValue(), TimeUnit.MINUTES),
                true, true);
    }

    /**
     * A FAILED status shows the failure message first. After that the view is always told aux heat
     * is unavailable, even for a null response.
     */
    private void handleCommandResponse(int commandTitleResId, VehicleCommandResponse commandResponse) {
        if (commandResponse != null && commandResponse.getStatus() == VehicleCommandResponseStatus.FAILED) {
            view.showFailureMessage(commandTitleResId);
        }
        view.onAuxHeatUnavailable();
    }

    private void handleCommandError(int commandTitleResId, Throwable error) {
        view.finishWithMessage(commandTitleResId);
    }

    private void onCommandPending(PollingResponse response) {
        commandPending = true;
        pendingCommand = response.getCommand();
    }

    private static void logError(Throwable throwable) {
        Logger.error(throwable.toString());
    }

    private void onCommandSucceeded(PollingResponse response) {
        commandPending = false;
        pendingCommand = null;

        view.onVehicleDataUpdated(response.getResponse().getData());
    }

    /**
     * Success clears the pending state and forwards the new vehicle data, and a FAILED polling
     * status records the command as pending. Any other status changes no state. The confirmation
     * is shown after every response whatever its outcome.
     */
    private void onPollingResponse(PollingResponse response) {
        if (response.isSuccess()) {
            onCommandSucceeded(response);
        }
        else if (response.getStatus() == PollingResponse.PollingResponseStatus.FAILED) {
            onCommandPending(response);
        }

        view.showConfirmation();
    }

    /**
     * This subscription lives in the presenter's subscription list, so stopPolling() ends polling
     * until startPolling() is called again.
     */
    private void pollStatus() {
        addSubscription(
                commandManager
                        .getPollingResponses()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(response -> onPollingResponse(response), error -> logError(error))
        );
    }

    /**
     * The checks run top to bottom and the first match wins. Both inputs null gives DEACTIVATED,
     * and DEACTIVATING beats any heater state. ACTIVATING gives EXTENDING only when the heater
     * already heats or vents, so ACTIVATING with a null heater state gives ACTIVATING. A null
     * feature state with VENTING gives VENTING, and heater states not listed fall back to
     * DEACTIVATED.
     */
    public CombinedAuxHeatStatus calculateStatus(CompositeVehicle.FeatureState featureState, DynamicVehicleData.AuxHeat auxHeat) {
        return (featureState == null && auxHeat == null) ? CombinedAuxHeatStatus.DEACTIVATED :
            (featureState == CompositeVehicle.FeatureState.DEACTIVATING) ? CombinedAuxHeatStatus.DEACTIVATING :
                (featureState == CompositeVehicle.FeatureState.ACTIVATING && auxHeat != null && auxHeat.isHeatingOrVenting()) ? CombinedAuxHeatStatus.EXTENDING :
                    (featureState == CompositeVehicle.FeatureState.ACTIVATING) ? CombinedAuxHeatStatus.ACTIVATING :
                        (auxHeat == DynamicVehicleData.AuxHeat.VENTING) ? CombinedAuxHeatStatus.VENTING :
                            (auxHeat == DynamicVehicleData.AuxHeat.HEATING) ? CombinedAuxHeatStatus.HEATING :
                                (auxHeat == DynamicVehicleData.AuxHeat.PREPARING) ? CombinedAuxHeatStatus.PREPARING :
                                    (auxHeat == DynamicVehicleData.AuxHeat.POST_RUN_VENTING) ? CombinedAuxHeatStatus.POST_RUN_VENTING :
                                        (auxHeat == DynamicVehicleData.AuxHeat.POST_RUN_HEATING) ? CombinedAuxHeatStatus.POST_RUN_HEATING :
                                                CombinedAuxHeatStatus.DEACTIVATED;
    }

    public void setStatus(CombinedAuxHeatStatus status) {
        this.status = status;
    }

    /**
     * Compares the status stored by setStatus() with the service status to spot a finished
     * transition. DEACTIVATING followed by DEACTIVATED reports deactivation, and ACTIVATING
     * followed by a heating or venting status reports activation and loading. serviceStatus is
     * dereferenced when the stored status is ACTIVATING, so it must be non-null then.
     */
    public void updateStatus(CombinedAuxHeatStatus serviceStatus, boolean disableActivatingCheck) {
        if (disableActivatingCheck) {
            return;
        }

        if (status == CombinedAuxHeatStatus.DEACTIVATING && serviceStatus == CombinedAuxHeatStatus.DEACTIVATED) {
            view.onAuxHeatDeactivated();
        }
        else if (status == CombinedAuxHeatStatus.ACTIVATING && serviceStatus.isHeatingOrVenting()) {
            view.onAuxHeatActivated();
            view.onAuxHeatLoading();
        }
    }

    public void updateTimeDisplay(RemoteCommandViewModel viewModel) {
        if(viewModel == null) {
            return;
        }

        VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatAttribute = viewModel.getAuxHeatTimeSelection();
        // Only a TIME_1, TIME_2 or TIME_3 selection points to a stored time. These null checks
        // also keep getSelectedTime() from reading a missing selection attribute.
        if (auxHeatAttribute != null && auxHeatAttribute.getValue() != null
                && auxHeatAttribute.getValue() != DynamicVehicleData.AuxHeatTimeSelection.UNKNOWN
                && auxHeatAttribute.getValue() != DynamicVehicleData.AuxHeatTimeSelection.NO_TIME_ACTIVE) {
            Integer auxHeatTime = getSelectedTime(viewModel);
            // A zero or missing time counts as no selection, so the view hides progress instead of
            // showing a time.
            if (auxHeatTime != null && auxHeatTime != 0) {
                view.showSelectedTime(formatTime(auxHeatTime));
                return;
            }
        }
        view.hideProgress();
    }

    /**
     * Copies the VIN, license and model from the view model into the command before sending, so
     * viewModel must be non-null.
     */
    public void sendCommand(BaseVehicleCommand command, RemoteCommandViewModel viewModel) {
        command.setVin(viewModel.getVin());
        command.setLicense(viewModel.getLicense());
        command.setModel(viewModel.getModel());

        subscribeCommand(commandManager.sendCommand(command));
    }

    /**
     * The response handler and the error handler get the same pre-heat failure message resource.
     * An error closes the screen with it, while a response goes through handleCommandResponse().
     */
    void subscribeCommand(Single<VehicleCommandResponse> commandSingle) {
        addSubscription(
                commandSingle
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(
                                response -> handleCommandResponse(R.string.PreHeatStrategy_FailureEventMessage, response),
                                error -> handleCommandError(R.string.PreHeatStrategy_FailureEventMessage, error)
                        )
        );
    }
    /**
     * Returns true only while a transition is under way, meaning the combined status is
     * ACTIVATING, DEACTIVATING or EXTENDING. A missing aux heat status item or a null view model
     * gives false.
     */
    public boolean isAuxHeatActive(List<StatusItem> statusItems, RemoteCommandViewModel viewModel) {
        boolean ret = false;

        AuxHeatStatus auxHeatStatus = AuxHeatUtil.findAuxHeatStatus(statusItems);
        if (auxHeatStatus != null && viewModel != null) {
            CombinedAuxHeatStatus combinedStatus = calculateStatus(auxHeatStatus.getFeatureState(), viewModel.getAuxHeat());
            ret = combinedStatus == CombinedAuxHeatStatus.ACTIVATING
                    || combinedStatus == CombinedAuxHeatStatus.DEACTIVATING
                    || combinedStatus == CombinedAuxHeatStatus.EXTENDING;
        }

        return ret;
    }

    /**
     * Maps the active slot to its stored minutes, so TIME_2_ACTIVE reads time 2. A missing
     * selection value counts as UNKNOWN and yields null, and the chosen slot's own value may also
     * be null. The selection attribute itself must be non-null.
     */
    @Nullable
    Integer getSelectedTime(@NonNull RemoteCommandViewModel viewModel) {
        VehicleAttribute<Integer> selectedTimeAttribute;

        switch (viewModel.
                getAuxHeatTimeSelection()
                .getOrDefault(DynamicVehicleData.AuxHeatTimeSelection.UNKNOWN)) {
            case TIME_3_ACTIVE:
                selectedTimeAttribute = viewModel.getAuxHeatTime3();
                break;
            case TIME_2_ACTIVE:
                selectedTimeAttribute = viewModel.getAuxHeatTime2();
                break;
            case TIME_1_ACTIVE:
                selectedTimeAttribute = viewModel.getAuxHeatTime1();
                break;
            case NO_TIME_ACTIVE:
            case UNKNOWN:
            default:
                return null;
        }
        return selectedTimeAttribute.getValue();
    }

    public void startPolling() {
        pollStatus();
    }

    public void stopPolling() {
        clearSubscriptions();
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance()
                .getOscarComponent()
                .inject(this);
    }

    /**
     * Reads the name of the stored pending command. A pending flag with no stored command gives
     * false here and in isStopPending().
     */
    public boolean isStartPending() {
        return commandPending && pendingCommand != null && pendingCommand.getCommand().equals("start");
    }

    public boolean isStopPending() {
        return commandPending && pendingCommand != null && pendingCommand.getCommand().equals("stop");
    }

    public boolean isCommandPending() {
        return commandPending;
    }
}
