package com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmRootLeafPageFragmentPresenter_MembersInjector;
import com.ixtatia.mm.android.warninglamp.WarninglampRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class BaseWarningLampLeafPagePresenter_MembersInjector
    implements MembersInjector<BaseWarningLampLeafPagePresenter> {
  private final Provider<CompositeDataStore> compositeDataStoreProvider;

  private final Provider<StaleDataMonitor> staleDataMonitorProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<WarninglampRepository> warninglampRepositoryProvider;

  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;

  public BaseWarningLampLeafPagePresenter_MembersInjector(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<WarninglampRepository> warninglampRepositoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    assert compositeDataStoreProvider != null;
    this.compositeDataStoreProvider = compositeDataStoreProvider;
    assert staleDataMonitorProvider != null;
    this.staleDataMonitorProvider = staleDataMonitorProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert warninglampRepositoryProvider != null;
    this.warninglampRepositoryProvider = warninglampRepositoryProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
  }

  public static MembersInjector<BaseWarningLampLeafPagePresenter> create(
      Provider<CompositeDataStore> compositeDataStoreProvider,
      Provider<StaleDataMonitor> staleDataMonitorProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<WarninglampRepository> warninglampRepositoryProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider) {
    return new BaseWarningLampLeafPagePresenter_MembersInjector(
        compositeDataStoreProvider,
        staleDataMonitorProvider,
        gatewayRepositoryProvider,
        toastHandlerProvider,
        appPreferencesProvider,
        retrofitClientFactoryProvider,
        warninglampRepositoryProvider,
        omnitureAnalyticsProvider);
  }

  @Override
  public void injectMembers(BaseWarningLampLeafPagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MmRootLeafPageFragmentPresenter_MembersInjector.injectDataStore(
        instance, compositeDataStoreProvider);
    MmRootLeafPageFragmentPresenter_MembersInjector.injectStaleDataMonitor(
        instance, staleDataMonitorProvider);
    MmRootLeafPageFragmentPresenter_MembersInjector.injectGatewayRepository(
        instance, gatewayRepositoryProvider);
    MmRootLeafPageFragmentPresenter_MembersInjector.injectToastHandler(
        instance, toastHandlerProvider);
    MmRootLeafPageFragmentPresenter_MembersInjector.injectPreferences(
        instance, appPreferencesProvider);
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.warninglampRepository = warninglampRepositoryProvider.get();
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
  }
}
