package com.ixtatia.mm.android;

import java.util.UUID;

import retrofit.RequestInterceptor;

public abstract class OscarBaseRequestInterceptor implements RequestInterceptor {

    @Override public void intercept(RequestFacade request) {

        request.addHeader("X-MME-Tracking-Id",UUID.randomUUID().toString());
        request.addHeader("Connection", "close");
    }
}
