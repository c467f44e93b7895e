package com.ixtatia.mm.android.onboarding.appstart.presenter;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.scottyab.rootbeer.RootBeer;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class AppStartPresenter_MembersInjector implements MembersInjector<AppStartPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<RootBeer> rootBeerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  private final Provider<OAuthService> authServiceProvider;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<CertificatePinningService> certificatePinningServiceProvider;

  private final Provider<TermsOfUseUtil> termsOfUseUtilProvider;

  public AppStartPresenter_MembersInjector(
      Provider<AppPreferences> preferencesProvider,
      Provider<RootBeer> rootBeerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider,
      Provider<TermsOfUseUtil> termsOfUseUtilProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert rootBeerProvider != null;
    this.rootBeerProvider = rootBeerProvider;
    assert deviceHelperProvider != null;
    this.deviceHelperProvider = deviceHelperProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert certificatePinningServiceProvider != null;
    this.certificatePinningServiceProvider = certificatePinningServiceProvider;
    assert termsOfUseUtilProvider != null;
    this.termsOfUseUtilProvider = termsOfUseUtilProvider;
  }

  public static MembersInjector<AppStartPresenter> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<RootBeer> rootBeerProvider,
      Provider<DeviceHelper> deviceHelperProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider,
      Provider<TermsOfUseUtil> termsOfUseUtilProvider) {
    return new AppStartPresenter_MembersInjector(
        preferencesProvider,
        rootBeerProvider,
        deviceHelperProvider,
        authServiceProvider,
        retrofitClientFactoryProvider,
        certificatePinningServiceProvider,
        termsOfUseUtilProvider);
  }

  @Override
  public void injectMembers(AppStartPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.rootBeer = rootBeerProvider.get();
    instance.deviceHelper = deviceHelperProvider.get();
    instance.authService = authServiceProvider.get();
    instance.retrofitClientFactory = retrofitClientFactoryProvider.get();
    instance.certificatePinningService = certificatePinningServiceProvider.get();
    instance.termsOfUseUtil = termsOfUseUtilProvider.get();
  }
}
