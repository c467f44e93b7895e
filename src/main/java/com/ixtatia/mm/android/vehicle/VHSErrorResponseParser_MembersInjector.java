package com.ixtatia.mm.android.vehicle;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class VHSErrorResponseParser_MembersInjector implements MembersInjector<VHSErrorResponseParser> {
    private final Provider<ObjectMapper> objectMapperProvider;

    public VHSErrorResponseParser_MembersInjector(Provider<ObjectMapper> objectMapperProvider) {
        assert objectMapperProvider != null;
        this.objectMapperProvider = objectMapperProvider;
    }

    public static MembersInjector<VHSErrorResponseParser> create(Provider<ObjectMapper> objectMapperProvider) {
        return new VHSErrorResponseParser_MembersInjector(objectMapperProvider);
    }

    @Override
    public void injectMembers(VHSErrorResponseParser instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.objectMapper = objectMapperProvider.get();
    }
}
