package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Timer;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class RepositoryModule_StaleDataMonitorFactory implements Factory<StaleDataMonitor> {
  private final RepositoryModule module;

  private final Provider<CompositeDataStore> dataStoreProvider;

  private final Provider<Timer> timerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public RepositoryModule_StaleDataMonitorFactory(
      RepositoryModule module,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<Timer> timerProvider,
      Provider<AppPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert timerProvider != null;
    this.timerProvider = timerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StaleDataMonitor get() {
    return Preconditions.checkNotNull(
        module.provideStaleDataMonitor(
            dataStoreProvider.get(), timerProvider, preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StaleDataMonitor> create(
      RepositoryModule module,
      Provider<CompositeDataStore> dataStoreProvider,
      Provider<Timer> timerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new RepositoryModule_StaleDataMonitorFactory(
        module, dataStoreProvider, timerProvider, preferencesProvider);
  }
}
