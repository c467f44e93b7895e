/*
 * Declares one Retrofit call that posts a send-to-car request body as JSON to the notification
 * endpoint, passing the subscription key as a per-call header and emitting the parsed response
 * through an RxJava Observable.
 */
package com.ixtatia.mbrangeassistkit.repository;

import com.ixtatia.mbrangeassistkit.sendtocar.model.request.SendToCarRequest;
import com.ixtatia.mbrangeassistkit.sendtocar.model.response.SendToCarResponse;

import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;

import rx.Observable;

public interface SendToCarRetrofitClient {

    @Headers("Content-Type:application/json")
    @POST("/api/Notification/Create/Car")
    Observable<SendToCarResponse> sendToCarViaNotificationCenter(@Body SendToCarRequest requestBody, @Header("Ocp-Apim-Subscription-Key") String ocpKey);

}
