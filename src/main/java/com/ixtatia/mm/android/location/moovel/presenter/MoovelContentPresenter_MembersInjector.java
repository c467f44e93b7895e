package com.ixtatia.mm.android.location.moovel.presenter;

import com.ixtatia.mm.android.location.moovel.MoovelRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class MoovelContentPresenter_MembersInjector
    implements MembersInjector<MoovelContentPresenter> {
  private final Provider<MoovelRepository> repositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public MoovelContentPresenter_MembersInjector(
      Provider<MoovelRepository> repositoryProvider, Provider<AppPreferences> preferencesProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MoovelContentPresenter> create(
      Provider<MoovelRepository> repositoryProvider, Provider<AppPreferences> preferencesProvider) {
    return new MoovelContentPresenter_MembersInjector(repositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MoovelContentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
