package com.ixtatia.mm.android.util.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.MessageDigest;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_MessageDigestFactory implements Factory<MessageDigest> {
  private final OscarModule module;

  public OscarModule_MessageDigestFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<MessageDigest> create(OscarModule module) {
    return new OscarModule_MessageDigestFactory(module);
  }

  @Override
  public MessageDigest get() {
    return Preconditions.checkNotNull(
        module.provideMessageDigest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
