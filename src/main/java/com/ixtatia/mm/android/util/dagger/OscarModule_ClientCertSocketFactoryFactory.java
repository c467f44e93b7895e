package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.authentication.http.ClientCertSocketFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class OscarModule_ClientCertSocketFactoryFactory
    implements Factory<ClientCertSocketFactory> {
  private final OscarModule module;

  public OscarModule_ClientCertSocketFactoryFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClientCertSocketFactory get() {
    return Preconditions.checkNotNull(
        module.provideClientCertSocketFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientCertSocketFactory> create(OscarModule module) {
    return new OscarModule_ClientCertSocketFactoryFactory(module);
  }
}
