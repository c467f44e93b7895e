package com.ixtatia.mm.android.view.webview;

import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class MmaWebViewClient_MembersInjector implements MembersInjector<MmaWebViewClient> {
  private final Provider<OscarWebviewCertificatePinner> certificatePinnerProvider;

  public MmaWebViewClient_MembersInjector(
      Provider<OscarWebviewCertificatePinner> certificatePinnerProvider) {
    assert certificatePinnerProvider != null;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  public static MembersInjector<MmaWebViewClient> create(
      Provider<OscarWebviewCertificatePinner> certificatePinnerProvider) {
    return new MmaWebViewClient_MembersInjector(certificatePinnerProvider);
  }

  public static void injectCertificatePinner(
      MmaWebViewClient instance, Provider<OscarWebviewCertificatePinner> certificatePinnerProvider) {
    instance.certificatePinner = certificatePinnerProvider.get();
  }

  @Override
  public void injectMembers(MmaWebViewClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.certificatePinner = certificatePinnerProvider.get();
  }
}
