package com.ixtatia.mm.android.qrcode.api;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
  value = "dagger.internal.codegen.ComponentProcessor",
  comments = "https://google.github.io/dagger"
)
public final class QrErrorResponseParser_MembersInjector
    implements MembersInjector<QrErrorResponseParser> {
  private final Provider<ObjectMapper> objectMapperProvider;

  public QrErrorResponseParser_MembersInjector(Provider<ObjectMapper> objectMapperProvider) {
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<QrErrorResponseParser> create(
      Provider<ObjectMapper> objectMapperProvider) {
    return new QrErrorResponseParser_MembersInjector(objectMapperProvider);
  }

  @Override
  public void injectMembers(QrErrorResponseParser instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.objectMapper = objectMapperProvider.get();
  }
}
