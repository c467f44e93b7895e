/*
 * Presenter for the location screen that connects injected services to an
 * ILocationFragmentListener view. The @Inject fields are set only by the injection in
 * onInitialize, so every method that uses them needs that call to have run first. Travel-time
 * requests run on the io scheduler, are cut to one result with first(), and reach the view on the
 * main thread. Feature enablements, together with app sections in one variant, decide button
 * state, view visibility and not-enabled messages. Each Rx subscription is handed to
 * addSubscription, and the stale-data monitor is started and stopped from here.
 */
package com.ixtatia.mm.android.location.fragment.presenter;

import android.content.Context;
import android.view.View;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.AppSections;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.TimeUtil;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledMessage;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationFragmentPresenter extends BasePresenter<ILocationFragmentListener> {

    /**
     * Dagger injected details
     */
    @Inject
    StaleDataMonitor staleDataMonitor;

    @Inject
    AppPreferences appPreferences;

    @Inject
    LocationService locationService;

    @Inject
    MapApisRepository mapApisRepository;

    @Inject
    Send2CarHelper send2CarHelper;

    @Inject
    GatewayRepository gatewayRepository;

    /**
     * Only stores the context and view; the service fields stay null until onInitialize injects
     * them.
     */
    public LocationFragmentPresenter(Context context,
                                     ILocationFragmentListener view) {
        super(context);
        this.view = view;
    }

    public void onStart() {
        checkStaleData();
    }

    /**
     * Asks for a "walking" duration and keeps only the first emission. A failure reaches the view
     * as -1 through showRouteError, so the view always gets a value.
     */
    public void requestWalkingTime(LatLng from, LatLng to) {
        addSubscription(mapApisRepository.requestDuration(from, to, "walking")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(this::showWalkingTime, this::showRouteError));

    }

    /**
     * The Double arguments are unboxed for Double.toString, so a null coordinate throws
     * NullPointerException here. Errors are only logged, and the view is left unchanged.
     */
    public void requestDistanceMatrix(Double fromLatitude, Double fromLongitude, Double toLatitude, Double toLongitude) {
        addSubscription(mapApisRepository.getDriveDuration(Double.toString(fromLatitude), Double.toString(fromLongitude),
                Double.toString(toLatitude), Double.toString(toLongitude))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(this::showDuration, LocationFragmentPresenter::logError));
    }

    public void stopMonitoring() {
        // Only stops the stale-data monitor; checkStaleData starts it again.
        stopStaleDataMonitor();
    }

    /**
     * The monitor starts only when a current VIN is stored; with a null or empty VIN nothing
     * happens.
     */
    public void checkStaleData() {
        String vin = appPreferences.getCurrentVehicleVin();
        if (!Strings.isNullOrEmpty(vin)) {
            staleDataMonitor.start("Location Fragment");
        }
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    /**
     * True only when the user setting is SHARING_ON and at least one location provider is enabled.
     */
    public boolean isSharingEnabled() {
        return appPreferences.getLocationSharingSetting() == AppPreferences.LocationSharingSetting.SHARING_ON &&
                locationService.isAnyProviderEnabled();
    }

    public boolean isLocationAvailable() {
        return locationService.isAnyProviderEnabled();
    }

    /** Without the device's location there is nothing to keep fresh: the monitor stops. */
    public void onLocationNotEnabled() {
        stopStaleDataMonitor();
    }

    public void stopStaleDataMonitor() {
        staleDataMonitor.stop();
    }

    /**
     * Zip waits for one item from each source and pairs them in order. An error from either source
     * goes to logFeatureCheckFailure instead of the view.
     */
    public void loadFeaturesAndSections() {
        final Observable<List<FeatureEnablement>> featureEnablementsObservable
                = gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin());
        // ordered vehicles are requested without a VIN
        final Observable<AppSections> appSectionsObservable = gatewayRepository.loadAppSections(
                appPreferences.getCurrentVehicleVin() == null || appPreferences.getCurrentVehicleVin().contains("ORDEREDVEHICLE") ?
                        "" : appPreferences.getCurrentVehicleVin());

        addSubscription(Observable.zip(featureEnablementsObservable, appSectionsObservable, Pair::new)
                .subscribe(this::showFeatureMessages, LocationFragmentPresenter::logFeatureCheckFailure));
    }

    public void loadFeatures() {
        // first() keeps only the first enablement list, and errors are logged without a view
        // update.
        addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin()).first()
                .subscribe(this::showFeatureState, Logger::error));
    }

    private void showWalkingTime(Integer duration) {
        if (duration != null) {
            view.showWalkingTime(duration);
        }
    }

    private void showDuration(Integer duration) {
        // Both null and -1 mean no usable duration, so nothing is shown.
        if (duration == null || duration == -1) return;

        String estimatedDuration = TimeUtil.formatWalkEta(duration);

        view.showDurationText(estimatedDuration);
    }

    private void showRouteError(Throwable throwable) {
        view.showWalkingTime(-1);
    }

    private void showFeatureState(List<FeatureEnablement> featureEnablements) {
        // Argument 1: the send-address button is active only when resolveState returns ACTIVE.
        // Arguments 2 and 3 are VISIBLE only for ACTIVATED and GONE for any other enablement.
        view.updateSendAddressButton(send2CarHelper.resolveState(featureEnablements) == Send2CarHelper.SendToCarState.ACTIVE,
                FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.VOICE_ADDRESS_SEARCH.name())
                        == Enablement.ACTIVATED ? View.VISIBLE : View.GONE,
                FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.S2C_INFO_TEXT.name())
                        == Enablement.ACTIVATED ? View.VISIBLE : View.GONE
        );
    }

    private void showFeatureMessages(Pair<List<FeatureEnablement>, AppSections> pair) {

        Enablement trackingFeature = FeatureStatusUtil.getEnablement(pair.getFirst(), Feature.FeatureName.VEHICLE_TRACKING.name());
        Enablement locatorFeature = FeatureStatusUtil.getEnablement(pair.getFirst(), Feature.FeatureName.VEHICLE_LOCATOR.name());

        // When mobility is disabled, the dialog is dismissed and no messages are built, even
        // though the enablements were already read.
        if (!pair.getSecond().getMobilityEnabled()) {
            view.dismissDialog();
            return;
        }

        FeatureNotEnabledMessage locatorFeatureMessage = new FeatureNotEnabledMessage(locatorFeature,
                AppResources.getString(R.string.Service_Vehicle_Locator));

        FeatureNotEnabledMessage trackingFeatureMessage = new FeatureNotEnabledMessage(trackingFeature,
                AppResources.getString(R.string.Service_Vehicle_Tracker));

        // The list holds the tracker message first and the locator message second, in a new
        // ArrayList rather than the fixed-size Arrays.asList view.
        view.showFeatureNotEnabledMessages(new ArrayList<>(Arrays.asList(trackingFeatureMessage,
                locatorFeatureMessage)));
    }

    private static void logError(Throwable e) {
        // Only the message is logged, so the stack trace is lost.
        Logger.error(e.getMessage());
    }

    private static void logFeatureCheckFailure(Throwable throwable) {
        // Unlike logError, this passes the throwable, so its stack trace is logged too.
        Logger.error(" Failed to check the feature status", throwable);
    }
}
