package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ImageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ImageServiceFactory implements Factory<ImageService> {
  private final OscarModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public OscarModule_ImageServiceFactory(
      OscarModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ImageService get() {
    return Preconditions.checkNotNull(
        module.provideImageService(retrofitClientFactoryProvider.get(), appPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageService> create(
      OscarModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new OscarModule_ImageServiceFactory(
        module, retrofitClientFactoryProvider, appPreferencesProvider);
  }
}
