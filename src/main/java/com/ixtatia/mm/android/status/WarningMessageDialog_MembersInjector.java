package com.ixtatia.mm.android.status;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class WarningMessageDialog_MembersInjector implements MembersInjector<WarningMessageDialog> {
  private final Provider<OmnitureAnalytics> omnitureAnalytics;

  private final Provider<RetrofitClientFactory> retrofitClientFactory;

  private final Provider<AppPreferences> appPreferences;

  public WarningMessageDialog_MembersInjector(
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<RetrofitClientFactory> retrofitClientFactory,
      Provider<AppPreferences> appPreferences) {
    assert omnitureAnalytics != null;
    this.omnitureAnalytics = omnitureAnalytics;
    assert retrofitClientFactory != null;
    this.retrofitClientFactory = retrofitClientFactory;
    assert appPreferences != null;
    this.appPreferences = appPreferences;
  }

  public static MembersInjector<WarningMessageDialog> create(
      Provider<OmnitureAnalytics> omnitureAnalytics,
      Provider<RetrofitClientFactory> retrofitClientFactory,
      Provider<AppPreferences> appPreferences) {
    return new WarningMessageDialog_MembersInjector(
        omnitureAnalytics, retrofitClientFactory, appPreferences);
  }

  @Override
  public void injectMembers(WarningMessageDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.omnitureAnalytics = omnitureAnalytics.get();
    instance.retrofitClientFactory = retrofitClientFactory.get();
    instance.appPreferences = appPreferences.get();
  }
}
