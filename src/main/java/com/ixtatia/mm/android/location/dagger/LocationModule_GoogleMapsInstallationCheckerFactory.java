package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationModule_GoogleMapsInstallationCheckerFactory implements Factory<MapsInstallationChecker> {
  private final LocationModule module;

  public LocationModule_GoogleMapsInstallationCheckerFactory(LocationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MapsInstallationChecker get() {  
    return Preconditions.checkNotNull(
        module.provideMapsInstallationChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapsInstallationChecker> create(LocationModule module) {  
    return new LocationModule_GoogleMapsInstallationCheckerFactory(module);
  }
}
