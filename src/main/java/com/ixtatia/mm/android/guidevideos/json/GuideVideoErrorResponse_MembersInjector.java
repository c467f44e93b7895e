package com.ixtatia.mm.android.guidevideos.json;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(value = "dagger.internal.codegen.ComponentProcessor", comments = "https://google.github.io/dagger")
public final class GuideVideoErrorResponse_MembersInjector implements MembersInjector<GuideVideoErrorResponse>{
  private final Provider<ObjectMapper> objectMapperProvider;
  
  public GuideVideoErrorResponse_MembersInjector(
      Provider<ObjectMapper> objectMapperProvider) {  
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<GuideVideoErrorResponse> create(
      Provider<ObjectMapper> objectMapperProvider) {  
    return new GuideVideoErrorResponse_MembersInjector(objectMapperProvider);
  }

  @Override
  public void injectMembers(GuideVideoErrorResponse instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.objectMapper = objectMapperProvider.get();
  }
}
