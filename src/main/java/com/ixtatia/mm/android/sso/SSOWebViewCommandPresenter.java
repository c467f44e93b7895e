/*
 * Turns command callback urls into vehicle commands. loadUrl parses the url, fetches static data
 * for the current vehicle, fills the command's vin, licence plate and model, and sends the command
 * through the command manager. Both calls subscribe on the io scheduler and deliver on the main
 * scheduler, and the base presenter tracks their subscriptions. Outcomes reach the attached
 * listener as success, failure, cancel or unknown command.
 */
package com.ixtatia.mm.android.sso;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sso.helper.UrlCommandParsingHelper;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import javax.inject.Inject;

public class SSOWebViewCommandPresenter extends BasePresenter<ISSOWebViewCommandContract.ISSOWebViewCommandListener> implements ISSOWebViewCommandContract.ISSOWebViewCommandPresenter {

    @Inject
    VehicleServiceRepository vehicleService;

    @Inject
    IVehicleCommandContract.ICommandManager commandManager;

    @Inject
    GatewayRepository gateway;

    @Inject
    AppPreferences preferences;

    private UrlCommandParsingHelper parsingHelper;

    SSOWebViewCommandPresenter() {
        parsingHelper = new UrlCommandParsingHelper();
    }

    private void sendCommandWithVehicle(BaseVehicleCommand command, StaticVehicleData vehicle) {
        if (vehicle != null) {
            // The vin comes from preferences, the same value used for the fetch, not from the
            // loaded vehicle data.
            command.setVin(preferences.getCurrentVehicleVin());
            command.setLicense(vehicle.getLicensePlate());
            command.setModel(vehicle.getModel());
            executeCommand((VehicleCommand) command);
            return;
        }

        // A null vehicle result cancels the command rather than sending it without vehicle
        // details.
        view.onCancel();
    }

    private void executeCommand(VehicleCommand command) {
        addSubscription(commandManager.sendCommand(command)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onCommandResponse, this::onCommandError));
    }

    /**
     * The response body is not used; any success is reported as onCommandSucceeded.
     */
    private void onCommandResponse(VehicleCommandResponse response) {
        notifyCommandSucceeded();
    }

    private void onCommandError(Throwable e) {
        view.onCommandFailed(e);
    }

    private void onVehicleError(Throwable e) {
        // A failed vehicle fetch is reported the same way as a missing vehicle.
        view.onCancel();
    }

    private void notifyCommandSucceeded() {
        view.onCommandSucceeded();
    }

    @Override
    public void attachListener(ISSOWebViewCommandContract.ISSOWebViewCommandListener listener) {
        // Stores the listener in the base presenter's view field, which every callback here
        // reports to.
        view = listener;
    }

    protected void fetchVehicleAndSend(BaseVehicleCommand command) {
        addSubscription(gateway.loadStaticVehicleData(preferences.getCurrentVehicleVin())
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(vehicle -> sendCommandWithVehicle(command, vehicle), this::onVehicleError));
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return parsingHelper.isCommandUrl(url);
    }

    @Override
    public void loadUrl(String url) {
        BaseVehicleCommand parsedCommand = parsingHelper.parseCommand(url);
        // No parsed command goes straight to onUnknownCommand; this is the only place view is
        // checked for null.
        if (parsedCommand == null) {
            if (view != null) {
                view.onUnknownCommand();
            }
        } else {
            fetchVehicleAndSend(parsedCommand);
        }
    }

    public String resolveVin(String token) {
        return vehicleService.getOrCreateRandomToken(token);
    }

    @Override
    protected void onInitialize() {
        // The @Inject fields stay null until this runs, so resolveVin and loadUrl depend on it.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }
}
