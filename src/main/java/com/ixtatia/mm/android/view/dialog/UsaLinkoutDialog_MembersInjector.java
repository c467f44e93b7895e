package com.ixtatia.mm.android.view.dialog;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.DeviceHelper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class UsaLinkoutDialog_MembersInjector implements MembersInjector<UsaLinkoutDialog> {
  private final Provider<OmnitureAnalytics> analyticsProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider;

  public UsaLinkoutDialog_MembersInjector(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert errorActionBuilderProvider != null;
    this.errorActionBuilderProvider = errorActionBuilderProvider;
  }

  public static MembersInjector<UsaLinkoutDialog> create(
      Provider<OmnitureAnalytics> analyticsProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider) {
    return new UsaLinkoutDialog_MembersInjector(
        analyticsProvider, deviceHelperProvider, dataStoreProvider, errorActionBuilderProvider);
  }

  @Override
  public void injectMembers(UsaLinkoutDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.deviceHelper = deviceHelperProvider.get();
    instance.dataStore = dataStoreProvider.get();
    instance.errorActionBuilder = errorActionBuilderProvider.get();
  }
}
