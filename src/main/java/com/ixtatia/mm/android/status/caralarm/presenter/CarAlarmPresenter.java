/*
 * Feeds alarm listeners with data for the current vehicle. startUpdates combines the user stream
 * with static vehicle data for the stored VIN. On each combined emission, a new CarAlarmViewModel
 * is built from the selected vehicle and the baumuster, and every listener receives it on the main
 * scheduler together with the phenotype held at that moment. loadPhenotype fills that phenotype in
 * separately, and stopUpdates clears subscriptions and stops the stale-data monitor.
 */
package com.ixtatia.mm.android.status.caralarm.presenter;

import android.content.Context;
import android.util.Pair;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.caralarm.model.CarAlarmViewModel;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.VehicleUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;

public class CarAlarmPresenter extends BasePresenter<ICarAlarmContract.ICarAlarmListener> implements ICarAlarmContract.ICarAlarmPresenter{

    @Inject
    CompositeDataStore dataStore;

    @Inject
    GatewayRepository gatewayRepository;

    @Inject
    StaleDataMonitor staleDataMonitor;

    @Inject
    AppPreferences appPreferences;

    private CarAlarmViewModel viewModel;
    /**
     * Stays null until the first feature list arrives. updatePhenotype does not notify listeners,
     * so a new phenotype reaches them only with the next data emission.
     */
    private Phenotype phenotype = null;
    /**
     * An ArrayList keeps duplicates, so a listener added twice is called twice, and removeListener
     * drops only the first match.
     */
    private List<ICarAlarmContract.ICarAlarmListener> listeners = new ArrayList<>();

    public CarAlarmPresenter(Context context, ICarAlarmContract.ICarAlarmListener view) {
        super(context, view);
        // The view passed in becomes the first listener, so it is notified like any listener added
        // later.
        listeners.add(view);
    }

    private void onDataLoaded(Pair<CompositeUser, StaticVehicleData> dashboardData) {
        updateViewModel(dashboardData.first.getSelectedVehicle(), dashboardData.second.getBaumuster());
    }

    private void notifyListeners(CarAlarmViewModel carAlarmViewModel, Phenotype phenotype) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).updateAlarm(carAlarmViewModel, phenotype);
        }
    }

    private void updateViewModel(CompositeVehicle vehicle, String baumuster) {
        // A fresh model is built on every emission. The arguments must follow CarAlarmViewModel's
        // field order.
        viewModel = new CarAlarmViewModel(
                baumuster,
                VehicleUtil.isVClass(baumuster),
                vehicle.getCarAlarmStatus(),
                vehicle.getCarAlarmReason(),
                vehicle.getCarAlarmLastTime(),
                vehicle.getInteriorProtectionSensorStatus(),
                vehicle.getTowProtectionSensorStatus()
                );
        notifyListeners(viewModel, phenotype);
    }

    private void onDataError(Throwable throwable) {
        notifyError(throwable, "Error while getting new Data for Car Alarm ");
    }

    private void notifyError(Throwable error, String info) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).showError(error, info);
        }
    }

    private void updatePhenotype(List<FeatureEnablement> features) {
        phenotype = FeatureStatusUtil.toPhenotype(FeatureStatusUtil.getEnablement(features, Feature.FeatureName.CAR_ALARM.name()));
    }

    private void onPhenotypeError(Throwable error) {
        // Data errors go to every listener, but this error goes only to the constructor's view.
        view.showError(error, "Cannot load FeatureStatusRepository");
    }

    public void addListener(ICarAlarmContract.ICarAlarmListener listener) {
        listeners.add(listener);
    }

    public void loadPhenotype(String vin) {
        // Guards against the repository not having been injected yet. In that case the phenotype
        // keeps its current value.
        if (gatewayRepository == null) {
            Logger.error("FeatureStatusRepository is null!");
            return;
        }
        // first() keeps only the first feature list, so later enablement changes are not picked
        // up. No schedulers are set on this chain.
        addSubscription(gatewayRepository.loadFeatureEnablements(vin)
                .first()
                .subscribe(this::updatePhenotype, this::onPhenotypeError ));
    }

    public void removeListener(ICarAlarmContract.ICarAlarmListener listener) {
        listeners.remove(listener);
    }

    public void startUpdates() {
        // combineLatest emits only after both sources have emitted once. After that it emits
        // whenever either source emits, pairing the newest user with the newest static data.
        Observable<Pair<CompositeUser, StaticVehicleData>> carAlarmDataObservable = Observable.combineLatest(dataStore.getUserSubject(), gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin()), Pair::new);
        // The work is subscribed on ioScheduler and delivered on mainScheduler, so listener
        // callbacks that touch views run on the main scheduler.
        addSubscription(carAlarmDataObservable
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onDataLoaded, this::onDataError));
        // The monitor is started with a fixed tag, and stopUpdates stops it again.
        staleDataMonitor.start("CarAlarmActivity");
    }

    public void stopUpdates() {
        clearSubscriptions();
        staleDataMonitor.stop();
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }
}
