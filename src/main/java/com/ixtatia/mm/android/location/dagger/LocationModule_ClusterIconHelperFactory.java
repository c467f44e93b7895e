package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.util.ClusterIconHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationModule_ClusterIconHelperFactory implements Factory<ClusterIconHelper> {
  private final LocationModule module;

  public LocationModule_ClusterIconHelperFactory(LocationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ClusterIconHelper get() {  
    return Preconditions.checkNotNull(
        module.provideClusterIconHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClusterIconHelper> create(LocationModule module) {  
    return new LocationModule_ClusterIconHelperFactory(module);
  }
}
