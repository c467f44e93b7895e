package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;
import com.ixtatia.mm.android.util.CertificatePinningService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_OscarCertificatePinnerFactory
    implements Factory<OscarWebviewCertificatePinner> {
  private final OscarModule module;

  private final Provider<RetrofitClientFactory> retrofitClientFactoryProvider;

  private final Provider<CertificatePinningService> certificatePinningServiceProvider;

  public OscarModule_OscarCertificatePinnerFactory(
      OscarModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider) {
    assert module != null;
    this.module = module;
    assert retrofitClientFactoryProvider != null;
    this.retrofitClientFactoryProvider = retrofitClientFactoryProvider;
    assert certificatePinningServiceProvider != null;
    this.certificatePinningServiceProvider = certificatePinningServiceProvider;
  }

  public static Factory<OscarWebviewCertificatePinner> create(
      OscarModule module,
      Provider<RetrofitClientFactory> retrofitClientFactoryProvider,
      Provider<CertificatePinningService> certificatePinningServiceProvider) {
    return new OscarModule_OscarCertificatePinnerFactory(
        module, retrofitClientFactoryProvider, certificatePinningServiceProvider);
  }

  @Override
  public OscarWebviewCertificatePinner get() {
    return Preconditions.checkNotNull(
        module.provideOscarWebviewCertificatePinner(
            retrofitClientFactoryProvider.get(), certificatePinningServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
