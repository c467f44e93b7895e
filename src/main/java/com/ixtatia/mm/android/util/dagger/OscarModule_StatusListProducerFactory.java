package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_StatusListProducerFactory implements Factory<StatusListProducer> {
  private final OscarModule module;

  private final Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider;

  private final Provider<UnitProvider> unitProvider;

  private final Provider<LinkoutUrlProvider> linkoutUrlProvider;

  private final Provider<MeasurementProvider> measurementProvider;

  public OscarModule_StatusListProducerFactory(
      OscarModule module,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<UnitProvider> unitProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<MeasurementProvider> measurementProvider) {
    assert module != null;
    this.module = module;
    assert commandManagerProvider != null;
    this.commandManagerProvider = commandManagerProvider;
    assert unitProvider != null;
    this.unitProvider = unitProvider;
    assert linkoutUrlProvider != null;
    this.linkoutUrlProvider = linkoutUrlProvider;
    assert measurementProvider != null;
    this.measurementProvider = measurementProvider;
  }

  @Override
  public StatusListProducer get() {
    return Preconditions.checkNotNull(
        module.provideStatusListProducer(
            commandManagerProvider.get(),
            unitProvider.get(),
            linkoutUrlProvider.get(),
            measurementProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatusListProducer> create(
      OscarModule module,
      Provider<IVehicleCommandContract.ICommandManager> commandManagerProvider,
      Provider<UnitProvider> unitProvider,
      Provider<LinkoutUrlProvider> linkoutUrlProvider,
      Provider<MeasurementProvider> measurementProvider) {
    return new OscarModule_StatusListProducerFactory(
        module, commandManagerProvider, unitProvider, linkoutUrlProvider, measurementProvider);
  }
}
