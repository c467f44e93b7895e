package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.util.GooglePlayServicesUtilWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class LocationModule_GooglePlayServicesUtilWrapperFactory implements Factory<GooglePlayServicesUtilWrapper> {
  private LocationModule module;

  @Override
  public GooglePlayServicesUtilWrapper get() {  
    return Preconditions.checkNotNull(
        module.provideGooglePlayServicesUtilWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
