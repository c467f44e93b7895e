package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.authentication.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_OAuthServiceFactory implements Factory<OAuthService> {
  private final OscarModule module;

  public OscarModule_OAuthServiceFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<OAuthService> create(OscarModule module) {
    return new OscarModule_OAuthServiceFactory(module);
  }

  @Override
  public OAuthService get() {
    return Preconditions.checkNotNull(
        module.provideOAuthService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
