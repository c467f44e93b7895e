/*
 * Shows the current vehicle's auxiliary-heating departure times, up to three, in a RecyclerView
 * adapter, lets the user edit them, and sends the edited set as an AuxHeatConfigureCommand. Times
 * are built from the vehicle into departureTimes and pushed to the adapter through
 * DepartureTimesAdapterController. When saving, they are read back from the adapter. A save sets
 * loading, which stays set until a polling response arrives or the send fails, and vehicle updates
 * leave the list alone meanwhile. createAdapter must run before any method that reaches the
 * adapter, and onStart and onStop begin and clear the subscriptions.
 */
package com.ixtatia.mm.android.vha.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.DepartureTimesActivity;
import com.ixtatia.mm.android.vha.DepartureTimesAdapter;
import com.ixtatia.mm.android.vha.data.DepartureTime;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.command.AuxHeatConfigureCommand;
import com.ixtatia.mm.android.vha.data.json.AuxHeatConfigurePostBody;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;
import com.ixtatia.mm.android.vha.polling.PollingResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class DepartureTimesPresenter extends VHABasePresenter {

    @Inject protected OmnitureAnalytics analytics;
    @Inject IVehicleCommandContract.ICommandManager commandManager;
    @Inject StaleDataMonitor staleDataMonitor;

    /**
     * True from the moment a save is sent until a polling response is applied or the send is
     * reported failed; while true, updateDepartureTimes stores new times but leaves the list, icon
     * and counter alone.
     */
    private boolean loading = false;
    private final IDepartureTimesListener listener;
    /**
     * Times last built from the vehicle; this is the baseline that revertDepartureTimes and
     * finishUpdate put back into the adapter, while unsaved edits live only in the adapter.
     */
    private List<DepartureTime> departureTimes;
    private DepartureTimesAdapterController adapterController;

    /**
     * The adapter controller is created here but holds no adapter until createAdapter is called.
     */
    public DepartureTimesPresenter(Context context, IDepartureTimesListener listener) {
        super(context, listener);
        this.listener = listener;
        this.context = context;
        setAdapterController(new DepartureTimesAdapterController());
    }

    /**
     * Must be called before getAdapter, getMode, onDoneClicked, cancelEdit, updateDepartureTimes
     * or saveDepartureTimes, since those all go through the adapter held by the controller.
     */
    public DepartureTimesAdapter createAdapter(RecyclerView recyclerView) {
        DepartureTimesAdapter adapter = new DepartureTimesAdapter(context, recyclerView, listener, adapterController);
        adapterController.setAdapter(adapter);
        return adapter;
    }

    public void setAdapterController(DepartureTimesAdapterController adapterController) {
        this.adapterController = adapterController;
    }

    /**
     * Polling responses decide whether a save succeeded; errors in this stream are only logged and
     * leave loading unchanged.
     */
    public void pollCommandResponses() {
        addSubscription(
                commandManager.getPollingResponses()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(this::onPollingResponse, DepartureTimesPresenter::logError)
        );
    }

    public DepartureTimesAdapter getAdapter() {
        return adapterController.getAdapter();
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // Injected fields stay null until this runs, after the base initialisation.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    public void refreshAdapter() {
        adapterController.refreshEmptyState();
    }

    public void saveDepartureTimes() {
        // Without a vehicle the save is reported as failed at once, before any command is built.
        if (vehicle == null) {
            resetLoadingState();
            return;
        }

        loading = true;
        listener.showLoading();
        // The body comes from the adapter's current list, so it carries the user's edits rather
        // than departureTimes.
        AuxHeatConfigureCommand command = new AuxHeatConfigureCommand(buildPostBody(getCurrentDepartureTimes()));
        command.setVin(appPreferences.getCurrentVehicleVin());
        command.setLicense(vehicleData.getLicensePlate());
        command.setModel(vehicleData.getModel());

        // A response with FAILED status ends loading and reports failure; any other status, or a
        // null response, keeps loading until onPollingResponse handles the polled result.
        addSubscription(
                commandManager.sendCommand(command)
                        .map(DepartureTimesPresenter::isFailed)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(this::resetIfRequested, this::handleError)
        );
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * A dirty adapter asks the view to confirm discarding first; otherwise the edit is closed
     * straight away.
     */
    public void onDoneClicked() {
        if (adapterController.getAdapter().isDirty()) {
            listener.showDiscardDialog();
        } else {
            cancelEdit();
        }
    }

    /**
     * Clears dirty and rebuilds the times from the vehicle before returning to the default
     * toolbar, so unsaved edits are dropped.
     */
    public void cancelEdit() {
        adapterController.getAdapter().setDirty(false);
        analytics.trackPlainAction("Departure times cancel clicked");
        finishUpdate(true);
    }

    public DepartureTimesActivity.DepartureTimesMode getMode() {
        return adapterController.getAdapter().getMode();
    }

    /**
     * Hands the adapter copies, so edits made to the restored items do not change the baseline
     * objects.
     */
    public void revertDepartureTimes() {
        adapterController.addItems(copyDepartureTimes(departureTimes));
    }

    public List<DepartureTime> getDepartureTimes() {
        return departureTimes;
    }

    public void updateDepartureTimes() {
        departureTimes = buildDepartureTimes(vehicle);
        // During a save the rebuilt list is stored but not shown, so the pending edit stays on
        // screen.
        if (!loading) {
            // battery status 2 means the battery is critical
            boolean batteryState = vehicle != null && vehicle.getBatteryStatus().getValidOrDefault(0) == 2;
            // In DEFAULT mode the list, icon and counter follow the vehicle; in EDIT mode a
            // critical battery ends editing through finishUpdate(false), which shows the freshly
            // built times.
            if (getMode().equals(DepartureTimesActivity.DepartureTimesMode.DEFAULT)) {
                adapterController.updateItems(departureTimes);
                listener.updateAddEditIcon();
                listener.setCounterText(departureTimes.size());
            } else if (getMode().equals(DepartureTimesActivity.DepartureTimesMode.EDIT) && batteryState) {
                finishUpdate(false);
            }

            adapterController.getAdapter().setDimmed(batteryState);
            listener.setBatteryCritical(batteryState);
        }
    }

    public View.OnClickListener createBatteryClickListener() {
        return this::showBatteryCriticalDialog;
    }

    /**
     * Paired with onStop, which stops the monitor and drops every subscription added here,
     * including polling and any pending save.
     */
    public void onStart() {
        staleDataMonitor.start("DepartureTimesActivity");

        refreshVehicleData();
        pollCommandResponses();
    }

    public void onStop() {
        staleDataMonitor.stop();

        clearSubscriptions();
    }

    private void showBatteryCriticalDialog(View view) {
        new ServiceDialogFactory().showOkDialog(context,
                AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header),
                AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description));
    }

    /**
     * Copies the polled data into the vehicle and notifies the view; loading is cleared before
     * finishUpdate so later updates reach the list again, and finishUpdate(false) puts back the
     * stored departureTimes without rebuilding them.
     */
    private void applyPollingResponse(PollingResponse response) {
        vehicle.updateDynamicVehicleData(response.getResponse().getData());
        listener.onDataChanged();
        loading = false;
        finishUpdate(false);
        listener.hideLoading();
        listener.showSendSuccess();
    }

    private void resetIfRequested(Boolean sendFailed) {
        if (sendFailed) {
            resetLoadingState();
        }
    }

    private void handleError(Throwable throwable) {
        resetLoadingState();
    }

    /**
     * A null or zero time means the slot is empty and adds nothing; for example time 0 in slot 2
     * leaves the list with slots 1 and 3 only.
     */
    private void addDepartureTime(List<DepartureTime> result, int index, Integer time, boolean active) {
        if (time == null || time == 0) {
            return;
        }

        DepartureTime.DepartureTimeStatus status = active ?
                DepartureTime.DepartureTimeStatus.SET :
                DepartureTime.DepartureTimeStatus.OFF;
        result.add(new DepartureTime(index, time, status));
    }

    /**
     * A null response counts as not failed, leaving the outcome to polling.
     */
    private static Boolean isFailed(VehicleCommandResponse response) {
        return response != null && response.getStatus() == VehicleCommandResponseStatus.FAILED;
    }

    /**
     * Only backend indexes 1 to 3 map to body fields; other indexes are ignored, and a slot
     * missing from the list is never set on the body.
     */
    private void applyTimesToBody(@NonNull List<DepartureTime> departureTimes, AuxHeatConfigurePostBody body) {
        for (DepartureTime time : departureTimes) {
            switch (time.getBackendIndex()) {
                case 1:
                    body.setAuxHeatTime1(time.getDepartureTime());
                    break;
                case 2:
                    body.setAuxHeatTime2(time.getDepartureTime());
                    break;
                case 3:
                    body.setAuxHeatTime3(time.getDepartureTime());
                    break;
            }
        }
    }

    /**
     * With loadData true the times are first rebuilt from the vehicle; either way the adapter gets
     * departureTimes and the toolbar returns to default.
     */
    private void finishUpdate(boolean loadData) {
        if (loadData) {
            updateDepartureTimes();
        }
        adapterController.replaceItems(departureTimes);
        listener.showDefaultToolbar();
    }

    /**
     * Returns an empty list when there is no vehicle or selection. Example: times 420, 0 and 900
     * with TIME_3_ACTIVE give slot 1 OFF and slot 3 SET, and slot 2 is skipped as empty.
     */
    private List<DepartureTime> buildDepartureTimes(CompositeVehicle vehicle) {
        ArrayList<DepartureTime> times = new ArrayList<>();
        if (vehicle == null || vehicle.getAuxHeatTimeSelection() == null || vehicle.getAuxHeatTimeSelection().getValue() == null) {
            return times;
        }

        DynamicVehicleData.AuxHeatTimeSelection activeTime = vehicle.getAuxHeatTimeSelection().getValue();
        addDepartureTime(times, 1, vehicle.getAuxHeatTime1().getValue(),
                isSameSelection(activeTime, DynamicVehicleData.AuxHeatTimeSelection.TIME_1_ACTIVE));
        addDepartureTime(times, 2, vehicle.getAuxHeatTime2().getValue(),
                isSameSelection(activeTime, DynamicVehicleData.AuxHeatTimeSelection.TIME_2_ACTIVE));
        addDepartureTime(times, 3, vehicle.getAuxHeatTime3().getValue(),
                isSameSelection(activeTime, DynamicVehicleData.AuxHeatTimeSelection.TIME_3_ACTIVE));
        return times;
    }

    private boolean isSameSelection(DynamicVehicleData.AuxHeatTimeSelection activeTime,
                                    DynamicVehicleData.AuxHeatTimeSelection match) {
        return activeTime != null && activeTime == match;
    }

    private AuxHeatConfigurePostBody buildPostBody(@NonNull List<DepartureTime> departureTimes) {
        AuxHeatConfigurePostBody auxHeatConfigurePostBody = new AuxHeatConfigurePostBody();
        applyTimesToBody(departureTimes, auxHeatConfigurePostBody);
        auxHeatConfigurePostBody.setAuxHeatTimeSelection(getActiveTimeSelection(departureTimes));
        return auxHeatConfigurePostBody;
    }

    private int getActiveTimeSelection(@NonNull List<DepartureTime> departureTimes) {
        // the backend index of the first active time is used as the selection ordinal
        int activeTimeSelection = DynamicVehicleData.AuxHeatTimeSelection.NO_TIME_ACTIVE.ordinal();
        // Only the first SET entry counts; any later SET entries are ignored.
        for (DepartureTime time : departureTimes) {
            if (time.getStatus() == DepartureTime.DepartureTimeStatus.SET) {
                activeTimeSelection = time.getBackendIndex();
                break;
            }
        }
        // The chosen number is used as a position in the enum's declared order, so constant
        // positions must line up with backend indexes; with no SET entry the position of
        // NO_TIME_ACTIVE itself is used.
        return DynamicVehicleData.AuxHeatTimeSelection.values()[activeTimeSelection].getActiveTimeIndex();
    }

    /**
     * A response reporting no success ends loading and reports the save as failed.
     */
    private void onPollingResponse(PollingResponse response) {
        if (response.isSuccess()) {
            applyPollingResponse(response);
        } else {
            resetLoadingState();
        }
    }

    private static void logError(Throwable throwable) {
        Logger.error(throwable.toString());
    }

    /**
     * Builds new DepartureTime objects with the same index, time and status.
     */
    private List<DepartureTime> copyDepartureTimes(List<DepartureTime> departureTimes) {
        List<DepartureTime> copy = new ArrayList<>();
        for (DepartureTime departureTime : departureTimes) {
            copy.add(new DepartureTime(departureTime.getBackendIndex(), departureTime.getDepartureTime(), departureTime.getStatus()));
        }
        return copy;
    }

    private List<DepartureTime> getCurrentDepartureTimes() {
        return adapterController.getAdapter().getDepartureTimes();
    }

    /**
     * Shared failure path for a missing vehicle, a FAILED status, a send error and an unsuccessful
     * poll.
     */
    private void resetLoadingState() {
        loading = false;
        listener.showSendFailed();
        listener.hideLoading();
    }
}
