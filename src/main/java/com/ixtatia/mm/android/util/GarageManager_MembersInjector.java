package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.repositories.bff.GatewayRepository;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class GarageManager_MembersInjector implements MembersInjector<GarageManager> {
  private final Provider<GatewayRepository> gatewayRepositoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  public GarageManager_MembersInjector(
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<ImageService> imageServiceProvider) {
    assert gatewayRepositoryProvider != null;
    this.gatewayRepositoryProvider = gatewayRepositoryProvider;
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
  }

  public static MembersInjector<GarageManager> create(
      Provider<GatewayRepository> gatewayRepositoryProvider,
      Provider<ImageService> imageServiceProvider) {
    return new GarageManager_MembersInjector(gatewayRepositoryProvider, imageServiceProvider);
  }

  @Override
  public void injectMembers(GarageManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gatewayRepository = gatewayRepositoryProvider.get();
    instance.imageService = imageServiceProvider.get();
  }
}
