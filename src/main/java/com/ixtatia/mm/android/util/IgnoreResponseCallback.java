/*
 * Retrofit callback that ignores the response body and reports into a PublishSubject: success
 * emits one placeholder object and completes, failure passes the RetrofitError on as an error.
 */
package com.ixtatia.mm.android.util;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.subjects.PublishSubject;

public class IgnoreResponseCallback extends ResponseCallback {

    private PublishSubject<Object> subject = PublishSubject.create();

    @Override
    public void success(Response response) {
        subject.onNext(new Object());
        subject.onCompleted();
    }

    @Override
    public void failure(RetrofitError error) {
        subject.onError(error);
    }

}
