package com.ixtatia.mm.android.sso;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.view.webview.MmaWebViewClient_MembersInjector;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class SSOWebViewClient_MembersInjector implements MembersInjector<SSOWebViewClient> {
  private final Provider<OscarWebviewCertificatePinner> pinnerProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<OscarToast> toastProvider;

  private final Provider<WebViewStackPinningSteward> pinningStewardProvider;

  private final Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider;

  public SSOWebViewClient_MembersInjector(
      Provider<OscarWebviewCertificatePinner> pinnerProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OscarToast> toastProvider,
      Provider<WebViewStackPinningSteward> pinningStewardProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider) {
    assert pinnerProvider != null;
    this.pinnerProvider = pinnerProvider;
    assert oAuthServiceProvider != null;
    this.oAuthServiceProvider = oAuthServiceProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
    assert pinningStewardProvider != null;
    this.pinningStewardProvider = pinningStewardProvider;
    assert errorActionBuilderProvider != null;
    this.errorActionBuilderProvider = errorActionBuilderProvider;
  }

  public static MembersInjector<SSOWebViewClient> create(
      Provider<OscarWebviewCertificatePinner> pinnerProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OscarToast> toastProvider,
      Provider<WebViewStackPinningSteward> pinningStewardProvider,
      Provider<UiOscarErrorActionBuilder> errorActionBuilderProvider) {
    return new SSOWebViewClient_MembersInjector(
        pinnerProvider,
        oAuthServiceProvider,
        toastProvider,
        pinningStewardProvider,
        errorActionBuilderProvider);
  }

  @Override
  public void injectMembers(SSOWebViewClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MmaWebViewClient_MembersInjector.injectCertificatePinner(instance, pinnerProvider);
    instance.oAuthService = oAuthServiceProvider.get();
    instance.toast = toastProvider.get();
    instance.pinningSteward = pinningStewardProvider.get();
    instance.errorActionBuilder = errorActionBuilderProvider.get();
  }
}
