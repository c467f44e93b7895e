package com.ixtatia.mm.android.view;

import com.ixtatia.mm.android.util.RotateAnimationProvider;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class LoadingSpinner_MembersInjector implements MembersInjector<LoadingSpinner> {
  private final Provider<RotateAnimationProvider> rotateAnimationProvider;

  public LoadingSpinner_MembersInjector(
      Provider<RotateAnimationProvider> rotateAnimationProvider) {
    assert rotateAnimationProvider != null;
    this.rotateAnimationProvider = rotateAnimationProvider;
  }

  public static MembersInjector<LoadingSpinner> create(
      Provider<RotateAnimationProvider> rotateAnimationProvider) {
    return new LoadingSpinner_MembersInjector(rotateAnimationProvider);
  }

  @Override
  public void injectMembers(LoadingSpinner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rotateAnimationProvider = rotateAnimationProvider.get();
  }
}
