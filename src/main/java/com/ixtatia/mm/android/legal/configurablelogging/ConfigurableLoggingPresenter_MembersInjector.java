package com.ixtatia.mm.android.legal.configurablelogging;

import com.ixtatia.mm.android.user.CompositeDataStore;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ConfigurableLoggingPresenter_MembersInjector
    implements MembersInjector<ConfigurableLoggingPresenter> {
  private final Provider<CompositeDataStore> dataStoreProvider;

  public ConfigurableLoggingPresenter_MembersInjector(
      Provider<CompositeDataStore> dataStoreProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<ConfigurableLoggingPresenter> create(
      Provider<CompositeDataStore> dataStoreProvider) {
    return new ConfigurableLoggingPresenter_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(ConfigurableLoggingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataStore = dataStoreProvider.get();
  }
}
