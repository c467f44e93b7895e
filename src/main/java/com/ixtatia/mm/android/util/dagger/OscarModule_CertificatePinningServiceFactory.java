package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.util.CertificatePinningService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_CertificatePinningServiceFactory
    implements Factory<CertificatePinningService> {
  private final OscarModule module;

  public OscarModule_CertificatePinningServiceFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CertificatePinningService get() {
    return Preconditions.checkNotNull(
        module.provideCertificatePinningService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificatePinningService> create(OscarModule module) {
    return new OscarModule_CertificatePinningServiceFactory(module);
  }
}
