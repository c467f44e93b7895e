package com.ixtatia.mm.android.user.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class BaseErrorResponse_MembersInjector implements MembersInjector<BaseErrorResponse> {
  private final Provider<ObjectMapper> objectMapperProvider;

  public BaseErrorResponse_MembersInjector(Provider<ObjectMapper> objectMapperProvider) {
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<BaseErrorResponse> create(
      Provider<ObjectMapper> objectMapperProvider) {
    return new BaseErrorResponse_MembersInjector(objectMapperProvider);
  }

  @Override
  public void injectMembers(BaseErrorResponse instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.objectMapper = objectMapperProvider.get();
  }
}
