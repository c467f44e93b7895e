package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.GarageManager;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class DashboardFragmentProductionPresenter_MembersInjector
    implements MembersInjector<DashboardFragmentProductionPresenter> {
  private final Provider<OrderManagementRepository> orderManagementRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GarageManager> garageManagerProvider;

  public DashboardFragmentProductionPresenter_MembersInjector(
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GarageManager> garageManagerProvider) {
    assert orderManagementRepositoryProvider != null;
    this.orderManagementRepositoryProvider = orderManagementRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert garageManagerProvider != null;
    this.garageManagerProvider = garageManagerProvider;
  }

  public static MembersInjector<DashboardFragmentProductionPresenter> create(
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GarageManager> garageManagerProvider) {
    return new DashboardFragmentProductionPresenter_MembersInjector(
        orderManagementRepositoryProvider, appPreferencesProvider, garageManagerProvider);
  }

  @Override
  public void injectMembers(DashboardFragmentProductionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderManagementRepository = orderManagementRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.garageManager = garageManagerProvider.get();
  }
}
