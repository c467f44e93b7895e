package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.ImageService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class DashboardVehicleImageArea_MembersInjector
    implements MembersInjector<DashboardVehicleImageArea> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<UnitProvider> unitProviderProvider;

  private final Provider<MeasurementProvider> measurementProviderProvider;

  public DashboardVehicleImageArea_MembersInjector(
      Provider<ImageService> imageServiceProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<MeasurementProvider> measurementProviderProvider) {
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
    assert unitProviderProvider != null;
    this.unitProviderProvider = unitProviderProvider;
    assert measurementProviderProvider != null;
    this.measurementProviderProvider = measurementProviderProvider;
  }

  public static MembersInjector<DashboardVehicleImageArea> create(
      Provider<ImageService> imageServiceProvider,
      Provider<UnitProvider> unitProviderProvider,
      Provider<MeasurementProvider> measurementProviderProvider) {
    return new DashboardVehicleImageArea_MembersInjector(
        imageServiceProvider, unitProviderProvider, measurementProviderProvider);
  }

  @Override
  public void injectMembers(DashboardVehicleImageArea instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageService = imageServiceProvider.get();
    instance.unitProvider = unitProviderProvider.get();
    instance.measurementProvider = measurementProviderProvider.get();
  }
}
