package com.ixtatia.mm.android.settings;

import com.ixtatia.mm.android.util.UrlUtils;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class UrlStorageHelper_MembersInjector
    implements MembersInjector<UrlStorageHelper> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public UrlStorageHelper_MembersInjector(
      Provider<AppPreferences> preferencesProvider, Provider<UrlUtils> urlUtilsProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert urlUtilsProvider != null;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  public static MembersInjector<UrlStorageHelper> create(
      Provider<AppPreferences> preferencesProvider, Provider<UrlUtils> urlUtilsProvider) {
    return new UrlStorageHelper_MembersInjector(preferencesProvider, urlUtilsProvider);
  }

  @Override
  public void injectMembers(UrlStorageHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.urlUtils = urlUtilsProvider.get();
  }
}
