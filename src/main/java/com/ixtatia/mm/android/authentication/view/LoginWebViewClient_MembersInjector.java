package com.ixtatia.mm.android.authentication.view;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;
import com.ixtatia.mm.android.view.webview.MmaWebViewClient_MembersInjector;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class LoginWebViewClient_MembersInjector implements MembersInjector<LoginWebViewClient> {
  private final Provider<OscarWebviewCertificatePinner> certificatePinnerProvider;

  private final Provider<OmnitureAnalytics> analyticsProvider;

  public LoginWebViewClient_MembersInjector(
      Provider<OscarWebviewCertificatePinner> certificatePinnerProvider,
      Provider<OmnitureAnalytics> analyticsProvider) {
    assert certificatePinnerProvider != null;
    this.certificatePinnerProvider = certificatePinnerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginWebViewClient> create(
      Provider<OscarWebviewCertificatePinner> certificatePinnerProvider,
      Provider<OmnitureAnalytics> analyticsProvider) {
    return new LoginWebViewClient_MembersInjector(certificatePinnerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LoginWebViewClient instance) {
    injectLoginWebViewClient(instance);
  }

  public void injectLoginWebViewClient(LoginWebViewClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MmaWebViewClient_MembersInjector.injectCertificatePinner(instance, certificatePinnerProvider);
    instance.analytics = analyticsProvider.get();
  }
}
