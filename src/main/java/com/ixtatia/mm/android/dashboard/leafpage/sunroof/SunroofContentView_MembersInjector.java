package com.ixtatia.mm.android.dashboard.leafpage.sunroof;

import com.ixtatia.mm.android.util.ImageService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class SunroofContentView_MembersInjector
    implements MembersInjector<SunroofContentView> {
  private final Provider<ImageService> imageServiceProvider;

  public SunroofContentView_MembersInjector(Provider<ImageService> imageServiceProvider) {
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
  }

  public static MembersInjector<SunroofContentView> create(
      Provider<ImageService> imageServiceProvider) {
    return new SunroofContentView_MembersInjector(imageServiceProvider);
  }

  @Override
  public void injectMembers(SunroofContentView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageService = imageServiceProvider.get();
  }
}
