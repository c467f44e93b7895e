package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.ActivitiesTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarModule_ActivitiesTrackerFactory implements Factory<ActivitiesTracker> {
  private final OscarModule module;

  public OscarModule_ActivitiesTrackerFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivitiesTracker get() {
    return Preconditions.checkNotNull(
        module.provideActivitiesTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivitiesTracker> create(OscarModule module) {
    return new OscarModule_ActivitiesTrackerFactory(module);
  }
}
