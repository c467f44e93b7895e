package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.ShareIntentHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ShareIntentHandlerFactory implements Factory<ShareIntentHandler> {
  private final OscarModule module;

  public OscarModule_ShareIntentHandlerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareIntentHandler get() {
    return Preconditions.checkNotNull(
        module.provideShareIntentHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareIntentHandler> create(OscarModule module) {
    return new OscarModule_ShareIntentHandlerFactory(module);
  }
}
