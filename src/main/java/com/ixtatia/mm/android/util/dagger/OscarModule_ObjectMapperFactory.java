package com.ixtatia.mm.android.util.dagger;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger")
public final class OscarModule_ObjectMapperFactory implements Factory<ObjectMapper> {
  private final OscarModule module;

  public OscarModule_ObjectMapperFactory(OscarModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ObjectMapper> create(OscarModule module) {
    return new OscarModule_ObjectMapperFactory(module);
  }

  @Override
  public ObjectMapper get() {
    return Preconditions.checkNotNull(
        module.provideObjectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
