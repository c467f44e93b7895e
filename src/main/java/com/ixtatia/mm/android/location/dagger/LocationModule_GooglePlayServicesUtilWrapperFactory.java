package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.util.GooglePlayServicesUtilWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationModule_GooglePlayServicesUtilWrapperFactory implements Factory<GooglePlayServicesUtilWrapper> {
  private final LocationModule module;

  public LocationModule_GooglePlayServicesUtilWrapperFactory(LocationModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<GooglePlayServicesUtilWrapper> create(LocationModule module) {
    return new LocationModule_GooglePlayServicesUtilWrapperFactory(module);
  }

  @Override
  public GooglePlayServicesUtilWrapper get() {  
    return Preconditions.checkNotNull(
        module.provideGooglePlayServicesUtilWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
