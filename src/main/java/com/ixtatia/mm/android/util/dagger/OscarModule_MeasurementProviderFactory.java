package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.status.units.MeasurementProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MeasurementProviderFactory
    implements Factory<MeasurementProvider> {
  private final OscarModule module;

  public OscarModule_MeasurementProviderFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<MeasurementProvider> create(OscarModule module) {
    return new OscarModule_MeasurementProviderFactory(module);
  }

  @Override
  public MeasurementProvider get() {
    return Preconditions.checkNotNull(
        module.provideMeasurementProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
