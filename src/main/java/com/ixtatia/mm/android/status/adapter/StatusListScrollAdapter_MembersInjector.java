package com.ixtatia.mm.android.status.adapter;

import com.ixtatia.mm.android.util.RotateAnimationProvider;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class StatusListScrollAdapter_MembersInjector
    implements MembersInjector<StatusListScrollAdapter> {
  private final Provider<RotateAnimationProvider> animationProviderProvider;

  public StatusListScrollAdapter_MembersInjector(
      Provider<RotateAnimationProvider> animationProviderProvider) {
    assert animationProviderProvider != null;
    this.animationProviderProvider = animationProviderProvider;
  }

  public static MembersInjector<StatusListScrollAdapter> create(
      Provider<RotateAnimationProvider> animationProviderProvider) {
    return new StatusListScrollAdapter_MembersInjector(animationProviderProvider);
  }

  @Override
  public void injectMembers(StatusListScrollAdapter instance) {
    injectAnimationProvider(instance);
  }

  public void injectAnimationProvider(StatusListScrollAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rotateAnimationProvider = animationProviderProvider.get();
  }
}
