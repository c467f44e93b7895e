package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;
import com.ixtatia.mm.android.sso.WebViewStackPinningSteward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ProvideWebViewStackPinningStewardFactory
    implements Factory<WebViewStackPinningSteward> {
  private final OscarModule module;

  private final Provider<OscarWebviewCertificatePinner> pinnerProvider;

  public OscarModule_ProvideWebViewStackPinningStewardFactory(
      OscarModule module, Provider<OscarWebviewCertificatePinner> pinnerProvider) {
    assert module != null;
    this.module = module;
    assert pinnerProvider != null;
    this.pinnerProvider = pinnerProvider;
  }

  @Override
  public WebViewStackPinningSteward get() {
    return Preconditions.checkNotNull(
        module.provideWebViewStackPinningSteward(pinnerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewStackPinningSteward> create(
      OscarModule module, Provider<OscarWebviewCertificatePinner> pinnerProvider) {
    return new OscarModule_ProvideWebViewStackPinningStewardFactory(module, pinnerProvider);
  }
}
