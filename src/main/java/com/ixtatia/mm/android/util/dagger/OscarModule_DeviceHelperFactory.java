package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_DeviceHelperFactory implements Factory<DeviceHelper> {
  private final OscarModule module;

  public OscarModule_DeviceHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceHelper get() {
    return Preconditions.checkNotNull(
        module.provideDeviceHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceHelper> create(OscarModule module) {
    return new OscarModule_DeviceHelperFactory(module);
  }
}
