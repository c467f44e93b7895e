package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_PushRegistrationFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public RepositoryModule_PushRegistrationFactory(RepositoryModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public PushRegistration provide() {
    return Preconditions.checkNotNull(
        module.providePushRegistration(appPreferencesProvider.get(), deviceRepositoryProvider.get(), gatewayRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<PushRegistration> create(RepositoryModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new RepositoryModule_PushRegistrationFactory(module, appPreferencesProvider, deviceRepositoryProvider, gatewayRepositoryProvider);
  }
}
