package com.ixtatia.mm.android.status;

import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class FuelBatteryCustomAdapter_MembersInjector
    implements MembersInjector<FuelBatteryCustomAdapter> {
  private final Provider<UnitProvider> unitProvider;

  private final Provider<MeasurementProvider> measurementProvider;

  public FuelBatteryCustomAdapter_MembersInjector(
      Provider<UnitProvider> unitProvider, Provider<MeasurementProvider> measurementProvider) {
    assert unitProvider != null;
    this.unitProvider = unitProvider;
    assert measurementProvider != null;
    this.measurementProvider = measurementProvider;
  }

  public static MembersInjector<FuelBatteryCustomAdapter> create(
      Provider<UnitProvider> unitProvider, Provider<MeasurementProvider> measurementProvider) {
    return new FuelBatteryCustomAdapter_MembersInjector(unitProvider, measurementProvider);
  }

  @Override
  public void injectMembers(FuelBatteryCustomAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.unitProvider = unitProvider.get();
    instance.measurementProvider = measurementProvider.get();
  }
}
