package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ConnectivityChangeReceiver;
import com.ixtatia.mm.android.util.ConnectivityChangeReceiverUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ConnectivityChangeReceiverUtilFactory
    implements Factory<ConnectivityChangeReceiverUtil> {
  private final OscarModule module;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<FeatureStatusRepository> featureStatusRepositoryProvider;
  private final Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider;

  public OscarModule_ConnectivityChangeReceiverUtilFactory(
      OscarModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider) {
    assert module != null;
    this.module = module;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert featureStatusRepositoryProvider != null;
    this.featureStatusRepositoryProvider = featureStatusRepositoryProvider;
    assert connectivityChangeReceiverProvider != null;
    this.connectivityChangeReceiverProvider = connectivityChangeReceiverProvider;
  }

  public static Factory<ConnectivityChangeReceiverUtil> create(
      OscarModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureStatusRepository> featureStatusRepositoryProvider,
      Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider) {
    return new OscarModule_ConnectivityChangeReceiverUtilFactory(
        module, appPreferencesProvider, featureStatusRepositoryProvider,
        connectivityChangeReceiverProvider);
  }

  @Override
  public ConnectivityChangeReceiverUtil get() {
    return Preconditions.checkNotNull(
        module.provideConnectivityChangeReceiverUtil(
            appPreferencesProvider.get(),
            featureStatusRepositoryProvider.get(),
            connectivityChangeReceiverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
