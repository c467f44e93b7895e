package com.ixtatia.mm.android.productiontracker;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class OMSErrorResponse_MembersInjector implements MembersInjector<OMSErrorResponse> {
  private final Provider<ObjectMapper> objectMapper;

  public OMSErrorResponse_MembersInjector(Provider<ObjectMapper> objectMapper) {
    assert objectMapper != null;
    this.objectMapper = objectMapper;
  }

  public static MembersInjector<OMSErrorResponse> create(Provider<ObjectMapper> objectMapper) {
    return new OMSErrorResponse_MembersInjector(objectMapper);
  }

  @Override
  public void injectMembers(OMSErrorResponse instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.objectMapper = objectMapper.get();
  }
}
