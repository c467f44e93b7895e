package com.ixtatia.mm.android.dashboard.adapter;

import com.ixtatia.mm.android.util.ImageService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    comments = "https://google.github.io/dagger",
    value = "dagger.internal.codegen.ComponentProcessor")
public final class VehicleListViewAdapter_MembersInjector
    implements MembersInjector<VehicleListViewAdapter> {
  private final Provider<ImageService> imageService;

  public VehicleListViewAdapter_MembersInjector(Provider<ImageService> imageService) {
    assert imageService != null;
    this.imageService = imageService;
  }

  public static MembersInjector<VehicleListViewAdapter> create(Provider<ImageService> imageService) {
    return new VehicleListViewAdapter_MembersInjector(imageService);
  }

  @Override
  public void injectMembers(VehicleListViewAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageService = imageService.get();
  }
}
