/*
 * Handles a destination shared from another app: onResume turns the intent into an Rx result,
 * loads feature enablements, compact vehicles and send-to-car states together, and then either
 * subscribes to the result or offers to add a vehicle. A complete result sets sendInProgress and
 * hands the addresses, location name and per-vehicle send states to the subclass's
 * processAddresses. Failure paths show a toast and finish the activity, and onPause cancels the
 * send subscription.
 */
package com.ixtatia.mm.android.location;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.HandleIntentResult;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.ShareIntentHandler;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.util.AddressToSendToCarLocationTransformer;
import com.ixtatia.mm.android.productiontracker.AddNewOrOrderedVehicleActivity;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.SendToCarState;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.VehicleUtil;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.LoadingSpinner;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Triple;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseSendToVehicleActivity extends BaseAuthenticatedActivity {

    @Inject
    OscarToast toast;

    @Inject
    Send2CarRouter send2CarRouter;

    @Inject
    ShareIntentHandler shareIntentHandler;

    @Inject
    AppPreferences appPreferences;

    @Inject
    UserServiceRepository userServiceRepository;

    @Inject
    RecentlySentAddresses recentlySentAddresses;

    @BindView(R.id.loading_spinner)
    LoadingSpinner loadingSpinner;
    private Subscription subscription;

    /**
     * Set once a result reaches processAddresses and cleared again in onPause.
     */
    protected boolean sendInProgress = false;

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Received destination from other app";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_to_vehicle_activity);

        // orientation is not locked on API 26 (Android 8.0)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ButterKnife.bind(this);

        // Records in preferences that the app was opened through a share intent.
        appPreferences.setShareIntent(true);
    }

    @Override
    protected void onDestroy() {
        Logger.debug("BaseSendToVehicleActivity.onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Zero animation ids remove the transition animation.
        super.overridePendingTransition(0, 0);
        super.onPause();
        sendInProgress = false;
        // Only the send subscription is cancelled here; the vehicle-data load is registered
        // through addSubscription instead.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        Logger.debug("BaseSendToVehicleActivity.onResume");
        // Without an intent or handler there is nothing to send, so the failure toast is shown and
        // the activity finishes.
        if (getIntent() == null || shareIntentHandler == null) {
            showFailure();
            return;
        }

        Observable<HandleIntentResult> observable = shareIntentHandler.handleShareIntent(getIntent(), this);
        // A null observable returns before the spinner is shown and without finishing the
        // activity.
        if (observable == null) {
            return;
        }

        // Kept from now on: the send subscribes only once the vehicles are loaded, and a resolved
        // link completes its subject, whose result a later subscriber would not get.
        handleIntent(observable.replay(1).autoConnect(0));
        loadingSpinner.show();
    }

    /**
     * LoginActivity.skipDrawerOnce is set only for unauthenticated users; the vehicle load starts
     * either way.
     */
    private void handleIntent(Observable<HandleIntentResult> observable) {
        if (!oAuthService.isAuthenticated()) {
            LoginActivity.skipDrawerOnce = true;
        }

        loadVehicleData(observable);
    }

    /**
     * @param vehicleSpecs a map from each compact vehicle to its send-to-car state
     */
    protected abstract void processAddresses(Observable<List<Address>> data, String originString, HashMap<CompactVehicle, SendToCarState> vehicleSpecs);

    /**
     * Stored so onPause can cancel it; a second call replaces the stored reference.
     */
    private void subscribeToSend(Observable<HandleIntentResult> observable, HashMap<CompactVehicle, SendToCarState> vehicleSpecs) {
        subscription = observable.subscribe(result -> handleIntentResult(vehicleSpecs, result),
                this::handleError);
    }

    private void handleIntentResult(HashMap<CompactVehicle, SendToCarState> vehicleSpecs, HandleIntentResult result) {
        // Any missing part of the result counts as failure and ends the activity.
        if (result == null || result.getAddressList() == null || result.getLocationName() == null) {
            showFailure();
            return;
        }
        // Set before processAddresses, so the flag is already true while the subclass handles the
        // addresses.
        sendInProgress = true;
        processAddresses(result.getAddressList(), result.getLocationName(), vehicleSpecs);
    }

    private void handleError(Throwable errorResult) {
        Logger.error(errorResult);
        showFailure();
    }

    @SuppressWarnings("unchecked")
    private void checkVehicleAndSend(Observable<HandleIntentResult> observable, Triple triple) {
        // The casts follow the zip order in loadVehicleData: feature enablements first, compact
        // vehicles second, send-to-car states third; the state map itself is not null-checked.
        List<FeatureEnablement> featureList = (List<FeatureEnablement>) triple.getFirst();
        List<CompactVehicle> vehicleList = (List<CompactVehicle>) triple.getSecond();
        HashMap<CompactVehicle, SendToCarState> vehicleSpecsMap = (HashMap<CompactVehicle, SendToCarState>) triple.getThird();

        if (vehicleList == null || featureList == null) {
            showFailure();
            return;
        }

        // Example: with no standard vehicle and ADD_VEHICLE ACTIVATED the dialog appears; with a
        // standard vehicle, or ADD_VEHICLE in any other state, sending proceeds.
        if (VehicleUtil.containsStandard(vehicleList) ||
                !Enablement.ACTIVATED.equals(FeatureStatusUtil.getEnablement(featureList, Feature.FeatureName.ADD_VEHICLE.name()))) {
            // vehicle features avail, proceed with sending destination
            subscribeToSend(observable, vehicleSpecsMap);
            return;
        }

        showNoVehicleDialog();
    }

    private void showNoVehicleDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(getString(R.string.Sharesheet_noVehicleConnected_title));
        b.setMessage(getString(R.string.Sharesheet_noVehicleConnected_info));
        b.setPositiveButton(getString(R.string.Yes), (DialogInterface dialog, int which) -> {
            onAddVehicleClicked(dialog, which);
        });
        b.setNegativeButton(getString(R.string.ApplicationUpdate_Cancel), (DialogInterface dialog, int which) -> {
            // just cancel
            onDialogCancel(dialog, which);
        });

        b.create().show();
    }

    /**
     * The add-vehicle screen is launched before this activity finishes; the shared destination is
     * not sent.
     */
    private void onAddVehicleClicked(DialogInterface dialog, int which) {
        AddNewOrOrderedVehicleActivity.launch(BaseSendToVehicleActivity.this);
        dialog.dismiss();
        finish();
    }

    // just cancel
    private void onDialogCancel(DialogInterface dialog, int which) {
        finish();
    }

    private void showFetchError(Throwable throwable) {
        showFailure();
    }

    private void loadVehicleData(Observable<HandleIntentResult> observable) {
        // zip emits only once all three loads have emitted, and first() takes that single
        // combination or errors if none arrives, which leads to showFetchError; loading runs on
        // the io scheduler and results are handled on the main thread, where dialogs and toasts
        // are shown.
        addSubscription(Observable.zip(gatewayRepository.loadFeatureEnablements(""),
                gatewayRepository.loadCompactVehicles(),
                gatewayRepository.loadSendToCarStates(),
                Triple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(data -> checkVehicleAndSend(observable, data),
                    this::showFetchError));
    }

    /**
     * A flagged toast with the failure title is shown, then the activity finishes.
     */
    protected void showFailure() {
        final String error = AppResources.getString(R.string.SendToCar_Failure_Title_Android);
        toast.showToastFlagged(error, true);
        finish();
    }

    /**
     * Converts the Android Address into the stored recent-location form before adding it.
     */
    protected void saveRecentAddress(Address address) {
        recentlySentAddresses.addRecentLocation(AddressToSendToCarLocationTransformer.transform(address));
    }
}
