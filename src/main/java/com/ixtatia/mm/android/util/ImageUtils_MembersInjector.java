package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.settings.AppPreferences;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class ImageUtils_MembersInjector implements MembersInjector<ImageUtils> {
  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public ImageUtils_MembersInjector(
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert fileUtilsProvider != null;
    this.fileUtilsProvider = fileUtilsProvider;
    assert networkUtilsProvider != null;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<ImageUtils> create(
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new ImageUtils_MembersInjector(
        retrofitClientFactoryProvider,
        appPreferencesProvider,
        fileUtilsProvider,
        networkUtilsProvider);
  }

  @Override
  public void injectMembers(ImageUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
    instance.fileUtils = fileUtilsProvider.get();
    instance.networkUtils = networkUtilsProvider.get();
  }
}
