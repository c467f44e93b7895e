package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class State3Presenter_MembersInjector implements MembersInjector<State3Presenter> {
  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public State3Presenter_MembersInjector(
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public static MembersInjector<State3Presenter> create(
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new State3Presenter_MembersInjector(
        toastHandlerProvider, appPreferencesProvider, gatewayRepositoryProvider);
  }

  @Override
  public void injectMembers(State3Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toastHandler = toastHandlerProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }
}
