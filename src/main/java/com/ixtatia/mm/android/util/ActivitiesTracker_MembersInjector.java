package com.ixtatia.mm.android.util;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ActivitiesTracker_MembersInjector implements MembersInjector<ActivitiesTracker> {
  private final Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider;

  public ActivitiesTracker_MembersInjector(
      Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider) {
    assert lifecycleHandlerProvider != null;
    this.lifecycleHandlerProvider = lifecycleHandlerProvider;
  }

  public static MembersInjector<ActivitiesTracker> create(
      Provider<ApplicationLifecycleHandler> lifecycleHandlerProvider) {
    return new ActivitiesTracker_MembersInjector(lifecycleHandlerProvider);
  }

  @Override
  public void injectMembers(ActivitiesTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleHandler = lifecycleHandlerProvider.get();
  }
}
