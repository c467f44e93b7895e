package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.util.ImageService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class VehiclePickerAdapter_MembersInjector implements MembersInjector {
  private final Provider<ImageService> imageServiceProvider;

  public VehiclePickerAdapter_MembersInjector(Provider<ImageService> imageServiceProvider) {
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
  }

  public static MembersInjector<VehiclePickerAdapter> create(Provider<ImageService> imageServiceProvider) {
    return new VehiclePickerAdapter_MembersInjector(imageServiceProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectAdapter((VehiclePickerAdapter) instance);
  }

  public void injectAdapter(VehiclePickerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageService = imageServiceProvider.get();
  }
}
