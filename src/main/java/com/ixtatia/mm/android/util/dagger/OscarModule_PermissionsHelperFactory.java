package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_PermissionsHelperFactory implements Factory<PermissionsHelper> {
  private final OscarModule module;

  public OscarModule_PermissionsHelperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<PermissionsHelper> create(OscarModule module) {
    return new OscarModule_PermissionsHelperFactory(module);
  }

  @Override
  public PermissionsHelper get() {
    return Preconditions.checkNotNull(
        module.providePermissionsHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
