package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.location.parking.ParkingSend2Car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_ParkingSend2CarFactory implements Factory<ParkingSend2Car> {
  private final OscarModule module;

  public OscarModule_ParkingSend2CarFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ParkingSend2Car> create(OscarModule module) {
    return new OscarModule_ParkingSend2CarFactory(module);
  }

  @Override
  public ParkingSend2Car get() {
    return Preconditions.checkNotNull(
        module.provideParkingSend2Car(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
