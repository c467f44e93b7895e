/*
 * Builds one CompositeUser from the gateway's User plus dynamic data for the currently selected
 * VIN, caches it and publishes it through a BehaviorSubject. A load runs onUserReceived, then
 * handleUser, fetchVehicleData, buildCompositeUser and publishCompositeUser, and the fetching flag
 * keeps a second load from starting while one is in flight. Successful polling responses from the
 * command manager for the current VIN are merged into the last dynamic data and published again,
 * which needs latestUser from an earlier load. After an error the subject is replaced, so later
 * loads can emit again.
 */
package com.ixtatia.mm.android.user;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.CompositeVehicleMapper;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleDataRoot;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.polling.PollingResponse;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.RetrofitError;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class CompositeDataStore {

    /**
     * The injected fields are set only when the constructor finds an application instance; without
     * one they stay null.
     */
    @Inject
    AppPreferences appPreferences;

    @Inject CompositeVehicleMapper vehicleMapper;

    @Inject GatewayRepository gatewayRepository;

    @Inject VehicleServiceRepository vehicleServiceRepository;

    @Inject OmnitureAnalytics analytics;

    @Inject NetworkFailureToastHandler toastHandler;

    @Inject
    IVehicleCommandContract.ICommandManager commandManager;

    /**
     * The last published result; observeCompositeUser serves it directly once it is non-null, and
     * clearUser resets it.
     */
    private CompositeUser compositeUser;

    /**
     * The polling merge needs this user; it is set on each received user and set back to null when
     * the user load fails.
     */
    private User latestUser;

    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * A BehaviorSubject replays its latest value to new subscribers. It is swapped for a new
     * instance after onError, because a terminated subject can no longer emit.
     */
    private BehaviorSubject<CompositeUser> userSubject = BehaviorSubject.create();
    /**
     * Every path that ends a load must set this back to false, or later loadCompositeUser calls
     * would only hand out the subject and never fetch again.
     */
    private boolean fetching = false;
    /**
     * The last non-null dynamic data; mergeVehicleData reuses it when given null, as on an HTTP
     * 304.
     */
    private DynamicVehicleDataRoot vehicleDataRoot = null;

    public CompositeDataStore() {

        // Injection has to happen before subscribeToCommandResponses, which needs commandManager;
        // without an application instance that call returns early.
        if (OscarApplication.getInstance() != null) {
            OscarApplication.getInstance().getOscarComponent().inject(this);
        }

        subscribeToCommandResponses();
    }

    // Errors of the polling stream are ignored.
    private static void ignoreError(Throwable throwable) {

    }

    private void onUserReceived(User user) {
        this.latestUser = user;
        handleUser(user);
    }

    /**
     * With no VIN selected, subscribers receive a null CompositeUser instead of a vehicle fetch.
     */
    private void handleUser(User user) {

        if (Strings.isNullOrEmpty(appPreferences.getCurrentVehicleVin())) {
            publishCompositeUser(null);
            fetching = false;
            return;
        }

        fetchVehicleData(user);
    }

    private void applyVehicleData(User user, DynamicVehicleDataRoot dynamicDataRoot) {
        mergeVehicleData(user, dynamicDataRoot);
    }

    /**
     * A null root keeps the previous vehicleDataRoot, so the user is rebuilt with the last known
     * dynamic data.
     */
    private void mergeVehicleData(User user, DynamicVehicleDataRoot dynamicDataRoot) {
        if (dynamicDataRoot != null) {
            this.vehicleDataRoot = dynamicDataRoot;
        }
        buildCompositeUser(user, this.vehicleDataRoot);
    }

    private void handleDataError(User user, Throwable throwable) {
        handleFetchError(throwable, user);
    }

    /**
     * Publishing is what ends a normal load, by clearing fetching; it also pushes the current
     * app-usage tracking preference to analytics on every publish.
     */
    private void publishCompositeUser(CompositeUser compositeUser) {
        this.compositeUser = compositeUser;
        userSubject.onNext(compositeUser);
        fetching = false;
        Logger.debug("requestCompositeUser called");
        analytics.setTrackAppUsage(appPreferences.isTrackAppUsage());
    }

    private void onUserError(Throwable throwable) {
        latestUser = null;
        propagateError(throwable);
    }

    private CompositeUser getCurrentUser() {
        return compositeUser;
    }

    /**
     * Once a result is cached this emits whatever compositeUser holds at subscription time;
     * otherwise it starts or joins a load and takes only its first emission.
     */
    public Observable<CompositeUser> observeCompositeUser() {
        if (compositeUser != null) {
            return Observable.fromCallable(this::getCurrentUser);
        }

        return loadCompositeUser().first();
    }

    public BehaviorSubject<CompositeUser> getUserSubject() {
        return userSubject;
    }

    /**
     * Concurrent callers get the same subject while a load is running. first() makes the gateway
     * call deliver at most one user.
     */
    public Observable<CompositeUser> loadCompositeUser() {

        if (fetching) {
            return userSubject;
        }

        try {

            this.fetching = true;

            gatewayRepository.loadUser()
                    .first()
                    .subscribe(this::onUserReceived, this::onUserError);
        } catch (Throwable throwable) {
            // Covers exceptions thrown while starting the call itself, so fetching does not stay
            // true.
            fetching = false;
            propagateError(throwable);
        }

        return userSubject;
    }

    /**
     * Only the cached composite and the vehicle service cache are reset; latestUser,
     * vehicleDataRoot and the subject's last value remain.
     */
    public void clearUser() {
        compositeUser = null;
        vehicleServiceRepository.clearCache();
    }

    protected void subscribeToCommandResponses() {

        if (this.commandManager == null) {
            return;
        }

        subscriptions.add(
                commandManager.getPollingResponses().subscribe(this::onPollingResponse, CompositeDataStore::ignoreError)
        );

    }

    /**
     * Only a SUCCESS response for a command on the currently selected VIN is merged; anything else
     * is dropped.
     */
    private void onPollingResponse(PollingResponse pollingResponse) {
        if (pollingResponse != null
                && pollingResponse.getCommand() != null
                && pollingResponse.getCommand().getVin().equals(appPreferences.getCurrentVehicleVin())
                && pollingResponse.getResponse() != null
                && pollingResponse.getResponse().getStatus() == VehicleCommandResponseStatus.SUCCESS) {
            final DynamicVehicleData data = pollingResponse.getResponse().getData();
            mergeDynamicData(data);
        }
    }

    private void mergeDynamicData(DynamicVehicleData data) {
        if (data == null) {
            return;
        }

        // The new root pairs the polled data with the aggregated data of the previous root, or
        // with null if there was none.
        DynamicVehicleDataRoot newDynamicDataRoot = new DynamicVehicleDataRoot(data, vehicleDataRoot != null ? vehicleDataRoot.getAggregatedVehicleData() : null);

        User user = latestUser;

        if (user == null) {
            Logger.info("User data are missing. Dynamic data of polling won't be merged into CompositeDataStore!");
            return;
        }

        mergeVehicleData(user, newDynamicDataRoot);
    }

    /**
     * After onError the old subject is terminated, and anyone holding it receives no further
     * users; the fresh subject serves later loads. The catch absorbs exceptions thrown by onError
     * itself.
     */
    private void propagateError(Throwable throwable) {
        try {
            fetching = false;
            userSubject.onError(throwable);
            userSubject = BehaviorSubject.create();
        } catch (Exception exception) {
            Logger.debug("OnErrorNotImplementedException thrown in CompositeDataStore: ", exception.getMessage());
        }
    }

    /**
     * An HTTP 304 rebuilds from the cached root if there is one, or else republishes the current
     * composite, which may be null. Any other error shows a connection toast and republishes the
     * current composite.
     */
    private void handleFetchError(Throwable error, User user) {
        boolean notModified = false;

        if (error instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) error;
            if (retrofitError.getResponse() != null) {
                int statusCode = retrofitError.getResponse().getStatus();

                if (statusCode == 304) {
                    Logger.info("HTTP status code was 304. Not proceeding with this data.");
                    if (vehicleDataRoot != null) {
                        mergeVehicleData(user, null);
                    } else {
                        publishCompositeUser(compositeUser);
                    }
                    notModified = true;
                }
            }
        }

        if (notModified) {
            return;
        } else {
            Logger.error("Could not fetch Dynamic Vehicle Data from VHS for current VIN. No Dynamic Data will be added to the current vehicle", error);
            toastHandler.showConnectionError();
            publishCompositeUser(compositeUser);
        }
    }

    private void fetchVehicleData(User user) {
        // With an empty user state the load ends without publishing anything.
        if (Strings.isNullOrEmpty(appPreferences.getUserState())) {
            Logger.debug("current user state empty");
            fetching = false;
            return;
        }
        // For example, a main or sub user whose VIN does not contain the ORDEREDVEHICLE marker
        // gets dynamic data fetched; otherwise the user is built without it.
        boolean fetchVehicleData =
                FeatureStatusUtil.isMainOrSubUser(UserState.valueOf(appPreferences.getUserState()))
                        && !appPreferences.getCurrentVehicleVin().contains("ORDEREDVEHICLE");

        if (!fetchVehicleData) {
            buildCompositeUser(user, null);
            fetching = false;
            return;
        }

        // toSingle turns an empty stream or more than one item into an error, which then goes to
        // handleDataError.
        vehicleServiceRepository.getDynamicVehicleData(appPreferences.getCurrentVehicleVin())
                .toSingle()
                .subscribe(dynamicDataRoot -> applyVehicleData(user, dynamicDataRoot),
                        throwable -> handleDataError(user, throwable));
    }

    /**
     * If mapping fails, the gateway cache is cleared and the subject is replaced without an error
     * being emitted to it.
     */
    private void buildCompositeUser(User user, DynamicVehicleDataRoot dynamicDataRoot) {
        try {
            CompositeVehicle selectedVehicle =
                    vehicleMapper.mapVehicle(appPreferences.getCurrentVehicleVin(), dynamicDataRoot);
            CompositeUser compositeUser = new CompositeUser(selectedVehicle, user);
            publishCompositeUser(compositeUser);
        } catch (Exception exception) {
            fetching = false;
            gatewayRepository.clear();
            userSubject = BehaviorSubject.create();
            Logger.error("Failure when trying to merge user- and dynamic vehicle-data: ", exception.getMessage());
        }
    }
}
