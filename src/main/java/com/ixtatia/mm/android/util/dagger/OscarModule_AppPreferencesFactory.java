package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.CurrentTimeProvider;
import com.ixtatia.mm.android.util.RandomProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.MessageDigest;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OscarModule_AppPreferencesFactory implements Factory<AppPreferences> {
  private final OscarModule module;

  private final Provider<CurrentTimeProvider> currentTimeProviderProvider;

  private final Provider<MessageDigest> messageDigestProvider;

  private final Provider<RandomProvider> randomProviderProvider;

  public OscarModule_AppPreferencesFactory(
      OscarModule module,
      Provider<CurrentTimeProvider> currentTimeProviderProvider,
      Provider<MessageDigest> messageDigestProvider,
      Provider<RandomProvider> randomProviderProvider) {
    assert module != null;
    this.module = module;
    assert currentTimeProviderProvider != null;
    this.currentTimeProviderProvider = currentTimeProviderProvider;
    assert messageDigestProvider != null;
    this.messageDigestProvider = messageDigestProvider;
    assert randomProviderProvider != null;
    this.randomProviderProvider = randomProviderProvider;
  }

  @Override
  public AppPreferences get() {
    return Preconditions.checkNotNull(
        module.provideAppPreferences(
            currentTimeProviderProvider.get(),
            messageDigestProvider.get(),
            randomProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(
      OscarModule module,
      Provider<CurrentTimeProvider> currentTimeProviderProvider,
      Provider<MessageDigest> messageDigestProvider,
      Provider<RandomProvider> randomProviderProvider) {
    return new OscarModule_AppPreferencesFactory(
        module, currentTimeProviderProvider, messageDigestProvider, randomProviderProvider);
  }
}
