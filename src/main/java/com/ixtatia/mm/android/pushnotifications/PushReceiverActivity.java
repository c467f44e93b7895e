/*
 * Handles a tapped push notification: onResume reads the type and vin extras from the launching
 * intent, records an analytics event and routes by PushType. Holiday-mode, LEA precondition and
 * doors-left-unlocked pushes load feature enablements for the current vehicle on the io scheduler.
 * They open a detail screen only when the needed features are ACTIVATED. Commute pushes combine
 * the user and the location to request a route to the work POI. Each of these four cases shows a
 * loading dialog held in loadingDialog, which FinishActivityCallback dismisses before finishing
 * the activity; all other types just open the drawer at root level.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.LoadingDialogFragment;
import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.location.RoutingRequest;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.poi.PoiRepository;
import com.ixtatia.mm.android.poi.PointOfInterest;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.PredictiveEQSettingsActivity;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BinaryFunctor;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.DoorStatusActivity;
import com.ixtatia.mm.android.vha.PreconditionV2Activity;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PushReceiverActivity extends BaseAuthenticatedActivity {

    @Inject
    LocationService locationService;

    @Inject
    OmnitureAnalytics analytics;

    @Inject
    CurrentRoutingRequest routingRequest;

    @Inject
    GatewayRepository gatewayRepository;

    @Inject
    AppPreferences preferences;

    @Inject
    PoiRepository poiRepository;

    private LoadingDialogFragment loadingDialog;
    private String vin;

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Push Notification Tapped";
    }

    @Override
    public void onResume() {
        super.onResume();

        // With push notifications disabled in preferences, the tap only opens the drawer;
        // returning here also skips the notification cancel at the end of the method.
        if (!preferences.isPushNotificationsEnabled()) {
            DrawerActivity.startActivityAtRootLevel(this, new DrawerViewModel());
            finish();
            return;
        }

        PushType pushType = PushType.fromWireName(getIntent().getStringExtra("type"));
        vin = getIntent().getStringExtra("vin");
        // The extra can carry the literal string "null" in any case; it is treated like a missing
        // vin, leaving vin null and the stored current VIN unchanged.
        if (vin != null && !vin.equalsIgnoreCase("null")) {
            appPreferences.setCurrentVehicleVin(vin);
        } else {
            vin = null;
        }

        // Shared by the cases below; it dismisses the loading dialog if visible and finishes the
        // activity.
        Action1<Void> defaultCallback = new FinishActivityCallback();

        // Unrecognised wire names are tracked as "unknown", since fromWireName never returns null.
        analytics.trackJoinedAction("Notification Clicked: ", pushType.getWireName());

        switch (pushType) {
            case HOLIDAY_MODE:
                showLoadingDialog();
                // The result is true only when LEA_ASSISTANT is ACTIVATED; the load runs on the io
                // scheduler and the result is handled on the main thread, where the activities are
                // started.
                Observable<Boolean> leaAssistantEnabled = gatewayRepository.loadFeatureEnablements(preferences.getCurrentVehicleVin())
                    .map(statusItems -> isLeaAssistantEnabled(statusItems))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
                // On error this logs, then closes the dialog and finishes the activity.
                addSubscription(leaAssistantEnabled.subscribe(holidayMode -> runHolidayModeCallback(
                    defaultCallback, holidayMode), error -> {
                        logHolidayModeError(error);
                        defaultCallback.call(null);
                    }));
                break;
            case LEA_PRECONDITION:
                showLoadingDialog();
                Observable<Boolean> chargingClimaControlEnabled = gatewayRepository.loadFeatureEnablements(preferences.getCurrentVehicleVin())
                    .map(statusItems -> isChargingClimaControlEnabled(statusItems))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
                // On success the drawer and, if enabled, the precondition screen open, then
                // defaultCallback finishes; errors are logged and only finish.
                addSubscription(chargingClimaControlEnabled.subscribe(preconditionEnabled -> runPreconditionCallback(
                    defaultCallback, preconditionEnabled), error -> {
                        logPreconditionError(error);
                        defaultCallback.call(null);
                    }));
                break;
            case COMMUTE_LEAVE_NOW:
            case COMMUTE_LEAVE_LATER:
                showLoadingDialog();
                // The returned Observable emits once after the functor has run, and
                // defaultCallback then closes the dialog and finishes; the route itself is
                // requested later by the POI subscription inside CommuteSuccessCallback.
                subscribeCommuteRoute(new CommuteSuccessCallback())
                    .subscribe(defaultCallback, new CompositeDataFailureHandler());
                break;
            case DOORS_LEFT_UNLOCKED:
                showLoadingDialog();
                // Called synchronously with a null user, which handleDoorsUser never reads; the
                // real work is the enablement load it subscribes to.
                DoorsLeftUnlockedSuccessCallback callback = new DoorsLeftUnlockedSuccessCallback();
                callback.call(null);
                break;
            default:
                // Types without a dedicated screen, including UNKNOWN, just open the drawer.
                DrawerActivity.startActivityAtRootLevel(this, new DrawerViewModel());
                finish();
                break;
        }
        // Removes the tapped notification using the tag and id passed in the intent, with a
        // missing NID falling back to 0; this runs straight after the switch, before any
        // asynchronous case has completed.
        NotificationManagerCompat.from(this).cancel(getIntent().getStringExtra("NTAG"), getIntent().getIntExtra("NID", 0));
    }

    @Override
    public void showLoadingDialog() {
        // A new fragment replaces the field on each call, so FinishActivityCallback can only
        // dismiss the latest dialog.
        loadingDialog = new LoadingDialogFragment();
        loadingDialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getSimpleName());
    }

    // Launches drawer activity and navigates to Pre-condition page for LEA
    private class LeaPreconditionSuccessCallback implements Action1<Boolean> {

        @Override
        public void call(Boolean leaPrecondition) {
            handlePreconditionResult(leaPrecondition);
        }

        /**
         * Unlike the holiday-mode handler, this does not finish; runPreconditionCallback follows
         * it with the finishing callback, and vin may be null when the push carried none.
         */
        public void handlePreconditionResult(Boolean preconditionEnabled) {
            DrawerActivity.startActivityAtRootLevel(PushReceiverActivity.this, new DrawerViewModel());
            if (preconditionEnabled) {
                PreconditionV2Activity.start(PushReceiverActivity.this, vin);
            }
        }
    }


    // Launches drawer activity and navigates to HOLIDAY MODE settings page for LEA
    private class LeaHolidayModeSuccessCallback implements Action1<Boolean> {

        @Override
        public void call(Boolean holidayMode) {
            handleHolidayModeResult(holidayMode);
        }

        public void handleHolidayModeResult(Boolean holidayMode) {
            DrawerActivity.startActivityAtRootLevel(PushReceiverActivity.this, new DrawerViewModel());
            // Unboxes holidayMode, which the enablement mapping always supplies as true or false.
            if (holidayMode) {
                PredictiveEQSettingsActivity.start(PushReceiverActivity.this);
            }
            // finish is called here and again by the FinishActivityCallback that
            // runHolidayModeCallback invokes next.
            finish();
        }
    }


    private static Boolean isLeaAssistantEnabled(List statusItems) {
        // Any enablement other than ACTIVATED, including null, yields false.
        return FeatureStatusUtil.getEnablement(statusItems, "LEA_ASSISTANT") == Enablement.ACTIVATED
            ? true
            : false;
    }


    private void runHolidayModeCallback(Action1<Void> callback, Boolean holidayMode) {
        // Navigation starts first, and only then does the callback dismiss the dialog and finish
        // this activity.
        new LeaHolidayModeSuccessCallback().handleHolidayModeResult(holidayMode);
        callback.call(null);
    }


    private static Boolean isChargingClimaControlEnabled(List statusItems) {
        return FeatureStatusUtil.getEnablement(statusItems, "CHARGING_CLIMA_CONTROL") == Enablement.ACTIVATED
            ? true
            : false;
    }


    private static void logPreconditionError(Throwable throwable) {
        Logger.error("FeatureStatus could not be fetched", throwable);
    }


    private void runPreconditionCallback(Action1<Void> callback, Boolean preconditionEnabled) {
        new LeaPreconditionSuccessCallback().handlePreconditionResult(preconditionEnabled);
        callback.call(null);
    }


    private static void logHolidayModeError(Throwable throwable) {
        Logger.error("FeatureStatus could not be fetched", throwable);
    }

    //Callback when we need to navigate to the door status activity
    private class DoorsLeftUnlockedSuccessCallback implements Action1<CompositeUser> {

        @Override
        public void call(CompositeUser user) {
            handleDoorsUser(user);
        }

        private void handleDoorFeatures(List statusItems) {
            Enablement statusEnablement = FeatureStatusUtil.getEnablement(statusItems, "REMOTE_STATUS");
            Enablement lockEnablement = FeatureStatusUtil.getEnablement(statusItems, "REMOTE_DOOR_LOCK");
            // Door status opens only when both REMOTE_STATUS and REMOTE_DOOR_LOCK are ACTIVATED;
            // otherwise the drawer alone is shown.
            if (statusEnablement == Enablement.ACTIVATED &&
                lockEnablement == Enablement.ACTIVATED) {
                DrawerActivity.startActivityAtRootLevel(PushReceiverActivity.this, new DrawerViewModel());
                DoorStatusActivity.start(PushReceiverActivity.this, vin);
            } else {
                Logger.debug("Feature not enabled, start drawer");
                DrawerActivity.startActivityAtRootLevel(PushReceiverActivity.this, new DrawerViewModel());
            }
        }

        public void handleDoorsUser(CompositeUser user) {
            // Uses the current vehicle VIN from preferences; load errors are logged, then the activity finishes.
            addSubscription(gatewayRepository.loadFeatureEnablements(preferences.getCurrentVehicleVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusItems -> {
                    handleDoorFeatures(
                        statusItems
                    );
                    new FinishActivityCallback().call(null);
                }, error -> {
                    Logger.error(error);
                    new FinishActivityCallback().call(null);
                }));
        }
    }


    private class CompositeDataFailureHandler implements Action1<Throwable> {

        @Override
        public void call(Throwable throwable) {
            logFailure(throwable);
        }

        public void logFailure(Throwable throwable) {
            // Only finishes; unlike FinishActivityCallback, it does not dismiss the loading dialog
            // first.
            Logger.error("CompositeDataFailure", throwable);
            finish();
        }
    }

    //Generic callback when we do not need to navigate anywhere
    private class FinishActivityCallback implements Action1<Void> {

        @Override
        public void call(Void v) {
            onFinished(v);
        }

        public void onFinished(Void v) {
            // loadingDialog is null if showLoadingDialog never ran, and an already hidden dialog
            // is left alone.
            if (loadingDialog != null && loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }
            finish();
        }
    }

    public Observable<Void> subscribeCommuteRoute(BinaryFunctor<Void, CompositeUser, Location> functor) {
        Observable<Location> locationObservable = locationService.getLocation();
        Observable<CompositeUser> userObservable = compositeDataStore.observeCompositeUser();
        // combineLatest waits until both the user and the location have emitted and applies the
        // functor to that pair; first() then takes that single result and unsubscribes, and if a
        // source completes before emitting, first() signals an error instead.
        return Observable.combineLatest(userObservable, locationObservable, functor::apply).first();
    }

    private class CommuteSuccessCallback implements BinaryFunctor<Void, CompositeUser, Location> {

        public CommuteSuccessCallback() {
        }

        // Fetches the POI list and requests a route to the work POI
        @Override
        public Void apply(CompositeUser user, Location location) {
            // The route is requested only once the POI list arrives or fails, which can be after
            // the outer flow has already finished the activity.
            addSubscription(poiRepository.getPois()
                .subscribe(points -> onPoiList(location, points),
                    failure -> onPoiError(location, failure)));
            return null;
        }

        // Use work poi from preferences if the poi list cannot be fetched
        private void onPoiError(Location location, Throwable ignoredFailure) {
            // The fetch failure itself is discarded, and the work POI saved in preferences is used
            // instead.
            PointOfInterest workPoi = getWorkPoi();
            navigateToPoi(workPoi, location);
        }

        // Route to the work poi from the fetched list
        private void onPoiList(Location location, List<PointOfInterest> pois) {
            navigateToPoi(poiRepository.findWork(pois), location);
        }

        private void navigateToPoi(PointOfInterest poi, Location location) {
            // Nothing is requested when there is no work POI or no location, so the tap then just
            // ends with the activity finishing.
            if (poi != null && location != null) {
                LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
                RoutingRequest routingRequest =
                    new RoutingRequest(loc,
                        new SendToCarLocation(poi.getName(), poi.getLatitude(), poi.getLongitude(),
                            poi.getAddress()),
                        AppResources.getString(R.string.Location_Work));
                // The request is stored in the shared CurrentRoutingRequest before the drawer is
                // opened on the MOBILITY hero page.
                PushReceiverActivity.this.routingRequest.setRoutingRequest(routingRequest);
                DrawerActivity.startActivityAtRootLevel(
                    PushReceiverActivity.this, new DrawerViewModel().withHeroPageType(
                        HeroPageType.MOBILITY));
            }
        }

        private PointOfInterest getWorkPoi() {
            return preferences.getWorkPoi();
        }
    }
}
