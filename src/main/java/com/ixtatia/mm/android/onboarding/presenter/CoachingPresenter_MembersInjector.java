package com.ixtatia.mm.android.onboarding.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class CoachingPresenter_MembersInjector
    implements MembersInjector<CoachingPresenter> {
  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  public CoachingPresenter_MembersInjector(
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
  }

  public static MembersInjector<CoachingPresenter> create(
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider) {
    return new CoachingPresenter_MembersInjector(retrofitClientFactoryProvider);
  }

  @Override
  public void injectMembers(CoachingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
  }
}
