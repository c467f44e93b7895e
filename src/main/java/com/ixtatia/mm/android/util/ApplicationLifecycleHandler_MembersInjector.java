package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.RepositoryManager;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.sas.SasRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.UrlStorageHelper;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.status.units.UnitListProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.sundown.SundownRepository;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class ApplicationLifecycleHandler_MembersInjector
    implements MembersInjector<ApplicationLifecycleHandler> {
  private final Provider<BuildConfiguration> buildConfigurationProvider;
  private final Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;
  private final Provider<UrlStorageHelper> urlStorageHelperProvider;
  private final Provider<OmnitureAnalytics> omnitureAnalyticsProvider;
  private final Provider<OrderManagementRepository> orderManagementRepositoryProvider;
  private final Provider<RepositoryManager> repositoryManagerProvider;
  private final Provider<InboxRepository> inboxRepositoryProvider;
  private final Provider<OAuthService> authServiceProvider;
  private final Provider<CertificatePinningService> certificatePinningServiceProvider;
  private final Provider<DeviceRepository> deviceRepositoryProvider;
  private final Provider<PushRegistration> pushRegistrationProvider;
  private final Provider<SasRepository> sasRepositoryProvider;
  private final Provider<GatewayRepository> gatewayRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<UnitListProvider> unitListProviderHolderProvider;
  private final Provider<UnitProvider> unitProviderHolderProvider;
  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;
  private final Provider<SundownRepository> sundownRepositoryProvider;

  public ApplicationLifecycleHandler_MembersInjector(
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<UrlStorageHelper> urlStorageHelperProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<SasRepository> sasRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UnitListProvider> unitListProviderHolderProvider,
      Provider<UnitProvider> unitProviderHolderProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SundownRepository> sundownRepositoryProvider) {
    assert buildConfigurationProvider != null;
    this.buildConfigurationProvider = buildConfigurationProvider;
    assert vehicleServiceRepositoryProvider != null;
    this.vehicleServiceRepositoryProvider = vehicleServiceRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert urlStorageHelperProvider != null;
    this.urlStorageHelperProvider = urlStorageHelperProvider;
    assert omnitureAnalyticsProvider != null;
    this.omnitureAnalyticsProvider = omnitureAnalyticsProvider;
    assert orderManagementRepositoryProvider != null;
    this.orderManagementRepositoryProvider = orderManagementRepositoryProvider;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert inboxRepositoryProvider != null;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert certificatePinningServiceProvider != null;
    this.certificatePinningServiceProvider = certificatePinningServiceProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert pushRegistrationProvider != null;
    this.pushRegistrationProvider = pushRegistrationProvider;
    assert sasRepositoryProvider != null;
    this.sasRepositoryProvider = sasRepositoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert unitListProviderHolderProvider != null;
    this.unitListProviderHolderProvider = unitListProviderHolderProvider;
    assert unitProviderHolderProvider != null;
    this.unitProviderHolderProvider = unitProviderHolderProvider;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert sundownRepositoryProvider != null;
    this.sundownRepositoryProvider = sundownRepositoryProvider;
  }

  public static MembersInjector<ApplicationLifecycleHandler> create(
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<VehicleServiceRepository> vehicleServiceRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<UrlStorageHelper> urlStorageHelperProvider,
      Provider<OmnitureAnalytics> omnitureAnalyticsProvider,
      Provider<OrderManagementRepository> orderManagementRepositoryProvider,
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PushRegistration> pushRegistrationProvider,
      Provider<SasRepository> sasRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UnitListProvider> unitListProviderHolderProvider,
      Provider<UnitProvider> unitProviderHolderProvider,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<SundownRepository> sundownRepositoryProvider) {
    return new ApplicationLifecycleHandler_MembersInjector(
        buildConfigurationProvider,
        vehicleServiceRepositoryProvider,
        appPreferencesProvider,
        retrofitClientFactoryProvider,
        urlStorageHelperProvider,
        omnitureAnalyticsProvider,
        orderManagementRepositoryProvider,
        repositoryManagerProvider,
        inboxRepositoryProvider,
        authServiceProvider,
        certificatePinningServiceProvider,
        deviceRepositoryProvider,
        pushRegistrationProvider,
        sasRepositoryProvider,
        gatewayRepositoryProvider,
        settingsRepositoryProvider,
        unitListProviderHolderProvider,
        unitProviderHolderProvider,
        commandManagerProvider,
        sundownRepositoryProvider);
  }

  @Override
  public void injectMembers(ApplicationLifecycleHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.buildConfiguration = buildConfigurationProvider.get();
    instance.vehicleServiceRepository = vehicleServiceRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.urlStorageHelper = urlStorageHelperProvider.get();
    instance.omnitureAnalytics = omnitureAnalyticsProvider.get();
    instance.orderManagementRepository = orderManagementRepositoryProvider.get();
    instance.repositoryManager = repositoryManagerProvider.get();
    instance.inboxRepository = inboxRepositoryProvider.get();
    instance.authService = authServiceProvider.get();
    instance.certificatePinningService = certificatePinningServiceProvider.get();
    instance.deviceRepository = deviceRepositoryProvider.get();
    instance.pushRegistration = pushRegistrationProvider.get();
    instance.sasRepository = sasRepositoryProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.settingsRepository = settingsRepositoryProvider.get();
    instance.unitListProvider = unitListProviderHolderProvider.get();
    instance.unitProvider = unitProviderHolderProvider.get();
    instance.commandManager = commandManagerProvider.get();
    instance.sundownRepository = sundownRepositoryProvider.get();
  }
}
