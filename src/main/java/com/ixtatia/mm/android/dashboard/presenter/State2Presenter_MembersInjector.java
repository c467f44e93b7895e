package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.news.api.NewsFeedRepository;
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
public final class State2Presenter_MembersInjector implements MembersInjector<State2Presenter> {
  private final Provider<NetworkFailureToastHandler> toastHandlerProvider;

  private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  public State2Presenter_MembersInjector(
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    assert toastHandlerProvider != null;
    this.toastHandlerProvider = toastHandlerProvider;
    assert newsFeedRepositoryProvider != null;
    this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
  }

  public static MembersInjector<State2Presenter> create(
      Provider<NetworkFailureToastHandler> toastHandlerProvider,
      Provider<NewsFeedRepository> newsFeedRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GatewayRepository> gatewayRepositoryProvider) {
    return new State2Presenter_MembersInjector(
        toastHandlerProvider,
        newsFeedRepositoryProvider,
        appPreferencesProvider,
        gatewayRepositoryProvider);
  }

  @Override
  public void injectMembers(State2Presenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toastHandler = toastHandlerProvider.get();
    instance.newsFeedRepository = newsFeedRepositoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.gatewayRepository = gatewayRepositoryProvider.get();
  }
}
