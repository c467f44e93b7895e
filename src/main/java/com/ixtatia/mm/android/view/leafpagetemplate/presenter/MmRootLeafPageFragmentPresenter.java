/*
 * A base presenter that loads the current user together with static vehicle data for the VIN held
 * in preferences, stores the selected vehicle and that data in fields, then calls
 * listener.onVehicleReady. The constructor injects dependencies and starts a one-shot zip of the
 * user stream with the vehicle data. onResume starts the stale-data monitor and subscribes with
 * combineLatest on the user subject. onPause stops the monitor and clears the shared
 * CompositeSubscription. Work runs on the io scheduler, results are delivered on the main thread,
 * and errors go to the toast handler.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.presenter;

import android.util.Pair;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * This is the abstract base presenter for different LeafTypePageFragments.
 */
public abstract class MmRootLeafPageFragmentPresenter implements IMmLeafPageFragmentContract.IMmLeafPageFragmentPresenter {

    @Inject
    CompositeDataStore dataStore;
    @Inject
    StaleDataMonitor staleDataMonitor;
    @Inject
    GatewayRepository gatewayRepository;

    @Inject
    NetworkFailureToastHandler toastHandler;

    @Inject
    AppPreferences preferences;

    protected CompositeSubscription subscriptions = new CompositeSubscription();
    protected IMmLeafPageFragmentContract.IMmLeafPageFragmentListener listener;

    protected CompositeVehicle vehicle;
    protected StaticVehicleData staticVehicleData;

    public MmRootLeafPageFragmentPresenter(IMmLeafPageFragmentContract.IMmLeafPageFragmentListener listener){
        this.listener = listener;
        // Injection must run before loadMostRecentUser, which reads dataStore, gatewayRepository
        // and preferences. Both also run before any subclass constructor body.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        loadMostRecentUser();
    }

    protected abstract String getScreenName();

    @Override
    public void onResume() {
        staleDataMonitor.start(getScreenName());
        // Subscribed in onResume and cleared in onPause, so vehicle updates only arrive while the
        // screen is resumed.
        subscribeToVehicleData();
    }

    @Override
    public void onPause() {
        staleDataMonitor.stop();
        if(subscriptions != null) {
            // clear unsubscribes and removes every held subscription but leaves the composite
            // usable, so the next onResume can add to it again. The constructor's zip is also
            // cancelled here if it has not emitted yet.
            subscriptions.clear();
        }
    }

    public void loadMostRecentUser() {
        if (dataStore == null || dataStore.observeCompositeUser() == null) {
            Logger.error("compositeDataStore or getMostRecentUserIfNotNull() is null!");
            return;
        }
        // zip pairs the nth user emission with the nth vehicle-data emission, so the handler runs
        // once for each matched pair.
        subscriptions.add(
                Observable.zip(
                        dataStore.observeCompositeUser(),
                        gatewayRepository.loadStaticVehicleData(preferences.getCurrentVehicleVin()),
                        (Func2<CompositeUser, StaticVehicleData, Pair<CompositeUser, StaticVehicleData>>) Pair::new
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> handleMostRecentUser(pair), toastHandler)
        );


    }

    private void subscribeToVehicleData() {
        if (dataStore == null || dataStore.getUserSubject() == null) {
            Logger.error("compositeDataStore or requestCompositeUser() is null!");
            return;
        }
        // combineLatest emits once both sources have emitted, and again whenever either one does.
        // For example, a new user from the subject is paired with the last loaded vehicle data.
        Subscription subscription = Observable.combineLatest(
                dataStore.getUserSubject(),
                gatewayRepository.loadStaticVehicleData(preferences.getCurrentVehicleVin()),
                (Func2<CompositeUser,StaticVehicleData, Pair<CompositeUser, StaticVehicleData>>) Pair::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> handleUserAndData(pair), toastHandler);
        subscriptions.add(subscription);

    }



    private void handleUserAndData(Pair<CompositeUser, StaticVehicleData> pair) {
        onVehicleLoaded(pair.first.getSelectedVehicle(), pair.second);
    }

    private void handleMostRecentUser(Pair<CompositeUser, StaticVehicleData> pair) {
        onVehicleLoaded(pair.first.getSelectedVehicle(), pair.second);
    }

    private void onVehicleLoaded(CompositeVehicle compositeVehicle, StaticVehicleData data) {
        this.vehicle = compositeVehicle;
        this.staticVehicleData = data;
        // The fields are set before this check, so subclasses still see the vehicle and data even
        // when no listener was given.
        if (listener == null) {
            Logger.error("Listener is null.");
            return;
        }
        listener.onVehicleReady();

    }
}
