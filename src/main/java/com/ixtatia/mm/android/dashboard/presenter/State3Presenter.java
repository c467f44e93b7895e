package com.ixtatia.mm.android.dashboard.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.model.State3ViewModel;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;

import java.util.LinkedHashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.pmw.tinylog.Logger;

/**
 * Presenter for the {@code State3} dashboard screen which displays the static vehicle data
 * loaded from the gateway.
 */
public class State3Presenter extends BasePresenter<IState3Listener> {

    @Inject
    NetworkFailureToastHandler toastHandler;

    @Inject
    AppPreferences appPreferences;

    @Inject
    GatewayRepository gatewayRepository;

    /**
     * Creates an instance of {@code State3Presenter}.
     *
     * @param c Android context
     * @param v Reference to the view interface {@code IState3Listener}
     */
    public State3Presenter(Context c, IState3Listener v) {
        super(c, v);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance()
                .getOscarComponent()
                .inject(this);
    }

    /**
     * Load the static data for a vehicle based on the VIN.
     */
    public void loadVehicleData() {
        // saveVehicleData runs before showVehicleData, so the preferences are updated before the
        // view. On an upstream error, doOnError shows the toast and the no-data view, and the
        // error then still reaches logFetchError. A stream that completes empty fails only inside
        // first(), below doOnError, so it is only logged.
        addSubscription(gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .doOnNext(this::saveVehicleData)
                .doOnNext(this::showVehicleData)
                .doOnError(this::onVehicleDataError)
                .first()
                .subscribe(State3Presenter::logFetchSuccess, State3Presenter::logFetchError));
    }

    private static void logFetchError(final Throwable t) {
        Logger.error("An Error occurred while fetching static vehicle data", t);
    }

    private static void logFetchSuccess(final StaticVehicleData staticVehicleData) {
        Logger.debug("Successfully fetched static vehicle data");
    }

    /**
     * Save the vehicles data in the {@link AppPreferences}.
     * @param vehicleData Vehicle data
     */
    private void saveVehicleData(final StaticVehicleData vehicleData) {
        appPreferences.setCarModel(vehicleData.getModel());
        appPreferences.setCarModelYear(vehicleData.getModelYear());
        appPreferences.setCurrentBaumuster(vehicleData.getBaumuster());
    }

    /**
     * The vehicle data could not be loaded, so show the error and a view without data.
     */
    private void onVehicleDataError(final Throwable throwable) {
        showErrorState();
    }

    /**
     * In order to display the vehicle data, we are building a {@code State3ViewModel}
     * which contains key-value pairs with the formatted and localized strings of the data.
     *
     * If the vehicle data is {@code null}, we use a dash to indicate missing data.
     *
     * @param vehicleData Vehicle data
     */
    private void showVehicleData(final StaticVehicleData vehicleData) {
        State3ViewModel model = buildViewModel(vehicleData);
        view.showState3(model);
    }

    /**
     * Build the dataset for the view.
     */
    private State3ViewModel buildViewModel(final StaticVehicleData vehicleData) {
        State3ViewModel model = new State3ViewModel();
        // A null vehicleData puts the Global_NoData text in every row. With data, values are used
        // as they come, so a single null field stays null.
        boolean showDash = vehicleData == null;

        String dash = context.getResources().getString(R.string.Global_NoData);

        // A LinkedHashMap keeps the insertion order below as the row order. The keys are string
        // resource ids for the labels.
        LinkedHashMap<Integer, String> vehicleDataMap = new LinkedHashMap<>();

        vehicleDataMap.put(R.string.Dashboard_VehicleData_InitialRegistration, showDash ? dash
            : formatDate(vehicleData.getInitialRegistration()));
        vehicleDataMap.put(R.string.Dashboard_VehicleData_Color, showDash ? dash
            : vehicleData.getColor());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_EquipmentLine, showDash ? dash
            : vehicleData.getEquipmentLine());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_Upholstery, showDash ? dash
            : vehicleData.getUpholstery());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_Displacement, showDash ? dash
            : vehicleData.getDisplacement());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_Output, showDash ? dash
            : vehicleData.getOutput());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_Fuel, showDash ? dash
            : vehicleData.getFuel());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_Transmissions, showDash ? dash
            : vehicleData.getTransmission());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_ModelYear, showDash ? dash
            : vehicleData.getModelYear());
        vehicleDataMap.put(R.string.Dashboard_VehicleData_EuroStandard, showDash ? dash
            : vehicleData.getEuroStandard());

        model.setDataItems(vehicleDataMap);

        return model;
    }

    /**
     * Show a connection error and the view without vehicle data.
     */
    private void showErrorState() {
        toastHandler.showConnectionError();
        view.showState3(buildViewModel(null));
    }

    /**
     * Format a date string from the APIs.
     * @param date date from the vehicle
     * @return formatted date
     */
    private String formatDate(final String date) {
        // A null or empty date returns null, not the no-data text.
        if (!Strings.isNullOrEmpty(date)) {
            try {
                // The text must be ISO-8601 for Joda to parse it. Style "L-" prints a long date
                // with no time in the device locale. Anything unparseable falls through and is
                // returned unchanged.
                DateTime d = DateTime.parse(date);
                return DateTimeFormat.forPattern(DateTimeFormat.patternForStyle("L-", Locale.getDefault())).print(d);
            } catch(IllegalArgumentException e) {
                // ignore, we will return the date without formatting it
            }
            return date;
        }

        return null;
    }

}
