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
  private OscarModule module;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<FeatureStatusRepository> featureStatusRepositoryProvider;
  private Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider;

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
