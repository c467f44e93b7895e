package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.ServiceDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ServiceActivationDialogFactoryFactory
    implements Factory<ServiceDialogFactory> {
  private final OscarModule module;

  public OscarModule_ServiceActivationDialogFactoryFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceDialogFactory get() {
    return Preconditions.checkNotNull(
        module.provideServiceDialogFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceDialogFactory> create(OscarModule module) {
    return new OscarModule_ServiceActivationDialogFactoryFactory(module);
  }
}
