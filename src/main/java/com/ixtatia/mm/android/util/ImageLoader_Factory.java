package com.ixtatia.mm.android.util;

import dagger.internal.Factory;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  comments = "https://google.github.io/dagger",
  value = "dagger.internal.codegen.ComponentProcessor"
)
public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<ImageService> imageServiceProvider;

  public ImageLoader_Factory(Provider<ImageService> imageServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
  }

  @Override
  public ImageLoader get() {
    return new ImageLoader(imageServiceProvider.get());
  }

  public static Factory<ImageLoader> create(Provider<ImageService> imageServiceProvider) {
    return new ImageLoader_Factory(imageServiceProvider);
  }
}
