/*
 * Loads the status items for the selected vehicle and reports them to the view. startUpdates
 * subscribes to the first composite user and to the user subject. Each valid user starts a zip of
 * static vehicle data, feature enablements and the configuration, all requested with the VIN from
 * preferences. The combined result feeds the status list producer, whose items then go to the
 * view. A missing user, vehicle, VIN or result part, and any error, ends in
 * onStatusListUnavailable.
 */
package com.ixtatia.mm.android.status.presenter;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;

import java.util.List;

import javax.inject.Inject;

import kotlin.Triple;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatusListPresenter extends BasePresenter<IStatusListListener> {

  @Inject
  CompositeDataStore compositeDataStore;
  @Inject
  NetworkFailureToastHandler networkFailureToastHandler;
  /**
   * Provides the configuration repository used as the third zip source.
   */
  @Inject
  RetrofitClientFactory retrofitClientFactory;
  /**
   * Holds the status items: buildStatusList updates it and then reads the items back from it.
   */
  @Inject
  StatusListProducer statusListProducer;
  @Inject
  GatewayRepository gatewayRepository;
  @Inject
  StaleDataMonitor staleDataMonitor;
  @Inject
  AppPreferences appPreferences;


  public StatusListPresenter(IStatusListListener view) {
    super(null, view);
  }

  /**
   * Triple is raw, so its fields are cast in the order the sources were given to zip: static data,
   * enablements, configuration.
   */
  private void onVehicleDataLoaded(CompositeUser user, Triple triple) {

    buildStatusList(
        user,
        (StaticVehicleData) triple.getFirst(),
        (List<FeatureEnablement>) triple.getSecond(),
        (Configuration) triple.getThird()
    );
  }

  /**
   * refresh discards the result, so refresh never rebuilds the list itself; only the subscriptions
   * from startUpdates do.
   */
  private static void ignoreUser(CompositeUser compositeUser) {
    // the loaded user is not used here
  }

  /**
   * Reloads the list for each user the subject emits; an error goes to onNetworkError and ends
   * this subscription.
   */
  private void observeSelectedUser() {
    addSubscription(
        compositeDataStore.getUserSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                this::loadStatusList,
                this::onNetworkError
            )
    );
  }

  /**
   * Checks for a user, a selected vehicle and a non-empty VIN on that vehicle before any request;
   * the requests themselves use the VIN from preferences.
   */
  protected void loadStatusList(CompositeUser user) {

    if (user == null || user.getSelectedVehicle() == null) {
      view.onStatusListUnavailable();
      return;
    }

    if (Strings.isNullOrEmpty(user.getSelectedVehicle().getVin())) {
      view.onStatusListUnavailable();
      return;
    }

    Observable<StaticVehicleData> staticVehicleData = gatewayRepository
        .loadStaticVehicleData(appPreferences.getCurrentVehicleVin());

    Observable<List<FeatureEnablement>> featureEnablements = gatewayRepository
        .loadFeatureEnablements(appPreferences.getCurrentVehicleVin());

    Observable<Configuration> configuration = retrofitClientFactory.getConfigurationRepository()
        .getConfiguration(appPreferences.getCurrentVehicleVin());

    // zip emits only once all three requests have answered; an error from any one of them goes to
    // onFetchError instead.
    addSubscription(
        Observable
            .zip(
                staticVehicleData,
                featureEnablements,
                configuration,
                Triple::new
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                triple -> onVehicleDataLoaded(user, triple),
                this::onFetchError
            )
    );
  }

  /**
   * Any null input reports the list as unavailable instead of passing partial data to the
   * producer.
   */
  protected void buildStatusList(
      final CompositeUser user,
      final StaticVehicleData staticVehicleData,
      final List<FeatureEnablement> featureEnablements,
      final Configuration configuration) {

    if (user == null
        || staticVehicleData == null
        || featureEnablements == null
        || configuration == null) {
      view.onStatusListUnavailable();
      return;
    }

    // The items are read right after this update, so the update must come first.
    statusListProducer
        .updateStatusItems(
            user.getSelectedVehicle(),
            staticVehicleData.getBaumuster(),
            featureEnablements,
            configuration);

    view.onStatusItemsLoaded(statusListProducer.getStatusItems());
  }

  /**
   * Logs the error and reports the list unavailable without involving the toast handler.
   */
  protected void onFetchError(Throwable throwable) {
    Logger.error("Error fetching FeatureStatus/Configuration", throwable);
    view.onStatusListUnavailable();
  }

  /**
   * Hands the error to the toast handler before reporting the list unavailable.
   */
  protected void onNetworkError(Throwable throwable) {
    networkFailureToastHandler.handleIfAssignable(throwable);
    view.onStatusListUnavailable();
  }

  /**
   * Each call adds two more subscriptions and starts the monitor again.
   */
  public void startUpdates() {
    addSubscription(
        compositeDataStore.observeCompositeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .first()
            .subscribe(
                this::loadStatusList,
                this::onNetworkError
            )
    );
    observeSelectedUser();
    staleDataMonitor.start("StatusListPresenter");
  }

  /**
   * Loads the user through loadCompositeUser instead of the observe streams, and sends errors to
   * onNetworkError.
   */
  public void refresh() {
    addSubscription(
        compositeDataStore.loadCompositeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .first()
            .subscribe(
                StatusListPresenter::ignoreUser,
                this::onNetworkError
            )
    );
  }

  /** The screen's pause also ends the refresh timer that startUpdates started. */
  @Override
  public void clearSubscriptions() {
    // Drops every subscription, including the ones from startUpdates and refresh.
    super.clearSubscriptions();
    staleDataMonitor.stop();
  }

  @Override
  protected void onInitialize() {
    // Fills the @Inject fields from the application's component; loadStatusList and
    // buildStatusList need them.
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }
}
