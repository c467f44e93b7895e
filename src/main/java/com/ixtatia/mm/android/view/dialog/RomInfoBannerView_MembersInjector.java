package com.ixtatia.mm.android.view.dialog;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class RomInfoBannerView_MembersInjector implements MembersInjector<RomInfoBannerView> {
  private final Provider<UnitProvider> unitProvider;

  private final Provider<MeasurementProvider> measurementProvider;

  private final Provider<AppPreferences> appPreferences;

  private final Provider<CompositeDataStore> compositeDataStore;

  public RomInfoBannerView_MembersInjector(
      Provider<UnitProvider> unitProvider,
      Provider<MeasurementProvider> measurementProvider,
      Provider<AppPreferences> appPreferences,
      Provider<CompositeDataStore> compositeDataStore) {
    assert unitProvider != null;
    this.unitProvider = unitProvider;
    assert measurementProvider != null;
    this.measurementProvider = measurementProvider;
    assert appPreferences != null;
    this.appPreferences = appPreferences;
    assert compositeDataStore != null;
    this.compositeDataStore = compositeDataStore;
  }

  public static MembersInjector<RomInfoBannerView> create(
      Provider<UnitProvider> unitProvider,
      Provider<MeasurementProvider> measurementProvider,
      Provider<AppPreferences> appPreferences,
      Provider<CompositeDataStore> compositeDataStore) {
    return new RomInfoBannerView_MembersInjector(
        unitProvider, measurementProvider, appPreferences, compositeDataStore);
  }

  @Override
  public void injectMembers(RomInfoBannerView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.unitProvider = unitProvider.get();
    instance.measurementProvider = measurementProvider.get();
    instance.appPreferences = appPreferences.get();
    instance.compositeDataStore = compositeDataStore.get();
  }
}
