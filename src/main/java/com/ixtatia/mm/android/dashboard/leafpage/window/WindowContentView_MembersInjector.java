package com.ixtatia.mm.android.dashboard.leafpage.window;

import com.ixtatia.mm.android.util.ImageService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class WindowContentView_MembersInjector implements MembersInjector<WindowContentView> {
  private final Provider<ImageService> imageServiceProvider;

  public WindowContentView_MembersInjector(Provider<ImageService> imageServiceProvider) {
    assert imageServiceProvider != null;
    this.imageServiceProvider = imageServiceProvider;
  }

  public static MembersInjector<WindowContentView> create(Provider<ImageService> imageServiceProvider) {
    return new WindowContentView_MembersInjector(imageServiceProvider);
  }

  @Override
  public void injectMembers(WindowContentView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageService = imageServiceProvider.get();
  }
}
