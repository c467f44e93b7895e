package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class RepositoryModule_OAuthRepositoryFactory implements Factory {
  private final RepositoryModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  public RepositoryModule_OAuthRepositoryFactory(RepositoryModule module,
      Provider<ObjectMapper> objectMapperProvider) {
    assert module != null;
    this.module = module;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  public OAuthRepository provide() {
    return Preconditions.checkNotNull(
        module.provideOAuthRepository(objectMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<OAuthRepository> create(RepositoryModule module,
      Provider<ObjectMapper> objectMapperProvider) {
    return new RepositoryModule_OAuthRepositoryFactory(module, objectMapperProvider);
  }
}
