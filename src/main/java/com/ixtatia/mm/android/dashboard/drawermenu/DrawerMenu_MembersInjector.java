package com.ixtatia.mm.android.dashboard.drawermenu;

import com.ixtatia.mm.android.util.ImageService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class DrawerMenu_MembersInjector implements MembersInjector<DrawerMenu> {
  private final Provider<ImageService> imageServiceProvider;

  public DrawerMenu_MembersInjector(Provider<ImageService> imageServiceProvider) {
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
  }

  public static MembersInjector<DrawerMenu> create(Provider<ImageService> imageServiceProvider) {
    return new DrawerMenu_MembersInjector(imageServiceProvider);
  }

  @Override
  public void injectMembers(DrawerMenu instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageService = imageServiceProvider.get();
  }
}
