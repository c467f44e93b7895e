package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_OnApplicationResumeHandlerFactory
    implements Factory<ApplicationLifecycleHandler> {
  private final OscarModule module;

  public OscarModule_OnApplicationResumeHandlerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ApplicationLifecycleHandler> create(OscarModule module) {
    return new OscarModule_OnApplicationResumeHandlerFactory(module);
  }

  @Override
  public ApplicationLifecycleHandler get() {
    return Preconditions.checkNotNull(
        module.provideApplicationLifecycleHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
