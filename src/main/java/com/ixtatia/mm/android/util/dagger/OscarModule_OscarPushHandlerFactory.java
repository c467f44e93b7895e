package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_OscarPushHandlerFactory implements Factory<OscarPushHandler> {
  private final OscarModule module;

  public OscarModule_OscarPushHandlerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OscarPushHandler> create(OscarModule module) {
    return new OscarModule_OscarPushHandlerFactory(module);
  }

  @Override
  public OscarPushHandler get() {
    return Preconditions.checkNotNull(
        module.provideOscarPushHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
