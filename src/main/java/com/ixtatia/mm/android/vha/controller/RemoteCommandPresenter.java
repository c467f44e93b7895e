/*
 * Loads the signed-in user together with static data for the current vehicle and hands a
 * RemoteCommandViewModel to the view. onCommandStart runs a zip of the user stream with the
 * static-data request, then a combineLatest over the same kind of sources. Both paths end in
 * updateViewModel, so the view can receive onCommandSuccess more than once per start.
 * onCommandRetry restarts only the combined stream, replacing any live one, and onCommandCancel
 * stops the stale-data monitor and clears subscriptions. While paused is true, start and retry do
 * nothing.
 */
package com.ixtatia.mm.android.vha.controller;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.Subscription;

public class RemoteCommandPresenter extends BasePresenter<IRemoteCommandContract.IRemoteCommandListener> implements IRemoteCommandContract.IRemoteCommandPresenter {

    @Inject CompositeDataStore dataStore;
    @Inject GatewayRepository gatewayRepository;
    @Inject AppPreferences preferences;
    @Inject StaleDataMonitor staleDataMonitor;
    /**
     * When true, onCommandStart and onCommandRetry return early; onCommandCancel is not gated by
     * it.
     */
    protected boolean paused;
    protected RemoteCommandViewModel viewModel;
    /**
     * Holds only the combineLatest subscription, so a later observeVehicleData can cancel it
     * before subscribing again; it is also registered through addSubscription.
     */
    private Subscription combinedSubscription;

    @Deprecated
    public RemoteCommandPresenter(Context context,  IRemoteCommandContract.IRemoteCommandListener view){
        super(context, view);
    }

    public RemoteCommandPresenter(IRemoteCommandContract.IRemoteCommandListener view){
        setView(view);
    }

    private void loadVehicleData() {

        // Returns silently when the store is not injected or has no user stream, so the view gets
        // neither success nor error.
        if(dataStore == null || dataStore.observeCompositeUser() == null ){
            return;
        }

        // zip pairs the n-th user emission with the n-th static-data emission, so it yields only
        // as many pairs as the shorter source.
        Observable<Pair<CompositeUser, StaticVehicleData>> observable = Observable.zip(dataStore.observeCompositeUser(),
                gatewayRepository.loadStaticVehicleData(preferences.getCurrentVehicleVin()), Pair::new);

        // Work is subscribed on the I/O scheduler and results are delivered on the main scheduler,
        // where the callbacks touch the view.
        Subscription subscription =
                observable
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(pair -> onZippedLoaded(pair), throwable -> onZippedError(throwable));

        addSubscription(subscription);

    }

    private void observeVehicleData() {

        if(dataStore == null || dataStore.observeCompositeUser() == null ){
            return;
        }

        // combineLatest waits until both sources have emitted once, then emits a new pair each
        // time either one emits, so later user changes rebuild the view model.
        Observable<Pair<CompositeUser, StaticVehicleData>> observable = Observable.combineLatest(dataStore.getUserSubject(),
                gatewayRepository.loadStaticVehicleData(preferences.getCurrentVehicleVin()), Pair::new);

        // Cancelling the previous combined stream first keeps repeated retries from stacking
        // duplicate deliveries to the view.
        if (combinedSubscription != null && !combinedSubscription.isUnsubscribed()) {
            combinedSubscription.unsubscribe();
        }

        Subscription subscription = observable
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(pair -> onCombinedLoaded(pair), throwable -> onCombinedError(throwable));

        combinedSubscription = subscription;
        addSubscription(subscription);
        // getClass() gives the runtime class, so a subclass starts the monitor under its own
        // simple name.
        staleDataMonitor.start(getClass().getSimpleName());
    }

    private void stopLoading(){
        staleDataMonitor.stop();
        clearSubscriptions();
    }

    private void onCombinedLoaded(Pair<CompositeUser, StaticVehicleData> pair) {
        updateViewModel(pair.getFirst(), pair.getSecond());
    }

    private void onCombinedError(Throwable throwable) {
        view.onCommandError(throwable);
    }

    private void onZippedLoaded(Pair<CompositeUser, StaticVehicleData> pair) {
        updateViewModel(pair.getFirst(), pair.getSecond());
    }

    private void onZippedError(Throwable throwable) {
        view.onCommandError(throwable);
    }

    private void updateViewModel(final CompositeUser user, StaticVehicleData vehicleData) {

        // createViewModel may return null, in which case the view is not notified and viewModel
        // stays null.
        viewModel = createViewModel(user.getSelectedVehicle(), vehicleData);

        if (viewModel == null) {
            return;
        }

        // A user without user data is treated as having no PIN.
        viewModel.setHasPin( user.getUserData() != null ? user.getUserData().getHavingPin() : false );

        if(view != null) {
            view.onCommandSuccess(viewModel);
        }
    }

    /**
     * Overridable hook; the default builds the model from the user's selected vehicle and the
     * static data.
     */
    protected RemoteCommandViewModel createViewModel(CompositeVehicle compositeVehicle, StaticVehicleData staticData){
        return RemoteCommandViewModel.create(compositeVehicle, staticData);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void onCommandStart() {
        if(paused){
            return;
        }
        loadVehicleData();
        observeVehicleData();
    }

    @Override
    public void onCommandCancel(){
        stopLoading();
    }

    @Override
    public void onCommandRetry() {
        if(paused){
            return;
        }
        observeVehicleData();
    }
}
